package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import model.FolderInfo;

/**
 * The app's settings over one SharedPreferences file. Kotlin callers reach it through
 * app.folders getPrefs / prefs / config. Per-folder settings are stored under a prefix plus the
 * lower-cased folder path; "show_all" stands for the all-media view.
 */
public class AppConfig {
    public final SharedPreferences prefs;

    /** A folder list loads its folders again after some of them were shown again. */
    public boolean shouldRefresh = true;

    public AppConfig(Context context) {
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** Flag bits of sort orders: 1 name, 2 last modified, 4 size, 8 date taken, 1024 descending. */
    public static final int DEFAULT_SORTING = 2 | 1024;

    private static String folderKey(String prefix, String path) {
        return prefix + path.toLowerCase(Locale.ROOT);
    }

    private String getString(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // ----- layout of the media grids -----

    public boolean getScrollHorizontally() {
        return prefs.getBoolean("scroll_horizontally", false);
    }

    /** Key of the column count the grid-size dialog writes for the normal layout. */
    public String getGridKey() {
        return "media_column_cnt";
    }

    /** Key of the column count the grid-size dialog writes for the compact layout. */
    public String getCompactKey() {
        return "media_column_cnt_compact";
    }

    public int getMediaColumnCnt() {
        return prefs.getInt(getGridKey(), 3);
    }

    public int getThumbnailSpacing() {
        return prefs.getInt("thumbnail_spacing", 1);
    }

    public boolean getUseSideSpacing() {
        return prefs.getBoolean("use_side_spacing", false);
    }

    /** View type of the folder list: 1 grid, 2 list. */
    public int getFolderViewType() {
        return prefs.getInt("folder_view_type", 1);
    }

    /** View type inside a folder: 1 grid, 2 list. */
    public int getFolderViewType(String path) {
        return prefs.getInt(folderKey("view_type_folder_", path), 1);
    }

    public boolean showHeader() {
        return prefs.getBoolean("show_header", true);
    }

    /** Media types shown, bits of 1 image, 2 video, 4 gif, 8 raw, 16 svg. */
    public int getFilterMedia() {
        return prefs.getInt("filter_media", 1 | 2 | 4 | 8 | 16);
    }

    public int getBackgroundColor() {
        return prefs.getInt("background_color", Color.WHITE);
    }

    // ----- sorting and grouping -----

    public int getFileSorting() {
        return prefs.getInt("sort_order", DEFAULT_SORTING);
    }

    public int getDirectorySorting() {
        return prefs.getInt("directory_sort_order", DEFAULT_SORTING);
    }

    /** A folder's own sort order, else the file sorting. */
    public int getFolderSorting(String path) {
        return prefs.getInt(folderKey("sort_folder_", path), getFileSorting());
    }

    public void setFolderSorting(String path, int value) {
        put(folderKey("sort_folder_", path), value);
    }

    /**
     * Grouping bits: 1 none, 2 by last modified day, 4 by date taken day, 64 by last modified
     * month, 128 by date taken month.
     */
    public int getFolderGrouping(String path) {
        return prefs.getInt(folderKey("group_folder_", path), 2);
    }

    public boolean getGroupDirectSubfolders() {
        return prefs.getBoolean("group_direct_subfolders", false);
    }

    // ----- folders -----

    public boolean getShouldShowHidden() {
        return prefs.getBoolean("show_hidden_media", false);
    }

    public boolean getShowOnlyMedia() {
        return prefs.getBoolean("show_only_media", true);
    }

    public boolean getDeleteEmptyFolders() {
        return prefs.getBoolean("delete_empty_folders", false);
    }

    /** Deleting moves files into the recycle bin. */
    public boolean isRecycleBinEnabled() {
        return prefs.getBoolean("use_recycle_bin", true);
    }

    /** The recycle bin is listed among the folders. */
    public boolean isRecycleBinShown() {
        return prefs.getBoolean("show_recycle_bin", true);
    }

    /** Folders shown even when .nomedia hides them. */
    public Set<String> getIncludedFolders() {
        return new HashSet<>(prefs.getStringSet("included_folders", new HashSet<>()));
    }

    public Set<String> getPinnedFolders() {
        return new HashSet<>(prefs.getStringSet("pinned_folders", new HashSet<>()));
    }

    /** Favourite folders of the file picker. */
    public Set<String> getFavorites() {
        return new HashSet<>(prefs.getStringSet("favorites", new HashSet<>()));
    }

    public Set<String> getAppVaultFolders() {
        return new HashSet<>(prefs.getStringSet("app_vault_folders", new HashSet<>()));
    }

    /** Cover image chosen per folder, stored as a JSON array of {path, tmb}. */
    public ArrayList<FolderInfo> getAlbumCovers() {
        ArrayList<FolderInfo> covers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("album_covers", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                covers.add(new FolderInfo(item.getString("path"), item.getString("tmb")));
            }
        } catch (JSONException ignored) {
        }
        return covers;
    }

    public int getFolderProtection(String path) {
        return prefs.getInt(folderKey("protection_type_", path), 0);
    }

    /** The folder just created and still empty; it is kept in the list and opens nothing. */
    public String getTempFolderPath() {
        return getString("temp_folder_path");
    }

    public void saveNewFolderPath(String path) {
        put("temp_folder_path", path);
    }

    public String getInternalStoragePath() {
        return prefs.getString("internal_storage_path", Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /** Root of the USB (OTG) storage, "" when none. */
    public String getUsb() {
        return getString("otg_path");
    }

    public String getVaultPath() {
        return getString("vault_path");
    }

    public static boolean checkFolder(String path) {
        return new File(path).isDirectory();
    }

    // ----- operations in progress -----

    public void setMoveInProgress(boolean value) {
        put("move_in_progress", value);
    }

    /** Destination of the copy or move in progress, "" when none. */
    public String getLastPath() {
        return getString("last_path");
    }

    public void setLastPath(String path) {
        put("last_path", path);
    }

    public void setDeleting(boolean value) {
        put("is_deleting", value);
    }

    /** Forgets a delete that was confirmed but not finished. */
    public void clearPending() {
        prefs.edit().remove("is_deleting").apply();
    }

    public boolean isHidingInProgress() {
        return prefs.getBoolean("hiding_in_progress", false);
    }

    public String getHidingFolderPath() {
        return getString("hiding_folder_path");
    }

    public boolean isCopyMode() {
        return prefs.getBoolean("is_copy_mode", true);
    }

    /** Copies keep the source's last-modified time. */
    public boolean isSyncEnabled() {
        return prefs.getBoolean("keep_last_modified", true);
    }

    public void setSearchText(String text) {
        put("search_text", text);
    }

    public void setHiddenCountForRate(int count) {
        put("hiddenCountForRate", count);
    }

    // ----- vault and locks -----

    public String getAppVaultPin() {
        return getString("AppVaultAppLock");
    }

    public String getFakeVaultPin() {
        return getString("FakeVaultAppLock");
    }

    public void setFakeVaultCount(int count) {
        put("fake_vault_count", count);
    }

    public boolean isAppLockSet() {
        return prefs.getBoolean("is_app_lock_set", false);
    }

    public void setAppLockSet(boolean value) {
        put("is_app_lock_set", value);
    }

    public boolean isAppLockEnabled() {
        return prefs.getBoolean("is_app_lock_enabled", false);
    }

    public void setAppLockEnabled(boolean value) {
        put("is_app_lock_enabled", value);
    }

    public void setFingerprintEnabled(boolean value) {
        put("is_fingerprint_enable", value);
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean("is_fingerprint_enable", false);
    }

    public String getLockType() {
        return getString("lock_type");
    }

    public String getOldLockType() {
        return getString("IS_OLD_Lock_Type");
    }

    public void setChangePatternLock(boolean value) {
        put("ChangePatternLock", value);
    }
}
