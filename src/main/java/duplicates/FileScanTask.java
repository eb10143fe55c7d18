/*
 * Finds files with identical contents among those of one media kind. It walks primary storage and
 * at most one removable-storage root, MD5-hashes each file whose name ends with an extension of
 * the chosen kind, and records each hash as a row in allFilesInfoTable and as a key in the static
 * maps of DuplicateCache. The background pass then queries rows by hash and extension to build
 * duplicate groups, and marks every resulting group key as unselected. onPreExecute must run
 * first, because it creates dbHelper and clears the table, caches and selection maps shared with
 * the duplicate screens. The stop flag kept by DuplicateFileRemover is checked throughout and
 * decides whether the listener is told the scan finished.
 */
package duplicates;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

import cache.DuplicateCache;
import app.duplicates2.DatabaseHelper;
import app.duplicates2.DuplicateFilesDb;
import listener.ScanListener;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateAudiosActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateDocumentsActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateVideosActivity;
import app.storage.DuplicateFileRemover;
import util.StorageUtils;

/**
 * The task keeps the Activity as its context for the whole run; the annotation silences the lint
 * warning about holding that reference in an AsyncTask subclass.
 */
@SuppressLint("StaticFieldLeak")
public final class FileScanTask extends AsyncTask<Void, String, Void> {
    /**
     * Used for the stop flag, the shared preferences and the database helper, so it must stay
     * valid until onPostExecute.
     */
    public final Context context;
    /**
     * Receives every progress pair and the final onScanFinished call.
     */
    public final ScanListener listener;
    /**
     * Stays null until onPreExecute assigns it, and both scanDirectory and doInBackground
     * dereference it, so the task must be started through execute rather than by calling
     * doInBackground directly.
     */
    public DatabaseHelper dbHelper;
    /**
     * Expected to be "Audio", "Image", "Other", "Video" or "Document"; any other non-null value
     * maps to index -1, so directories are still walked but no file matches and nothing is
     * recorded.
     */
    public final String mediaType;
    /**
     * Starts at 0 and is incremented before each publish, so the first matching file is reported
     * as 1.
     */
    public int scannedCount = 0;
    /**
     * Fixed candidate mount points for removable storage; doInBackground tests them in declaration
     * order and scans only the first one that exists.
     */
    public final File extCardDir = new File("/ext_card/");
    public final File externalSdDir = new File("/mnt/sdcard/external_sd/");
    public final File extSdCardDir = new File("/storage/extSdCard/");
    public final File mntExtSdDir = new File("/mnt/extSdCard/");
    public final File externalSdAltDir = new File("/mnt/external_sd/");
    public final File sdCard1Dir = new File("/storage/sdcard1/");

    /**
     * Only stores references; no database or cache work happens until onPreExecute.
     */
    public FileScanTask(Activity activity, ScanListener listener, String mediaType) {
        this.context = activity;
        this.listener = listener;
        this.mediaType = mediaType;
    }

    /**
     * Depth-first recursive walk. listFiles returns null for an unreadable path or a
     * non-directory, and the whole directory is then skipped. The stop flag is checked before the
     * loop and again for each entry, so a stop request ends the walk at the next entry rather than
     * immediately.
     */
    public void scanDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null && !DuplicateFileRemover.isScanningStopped(this.context)) {
            for (int i = 0; i < files.length; i++) {
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    if (files[i].isDirectory()) {
                        // These tests match substrings of the whole absolute path and are
                        // case-sensitive, so a folder such as Android/data or Android/obb is not
                        // descended into, and neither is any folder whose name starts with a dot.
                        if (!files[i].getAbsolutePath().contains("data") && !files[i].getAbsolutePath().contains("obj") && !files[i].getAbsolutePath().contains("obb") && !files[i].getAbsolutePath().contains("system") && !files[i].getAbsolutePath().contains("LOST.DIR") && !files[i].getName().startsWith(".") && !files[i].getAbsolutePath().contains("cache")) {
                            scanDirectory(files[i]);
                        }
                    } else {
                        String absolutePath = files[i].getAbsolutePath();
                        // A stop request raised while the loop runs skips the remaining files one
                        // by one; each later iteration sees the flag and does nothing.
                        if (DuplicateFileRemover.isScanningStopped(this.context)) {
                            continue;
                        } else {
                            // Recomputed for every file. A String switch compares with equals, so
                            // a null mediaType throws NullPointerException at the first file
                            // reached.
                            int mediaIndex;
                            switch (this.mediaType) {
                                case "Audio":
                                    mediaIndex = 0;
                                    break;
                                case "Image":
                                    mediaIndex = 1;
                                    break;
                                case "Other":
                                    mediaIndex = 2;
                                    break;
                                case "Video":
                                    mediaIndex = 3;
                                    break;
                                case "Document":
                                    mediaIndex = 4;
                                    break;
                                default:
                                    mediaIndex = -1;
                                    break;
                            }
                            // only files with an extension of the requested media type are hashed
                            boolean matches = false;
                            // The tests are case-sensitive endsWith checks on the file name. For
                            // example, photo.JPG matches the image list through ".JPG", but
                            // photo.PNG matches nothing. ".ogg" appears in both the Audio and
                            // Other lists, and ".wmv" in both the Other and Video lists.
                            switch (mediaIndex) {
                                case 0:
                                    if (DuplicateCache.getFileName(absolutePath).endsWith(".aac") || DuplicateCache.getFileName(absolutePath).endsWith(".mp3") || DuplicateCache.getFileName(absolutePath).endsWith(".wma") || DuplicateCache.getFileName(absolutePath).endsWith(".m4a") || DuplicateCache.getFileName(absolutePath).endsWith(".ogg") || DuplicateCache.getFileName(absolutePath).endsWith(".wav")) {
                                        matches = true;
                                    }
                                    break;
                                case 1:
                                    if (DuplicateCache.getFileName(absolutePath).endsWith(".jpg") || DuplicateCache.getFileName(absolutePath).endsWith(".JPG") || DuplicateCache.getFileName(absolutePath).endsWith(".jpeg") || DuplicateCache.getFileName(absolutePath).endsWith(".png") || DuplicateCache.getFileName(absolutePath).endsWith(".bmp") || DuplicateCache.getFileName(absolutePath).endsWith(".tiff") || DuplicateCache.getFileName(absolutePath).endsWith(".psd") || DuplicateCache.getFileName(absolutePath).endsWith(".pic") || DuplicateCache.getFileName(absolutePath).endsWith(".gif") || DuplicateCache.getFileName(absolutePath).endsWith(".webp") || DuplicateCache.getFileName(absolutePath).endsWith(".heic") || DuplicateCache.getFileName(absolutePath).endsWith(".dwg") || DuplicateCache.getFileName(absolutePath).endsWith(".raw") || DuplicateCache.getFileName(absolutePath).endsWith(".srf") || DuplicateCache.getFileName(absolutePath).endsWith(".dng") || DuplicateCache.getFileName(absolutePath).endsWith(".kdc") || DuplicateCache.getFileName(absolutePath).endsWith(".NRW") || DuplicateCache.getFileName(absolutePath).endsWith(".orf") || DuplicateCache.getFileName(absolutePath).endsWith(".cpt")) {
                                        matches = true;
                                    }
                                    break;
                                case 2:
                                    if (DuplicateCache.getFileName(absolutePath).endsWith(".zip") || DuplicateCache.getFileName(absolutePath).endsWith(".wmv") || DuplicateCache.getFileName(absolutePath).endsWith(".apk") || DuplicateCache.getFileName(absolutePath).endsWith(".vcf") || DuplicateCache.getFileName(absolutePath).endsWith(".ogg") || DuplicateCache.getFileName(absolutePath).endsWith(".db")) {
                                        matches = true;
                                    }
                                    break;
                                case 3:
                                    if (DuplicateCache.getFileName(absolutePath).endsWith(".mp4") || DuplicateCache.getFileName(absolutePath).endsWith(".wmv") || DuplicateCache.getFileName(absolutePath).endsWith(".xvid") || DuplicateCache.getFileName(absolutePath).endsWith(".divx") || DuplicateCache.getFileName(absolutePath).endsWith(".asf") || DuplicateCache.getFileName(absolutePath).endsWith(".3gp") || DuplicateCache.getFileName(absolutePath).endsWith(".3gpp") || DuplicateCache.getFileName(absolutePath).endsWith(".m4v") || DuplicateCache.getFileName(absolutePath).endsWith(".mov") || DuplicateCache.getFileName(absolutePath).endsWith(".mkv") || DuplicateCache.getFileName(absolutePath).endsWith(".avi")) {
                                        matches = true;
                                    }
                                    break;
                                case 4:
                                    if (DuplicateCache.getFileName(absolutePath).endsWith(".doc") || DuplicateCache.getFileName(absolutePath).endsWith(".docx") || DuplicateCache.getFileName(absolutePath).endsWith(".txt") || DuplicateCache.getFileName(absolutePath).endsWith(".pdf") || DuplicateCache.getFileName(absolutePath).endsWith(".xls") || DuplicateCache.getFileName(absolutePath).endsWith(".xlsx") || DuplicateCache.getFileName(absolutePath).endsWith(".ppt") || DuplicateCache.getFileName(absolutePath).endsWith(".pptx") || DuplicateCache.getFileName(absolutePath).endsWith(".csv") || DuplicateCache.getFileName(absolutePath).endsWith(".xlt") || DuplicateCache.getFileName(absolutePath).endsWith(".xltx") || DuplicateCache.getFileName(absolutePath).endsWith(".rtf") || DuplicateCache.getFileName(absolutePath).endsWith(".chm")) {
                                        matches = true;
                                    }
                                    break;
                            }
                            // scannedCount is raised before hashing, so it counts matched files
                            // even when hashing later fails.
                            if (matches) {
                                this.scannedCount++;
                                // The third matching file publishes {"Scanning", "3"};
                                // publishProgress delivers it to onProgressUpdate on the main
                                // thread.
                                String[] progress = {"Scanning", "" + this.scannedCount};
                                publishProgress(progress);
                                // MD5 of the file contents, used to group identical files
                                String md5 = null;
                                try {
                                    // A NoSuchAlgorithmException from getInstance falls to the
                                    // catch below and leaves md5 null.
                                    MessageDigest digest = MessageDigest.getInstance("MD5");
                                    InputStream stream = new FileInputStream(new File(absolutePath));
                                    // The file is streamed in 8192-byte chunks, so memory use does
                                    // not grow with file size.
                                    byte[] buffer = new byte[8192];
                                    try {
                                        int read;
                                        // read returns -1 at end of stream, which ends the loop;
                                        // the stop flag is also tested between chunks, so a stop
                                        // request interrupts large files.
                                        while ((read = stream.read(buffer)) > 0 && !DuplicateFileRemover.isScanningStopped(this.context)) {
                                            digest.update(buffer, 0, read);
                                        }
                                    } catch (IOException e) {
                                        stream.close();
                                        throw e;
                                    }
                                    // BigInteger with signum 1 treats the 16 digest bytes as a
                                    // positive number, and toString(16) drops leading zeros. For a
                                    // digest whose first byte is 0x0a, the hex string has 31
                                    // characters starting with "a"; %32s pads it with one leading
                                    // space, and replace turns that space into '0', giving a fixed
                                    // 32-character hash.
                                    md5 = String.format("%32s", new BigInteger(1, digest.digest()).toString(16)).replace(' ', '0');
                                    stream.close();
                                } catch (NoSuchAlgorithmException | IOException e) {
                                    Log.e("MD5Checksum", "fileToMD5: " + e.getMessage());
                                }
                                // A file whose hash could not be computed gets no map entry and no
                                // table row.
                                if (md5 == null) {
                                    continue;
                                }
                                // dotExtension keeps the file's own case and is lowercased
                                // wherever it is stored. For /x/A.JPG the map key is the hash plus
                                // ".jpg" with value ".jpg", so A.JPG and b.jpg with equal contents
                                // share one key. doInBackground later removes the value's length
                                // from the end of the key to get the hash back.
                                String dotExtension = "." + DuplicateCache.getExtension(absolutePath);
                                // One key per md5 and lowercased extension, so copies are grouped
                                // per extension. An Other scan has its own map.
                                (mediaIndex == 2 ? DuplicateCache.otherMd5ExtensionMap : DuplicateCache.md5ExtensionMap).put(md5 + dotExtension.toLowerCase(), dotExtension.toLowerCase());
                                // Unlike the map key and the table row, this collection receives
                                // the extension in its original case.
                                DuplicateCache.extensions.add("." + DuplicateCache.getExtension(absolutePath));
                                // Each matched file opens the writable database, inserts one row
                                // and closes it. These rows are what the grouping queries in
                                // doInBackground select from.
                                SQLiteDatabase writableDatabase = this.dbHelper.getDatabase().getWritableDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("md5", md5);
                                contentValues.put("path", absolutePath);
                                contentValues.put("extension", dotExtension.toLowerCase());
                                writableDatabase.insert("allFilesInfoTable", null, contentValues);
                                writableDatabase.close();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on a worker thread in two phases: the file walk, then, unless stopped, grouping and
     * resetting of the selection maps. Every check of the stop flag can cut either phase short.
     */
    @Override
    public Void doInBackground(Void... voids) {
        // The internal storage root is always scanned first, whatever the media type. After
        // it, at most one removable-storage root is scanned.
        scanDirectory(Environment.getExternalStorageDirectory());
        // This chain is else-if, so a device where several candidate paths exist still has only
        // the first of them scanned.
        if (this.extCardDir.exists()) {
            scanDirectory(this.extCardDir);
        } else if (this.externalSdDir.exists()) {
            scanDirectory(this.externalSdDir);
        } else if (this.extSdCardDir.exists()) {
            scanDirectory(this.extSdCardDir);
        } else if (this.mntExtSdDir.exists()) {
            scanDirectory(this.mntExtSdDir);
        } else if (this.externalSdAltDir.exists()) {
            scanDirectory(this.externalSdAltDir);
        } else if (this.sdCard1Dir.exists()) {
            scanDirectory(this.sdCard1Dir);
        } else {
            // This fallback runs only when none of the fixed paths exists; a null result means no
            // removable root is scanned.
            String sdCardPath = StorageUtils.getExternalSdCardPath(this.context);
            if (sdCardPath != null) {
                scanDirectory(new File(sdCardPath));
            }
        }
        // A stop request during the walk skips all grouping, leaving the table and maps with
        // whatever was collected.
        if (!DuplicateFileRemover.isScanningStopped(this.context)) {
            // Unlike the scan phase, this pair reaches the listener directly on the worker thread
            // instead of going through publishProgress.
            String[] progress = {"Sorting", "Please Wait "};
            super.onProgressUpdate(progress);
            this.listener.onProgress(progress);
            // In this file only non-Other scans put entries into this map, so for an Other scan
            // this loop has nothing to visit.
            for (Map.Entry<String, String> entry : DuplicateCache.md5ExtensionMap.entrySet()) {
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    Log.e("ReadingAllAudioFiles", "groupDuplicateAccordingToFormats: " + entry.getValue());
                    DuplicateFilesDb filesDb = this.dbHelper.getDatabase();
                    // For the key made of a 32-character hash plus ".mp3", the value ".mp3" has
                    // length 4; removing it leaves the 32-character hash.
                    String key = entry.getKey().substring(0, entry.getKey().length() - entry.getValue().length());
                    String extension = entry.getValue().toLowerCase();
                    String query;
                    // Each listed lowercase extension selects a query for rows with that hash and
                    // extension. An extension not listed, such as ".ogg" from an audio scan,
                    // leaves query null, and the null is still passed on.
                    switch (extension) {
                        case ".3gp":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.3gp'";
                            break;
                        case ".BMP":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.BMP'";
                            break;
                        case ".JPG":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.JPG'";
                            break;
                        case ".nrw":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.nrw'";
                            break;
                        case ".PNG":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.PNG'";
                            break;
                        case ".aac":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.aac'";
                            break;
                        case ".asf":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.asf'";
                            break;
                        case ".avi":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.avi'";
                            break;
                        case ".bmp":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.bmp'";
                            break;
                        case ".chm":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.chm'";
                            break;
                        case ".cr2":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.cr2'";
                            break;
                        case ".cpt":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.cpt'";
                            break;
                        case ".crw":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.crw'";
                            break;
                        case ".csv":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.csv'";
                            break;
                        case ".dng":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.dng'";
                            break;
                        case ".doc":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.doc'";
                            break;
                        case ".dwg":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.dwg'";
                            break;
                        case ".gif":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.gif'";
                            break;
                        case ".jpg":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.jpg'";
                            break;
                        case ".kdc":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.kdc'";
                            break;
                        case ".m4a":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.m4a'";
                            break;
                        case ".m4v":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.m4v'";
                            break;
                        case ".mkv":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.mkv'";
                            break;
                        case ".mp3":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.mp3'";
                            break;
                        case ".mp4":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.mp4'";
                            break;
                        case ".mov":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.mov'";
                            break;
                        case ".orf":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.orf'";
                            break;
                        case ".pcd":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.pcd'";
                            break;
                        case ".pdf":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.pdf'";
                            break;
                        case ".pic":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.pic'";
                            break;
                        case ".png":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.png'";
                            break;
                        case ".ppt":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.ppt'";
                            break;
                        case ".psd":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.psd'";
                            break;
                        case ".raw":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.raw'";
                            break;
                        case ".rtf":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.rtf'";
                            break;
                        case ".sr2":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.sr2'";
                            break;
                        case ".srf":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.srf'";
                            break;
                        case ".tif":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.tif'";
                            break;
                        case ".txt":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.txt'";
                            break;
                        case ".wav":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.wav'";
                            break;
                        case ".wma":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.wma'";
                            break;
                        case ".wmv":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.wmv'";
                            break;
                        case ".wpg":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.wpg'";
                            break;
                        case ".xls":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.xls'";
                            break;
                        case ".xlt":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.xlt'";
                            break;
                        case ".3gpp":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.3gpp'";
                            break;
                        case ".JPEG":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.JPEG'";
                            break;
                        case ".divx":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.divx'";
                            break;
                        case ".docx":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.docx'";
                            break;
                        case ".heic":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.heic'";
                            break;
                        case ".jpeg":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.jpeg'";
                            break;
                        case ".pptx":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.pptx'";
                            break;
                        case ".tiff":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.tiff'";
                            break;
                        case ".webp":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.webp'";
                            break;
                        case ".xlsx":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.xlsx'";
                            break;
                        case ".xltx":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.xltx'";
                            break;
                        case ".xvid":
                            query = "select path,extension from allFilesInfoTable where md5 = '" + key + "' and extension = '.xvid'";
                            break;
                        default:
                            query = null;
                            break;
                    }
                    // The full map key and its extension are passed along with the query. The
                    // per-type key collections read below are iterated only after every grouping
                    // call in this loop has returned.
                    filesDb.groupDuplicatesByFormat(this.context, query, entry.getKey(), entry.getValue());
                }
            }
            // The five selection maps are emptied and then refilled, so no group selected in an
            // earlier run stays selected.
            DuplicateCache.imageSelection.clear();
            DuplicateCache.videoSelection.clear();
            DuplicateCache.audioSelection.clear();
            DuplicateCache.documentSelection.clear();
            DuplicateCache.otherSelection.clear();
            // Every image group key is entered as FALSE, meaning unselected; once the stop flag is
            // set, the remaining keys are skipped and the map stays partly filled. The video,
            // audio and document loops below follow the same rule.
            Iterator<String> imageKeys = DuplicateCache.imageDuplicateKeys.iterator();
            while (imageKeys.hasNext()) {
                String groupKey = imageKeys.next();
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    DuplicateCache.imageSelection.put(groupKey, Boolean.FALSE);
                }
            }
            Iterator<String> videoKeys = DuplicateCache.videoDuplicateKeys.iterator();
            while (videoKeys.hasNext()) {
                String groupKey = videoKeys.next();
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    DuplicateCache.videoSelection.put(groupKey, Boolean.FALSE);
                }
            }
            Iterator<String> audioKeys = DuplicateCache.audioDuplicateKeys.iterator();
            while (audioKeys.hasNext()) {
                String groupKey = audioKeys.next();
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    DuplicateCache.audioSelection.put(groupKey, Boolean.FALSE);
                }
            }
            Iterator<String> documentKeys = DuplicateCache.documentDuplicateKeys.iterator();
            while (documentKeys.hasNext()) {
                String groupKey = documentKeys.next();
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    DuplicateCache.documentSelection.put(groupKey, Boolean.FALSE);
                }
            }
            // otherMd5ExtensionMap holds the files of an Other scan, keyed like md5ExtensionMap.
            // This pass runs after the format grouping above and before otherSelection is
            // filled below.
            for (Map.Entry<String, String> entry : DuplicateCache.otherMd5ExtensionMap.entrySet()) {
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it. The hash is recovered by removing the extension's length from the
                    // end of the key, as in the loop above.
                    String query = "select path,extension from allFilesInfoTable where md5 = " + DatabaseUtils.sqlEscapeString(entry.getKey().substring(0, entry.getKey().length() - entry.getValue().length())) + " and extension = " + DatabaseUtils.sqlEscapeString(String.valueOf(entry.getValue()));
                    // The fixed category "others" is passed, so every group from this map is
                    // collected under that one heading whatever its extension.
                    this.dbHelper.getDatabase().collectDuplicateGroup(this.context, query, "others", entry.getValue());
                }
            }
            // Other groups start unselected, in the same way as the four kinds above; this loop
            // runs only after collectDuplicateGroup has been called for every entry.
            Iterator<String> otherKeys = DuplicateCache.otherDuplicateKeys.iterator();
            while (otherKeys.hasNext()) {
                String groupKey = otherKeys.next();
                if (!DuplicateFileRemover.isScanningStopped(this.context)) {
                    DuplicateCache.otherSelection.put(groupKey, Boolean.FALSE);
                }
            }
        }
        // The Void result carries nothing; all output lives in the table, DuplicateCache and the
        // selection maps.
        return null;
    }

    /**
     * Runs on the main thread after doInBackground returns. The listener is told the scan finished
     * only if the stop flag is still clear; a stopped scan ends with only log lines.
     */
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Context context = this.context;
        Log.e("ReadingAllAudioFiles", "onPostExecute: isCheck " + DuplicateFileRemover.isScanningStopped(context));
        if (!DuplicateFileRemover.isScanningStopped(context)) {
            Log.e("ReadingAllAudioFiles", "onPostExecute: checkScanFinish");
            this.listener.onScanFinished();
        } else {
            Log.e("ReadingAllAudioFiles", "onPostExecute: isCheck else " + DuplicateFileRemover.isScanningStopped(context));
        }
    }

    /**
     * Runs on the main thread before doInBackground, so everything reset here is empty or zero
     * when the walk begins, and dbHelper is assigned before any use of it.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = this.context;
        // Clearing the flag first keeps a stop request from an earlier run from ending this scan
        // at its first check.
        DuplicateFileRemover.setScanningStopped(context, false);
        // Each of the five result pages gets its first-entry flag set to true for the new results.
        DuplicateFileRemover.getPrefs(context).edit().putBoolean("IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", true).apply();
        DuplicateFileRemover.getPrefs(context).edit().putBoolean("VIDEO_RESCAN_ENTER_PAGE_FIRST_TIME", true).apply();
        DuplicateFileRemover.getPrefs(context).edit().putBoolean("AUDIO_RESCAN_ENTER_PAGE_FIRST_TIME", true).apply();
        DuplicateFileRemover.getPrefs(context).edit().putBoolean("DOCUMENT_RESCAN_ENTER_PAGE_FIRST_TIME", true).apply();
        DuplicateFileRemover.getPrefs(context).edit().putBoolean("OTHER_RESCAN_ENTER_PAGE_FIRST_TIME", true).apply();
        // The static selection maps held by the five duplicate screens are emptied so that no
        // selection from an earlier scan refers to groups that may no longer exist.
        DuplicateAudiosActivity.selectionMap.clear();
        DuplicateImageActivity.selectionMap.clear();
        DuplicateVideosActivity.selectionMap.clear();
        DuplicateDocumentsActivity.selectionState.clear();
        DuplicateOthersActivity.selectionMap.clear();
        // A new helper is created for each run; it must exist before the delete on the next line
        // and before any insert during the walk.
        this.dbHelper = new DatabaseHelper(context);
        // A delete with a null where clause removes every row, so grouping queries see only files
        // recorded in this run.
        this.dbHelper.getDatabase().getWritableDatabase().delete("allFilesInfoTable", null, null);
        // The five group counters on the database object start from zero for this run.
        this.dbHelper.getDatabase().photoGroupCount = 0;
        this.dbHelper.getDatabase().videoGroupCount = 0;
        this.dbHelper.getDatabase().audioGroupCount = 0;
        this.dbHelper.getDatabase().documentGroupCount = 0;
        this.dbHelper.getDatabase().otherGroupCount = 0;
        // Every DuplicateCache collection that the walk or the grouping writes to is emptied here,
        // including both hash maps, so keys from an earlier scan are not grouped again.
        DuplicateCache.imageDuplicates.clear();
        DuplicateCache.videoDuplicates.clear();
        DuplicateCache.audioDuplicates.clear();
        DuplicateCache.documentDuplicates.clear();
        DuplicateCache.otherDuplicates.clear();
        DuplicateCache.md5ExtensionMap.clear();
        DuplicateCache.extensions.clear();
        DuplicateCache.otherMd5ExtensionMap.clear();
        DuplicateCache.allDuplicates.clear();
        DuplicateCache.audioDuplicateKeys.clear();
        DuplicateCache.documentDuplicateKeys.clear();
        DuplicateCache.imageDuplicateKeys.clear();
        DuplicateCache.videoDuplicateKeys.clear();
        DuplicateCache.otherDuplicateKeys.clear();
        DuplicateCache.otherFiles.clear();
    }

    /**
     * Called on the main thread for each publishProgress from the walk, and forwards the same pair
     * to the listener.
     */
    @Override
    public void onProgressUpdate(String[] progress) {
        super.onProgressUpdate(progress);
        this.listener.onProgress(progress);
    }
}
