/*
 * Rebuilds the app's stored folder data in the background. On Android O and later, onCreate makes
 * a notification channel and moves the service to the foreground; the notification opens this
 * app's settings page. onStartCommand hands the work to a new thread running rebuild. rebuild
 * reads preferences and metadata maps once, scans each folder to show, and saves each non-empty
 * folder on its own thread before stopping the service.
 */
package sas.gallery.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import app.folders.createDirectory
import app.folders.findNoMediaFolders
import app.folders.getEmptyPathList
import app.folders.getPrefs
import sas.gallery.models.Directory
import data.MediaRepository
import sas.gallery.R

/**
 * Foreground service that scans every shown folder, builds one Directory per non-empty folder,
 * saves each on its own thread, then stops itself when the saves are done.
 */
class UpdateDataService : Service() {
    private val TAG = UpdateDataService::class.java.simpleName

    companion object{
        /**
         * With FLAG_UPDATE_CURRENT, a later PendingIntent built with this same code and intent
         * updates the existing one instead of adding a second.
         */
        const val REQUEST_CODE = 0;
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("PowerBATTERYService", "onCreate")
        var builder : NotificationCompat.Builder ?= null
        var notification : Notification ?= null
        // Below Android O no channel is made and startForeground is never called, so the service
        // runs with no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("onCreate: ", "in notification" );
            val channel =
                NotificationChannel("service_channel", "Channel title", NotificationManager.IMPORTANCE_DEFAULT)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel);
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.packageName, null)
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Android 12 and later require an explicit mutability flag on a PendingIntent;
            // FLAG_IMMUTABLE meets that.
            var pendingIntent = PendingIntent.getActivity(
                this,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder = NotificationCompat.Builder(this, "service_channel")
                .setSmallIcon(R.drawable.ic_gallery_notification)
                .setContentTitle("Gallery is running")
                .setContentText("Updating Data...")
                .setContentIntent(pendingIntent)
            notification = builder.build()
            // stopForeground(true) later removes this notification, id 1.
            startForeground(1, notification)
        }
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true);
        stopSelf();
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The database takes no queries on the main thread: the scan runs on its own thread and
        // stops the service when done.
        Thread { rebuild(intent, flags, startId) }.start()
        // Returned at once, while the scan still runs on its thread.
        return START_NOT_STICKY
    }

    private fun rebuild(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG,"onStartCommand: UpdateDataService")
        Log.d(TAG,"gotDirectories: Start")
        // Preferences, the no-media list and the two metadata maps are read once here and shared
        // by every folder's getMedia and createDirectory call.
        val newDirs = ArrayList<Directory>()
        val mediaRepository = MediaRepository(this)
        val hiddenString = getString(R.string.hidden)
        val albumCovers = getPrefs(this).getAlbumCovers()
        val pinnedFolders = getPrefs(this).getPinnedFolders()
        val noMediaFolders = findNoMediaFolders(this)

        val prefs = getPrefs(this)
        val sorting = prefs.getDirectorySorting()
        // Bit 4 of the file sorting value decides, for all folders alike, whether getMedia works
        // out the real file size.
        val getProperFileSize = (getPrefs(this).getFileSorting() and 4) != 0
        val emptyList = getEmptyPathList(this)
        var thumbnailBindings = ArrayList<Pair<String, String>>()
        val lastModifieds = mediaRepository.getLastModifiedMap()
        val dateTakens = mediaRepository.getDateTakenMap()
        // The repository list gains favorites; recycle_bin is added or removed to match the
        // preference, and removing it when absent changes nothing.
        val foldersToShow = mediaRepository.getFolders(false);
        foldersToShow.add("favorites")
        if(getPrefs(this).isRecycleBinShown()) {
            foldersToShow.add("recycle_bin")
        } else {
            foldersToShow.remove("recycle_bin")
        }

        Log.d(TAG, "gotDirectories: Folder to scan --->"+foldersToShow.size)
        val saves = ArrayList<Thread>()
        for (path in foldersToShow) {
            // Sorting and grouping are read per folder, so each folder decides for itself which
            // extra dates getMedia must compute.
            val folderSorting = getPrefs(this).getFolderSorting(path)
            val grouping = getPrefs(this).getFolderGrouping(path)

            var showHidden = false
            // Example: file sorting with bit 8 set turns this on for every folder, while a folder
            // whose grouping has bit 4 or 128 set turns it on only for that folder.
            var getProperDateTaken =  (getPrefs(this).getFileSorting() and 8) != 0 || (folderSorting and 8) != 0 ||   (grouping and 4) != 0 || (grouping and 128) != 0
            var getProperLastModified =  (getPrefs(this).getFileSorting() and 2) != 0 || (folderSorting and 2) != 0 ||   (grouping and 2) != 0 || (grouping and 64) != 0
            val folderMedia = mediaRepository.getMedia(path, true, showHidden, getProperDateTaken, getProperLastModified, getProperFileSize, emptyList, false, false, lastModifieds, dateTakens)
            // A folder with no media gets no Directory and no save thread.
            if (folderMedia.isEmpty())
                continue;

            val directory = createDirectory(this,path,folderMedia,albumCovers,hiddenString,pinnedFolders,getProperFileSize,noMediaFolders);
            newDirs.add(directory);
            // Persist each scanned folder off the main thread
            saves.add(Thread(Runnable {
                // Each thread captures its own directory, path and media list, while all of them
                // share one mediaRepository.
                mediaRepository.saveDirectoryData(this, directory, this, path, true, folderMedia)
            }).apply { start() })
        }
        Log.d(TAG, "gotDirectories: newDirs-->"+newDirs.size)
        // The service stops once every save has finished.
        saves.forEach { it.join() }
        // NOT_STICKY means the system won't restart it if killed.
        stopForeground(true);
        // stopSelf runs on the worker thread, and the system then calls onDestroy for the service.
        stopSelf();
        return START_NOT_STICKY;
    }
}
