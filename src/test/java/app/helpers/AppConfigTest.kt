/*
 * Checks app settings kept in shared preferences through several accessors: context.getPrefs(),
 * getPrefs(context), context.config, context.prefs, ContextUtils.getConfig and a new AppConfig.
 * Each test writes through one accessor, or straight into the preferences under a raw key, and
 * reads back through another, so passing shows they all reach the same stored values.
 */
package app.helpers

import android.content.Context
import app.folders.config
import app.folders.getPrefs
import app.folders.prefs
import com.google.gson.internal.ContextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun freshInstallDefaults() {
        val config = context.getPrefs()
        // The default sort value is the flags 2 and 1024 combined, 1026, and the "show_all" folder
        // key reads the same value.
        assertEquals(2 or 1024, config.fileSorting)
        assertEquals(2 or 1024, config.getFolderSorting("show_all"))
        assertEquals(3, config.mediaColumnCnt)
        assertEquals(1, config.getFolderViewType("/sdcard/DCIM"))
        assertFalse(config.scrollHorizontally)
        assertTrue(config.isRecycleBinEnabled)
        assertFalse(config.isAppLockEnabled)
        assertEquals("", config.appVaultPin)
    }

    @Test
    fun sortOrderWrittenByTheSortDialogIsTheFileAndFolderSorting() {
        // SortOrderConfirmListener writes the key itself; the loaders read getFolderSorting.
        getPrefs(context).prefs.edit().putInt("sort_order", 4 or 1024).apply()
        assertEquals(4 or 1024, ContextUtils.getConfig(context).fileSorting)
        assertEquals(4 or 1024, context.config.getFolderSorting("/storage/emulated/0/DCIM"))

        context.prefs.setFolderSorting("/storage/emulated/0/DCIM", 1)
        // Set for the DCIM path in capitals and read back in lowercase, so the test expects the
        // per-folder lookup to ignore case; Movies has no override and falls back to the shared
        // sort_order value, 1028.
        assertEquals(1, context.getPrefs().getFolderSorting("/storage/emulated/0/dcim"))
        assertEquals(4 or 1024, context.getPrefs().getFolderSorting("/storage/emulated/0/Movies"))
    }

    @Test
    fun oneSettingUnderItsCallersNames() {
        val grid = context.config
        // apply() updates the in-memory preferences at once, so the read on the next line already
        // sees 2 although the disk write may still be pending.
        grid.prefs.edit().putInt(grid.gridKey, 2).apply()
        assertEquals(2, context.config.mediaColumnCnt)

        context.config.setAppLockEnabled(true)
        assertTrue(context.getPrefs().isAppLockEnabled)

        context.getPrefs().prefs.edit().putString("AppVaultAppLock", "1234").apply()
        assertEquals("1234", AppConfig(context).appVaultPin)

        getPrefs(context).saveNewFolderPath("/storage/emulated/0/New")
        assertEquals("/storage/emulated/0/New", ContextUtils.getConfig(context).tempFolderPath)
    }
}
