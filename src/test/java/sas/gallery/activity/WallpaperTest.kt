/*
 * Runs the favourites screen in wallpaper mode. One JPEG in a test folder is added as a favourite,
 * and the screen loads it in the background. A tap on its grid cell must show the setting toast,
 * finish the screen with RESULT_OK, and hand the wallpaper manager a 27 by 48 bitmap. A custom
 * shadow records that bitmap in a companion field. Each test's setup clears the field, so a bitmap
 * from an earlier run cannot pass the check. Native graphics mode gives real bitmap decoding and
 * sizes.
 */
package sas.gallery.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import com.advancehelper.views.MyRecyclerView
import database.FavouriteDbHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import sas.gallery.R
import sas.gallery.TestStorage
import sas.gallery.models.Medium
import java.io.File

/** The wallpaper the app hands on: Robolectric's own WallpaperManager shadow can't take it on SDK 35. */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    @Implementation
    fun setBitmap(bitmap: Bitmap): Int {
        // Keeps the bitmap in the companion, so the test can read its size after the activity has
        // finished.
        handedOn = bitmap
        return 1
    }

    /** A portrait screen's wish, 9:16. */
    @Implementation
    fun getDesiredMinimumWidth() = 27

    /**
     * Together with the width of 27 this gives 9:16. The test expects the 40 by 30 photo to be
     * handed on at exactly 27 by 48.
     */
    @Implementation
    fun getDesiredMinimumHeight() = 48

    companion object {
        var handedOn: Bitmap? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [WallpaperRecorder::class])
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder sits under the emulated external storage and is deleted again in cleanUp.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Walls")

    @Before
    fun favourite() {
        TestStorage.allowAllFiles()
        folder.mkdirs()
        val photo = File(folder, "sea.jpg")
        TestStorage.writeJpeg(photo, 40, 30)
        FavouriteDbHelper(app).addFavourite(photo.path)
        WallpaperRecorder.handedOn = null
    }

    @After
    fun cleanUp() {
        // The helper keeps a static database handle, so it is closed and cleared to let the next
        // test's FavouriteDbHelper start without it.
        FavouriteDbHelper.dbHelper.close()
        FavouriteDbHelper.dbHelper = null
        folder.deleteRecursively()
    }

    @Test
    fun aTapInWallpaperModeSetsThePictureAndAnswersOk() {
        val intent = Intent(app, FavouriteActivity::class.java).putExtra("set_wallpaper_intent", true)
        val activity = Robolectric.buildActivity(FavouriteActivity::class.java, intent).setup().get()
        // Media load in the background, so the test polls until the adapter holds at least one
        // item.
        TestStorage.waitFor { activity.getMediaAdapter()?.media?.isNotEmpty() == true }
        // The adapter list can hold entries that are not Medium, so the test looks up the position
        // of the first Medium.
        val position = activity.getMediaAdapter()!!.media.indexOfFirst { it is Medium }
        activity.findViewById<MyRecyclerView>(R.id.media_grid).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(app.getString(R.string.setting_wallpaper), ShadowToast.getTextOfLatestToast())
        // Setting the wallpaper ends the screen after the tap returns, so the test waits for
        // finishing and then runs any posted main-thread work.
        TestStorage.waitFor { activity.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(WallpaperRecorder.handedOn)
        assertEquals(listOf(27, 48), WallpaperRecorder.handedOn!!.let { listOf(it.width, it.height) })
    }
}
