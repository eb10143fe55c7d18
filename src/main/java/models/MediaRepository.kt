package models

import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * The picker's media source: the photos and videos MediaStore lists, newest first, and the albums they
 * make (the camera roll with all of them first, then one per folder).
 */
class MediaRepository(private val context: Context) {

    fun loadMedia(filter: MediaFilter?): Single<List<Media>> = Single.fromCallable { queryMedia() }

    fun loadAlbums(filter: MediaFilter?): Observable<List<Album>> = Observable.fromCallable {
        val media = queryMedia()
        val albums = arrayListOf(Album(Album.ALL_MEDIA_ALBUM_NAME, media))
        media.groupBy { File(it.path).parent }.mapTo(albums) { (folder, items) -> Album(File(folder).name, items) }
        albums
    }

    private fun queryMedia(): List<Media> {
        val media = ArrayList<Media>()
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?",
            arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                media.add(Media(cursor.getString(0)))
            }
        }
        return media
    }
}
