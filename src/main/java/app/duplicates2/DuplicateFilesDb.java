/*
 * Turns SQL query results into groups of duplicate files, sorted into audio, video, photo,
 * document and other categories held in DuplicateCache. groupDuplicatesByFormat maps a lowercased
 * extension to a category table name and calls collectDuplicateGroup. That method runs the
 * caller's query on this helper's database and builds one DuplicateEntry per returned path, with
 * size, last-modified time and, for media, resolution data. It then appends a DuplicateGroup to
 * the category's list. Extensions outside the known lists are only recorded as pending in
 * DuplicateCache. Per-category counters number the groups and tally extra copies, and the database
 * holds two tables of md5, path and extension, created on first open.
 */
package app.duplicates2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cache.DuplicateCache;

import java.io.File;
import java.util.ArrayList;

/**
 * Group ids come from the instance counters, so groups collected through one instance are numbered
 * 1, 2, 3 and so on per category, while a new instance starts numbering at 1 again.
 */
public final class DuplicateFilesDb extends SQLiteOpenHelper {

    // Per category: number of duplicate files beyond the first one of each group.
    public static int audioFileCount;
    // Per category: number of duplicate groups found, also used as the id of the latest group.
    public int audioGroupCount = 0;
    /**
     * The document, other, photo and video counters follow the same rules as the audio pair above.
     * The file counts are static, so every instance adds to the same totals, while each group
     * count starts at 0 for a new instance.
     */
    public static int documentFileCount;
    public int documentGroupCount = 0;
    public static int otherFileCount;
    public int otherGroupCount = 0;
    public static int photoFileCount;
    public int photoGroupCount = 0;
    public static int videoFileCount;
    public int videoGroupCount = 0;

    /**
     * Opens or creates the database file named duplicateFilesDb at schema version 1 with the
     * default cursor factory. onCreate runs only when that file does not yet exist, and onUpgrade
     * runs when a higher version number is passed here.
     */
    public DuplicateFilesDb(Context context) {
        super(context, "duplicateFilesDb", null, 1);
    }

    // Runs the query and, when it returns more than one file, stores those files as one duplicate group.
    // Query failures are swallowed; any rows read before the failure are still grouped.
    public final void collectDuplicateGroup(Context context, String query, String tableName, String extension) {
        // Maps the category name to a branch number. Any other name yields -1, and the method
        // returns without opening the database or touching a counter; matching is case-sensitive,
        // so "Photos" counts as unknown.
        int type;
        switch (tableName) {
            case "audios":
                type = 0;
                break;
            case "others":
                type = 1;
                break;
            case "photos":
                type = 2;
                break;
            case "videos":
                type = 3;
                break;
            case "documents":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        // Audio branch. Example: a query returning three paths raises audioGroupCount from 0 to 1
        // and adds 2 to audioFileCount. It yields entries at positions 1, 2 and 3, all selected
        // and all with groupId 1.
        if (type == 0) {
            Cursor cursor = null;
            // Opened on every call and closed again before the method returns, whether or not the
            // query succeeded.
            SQLiteDatabase readableDatabase = getReadableDatabase();
            ArrayList<DuplicateEntry> entries = new ArrayList<>();
            // A null query skips the lookup entirely: no counters change, entries stays empty and
            // no group is added.
            if (query != null) {
                try {
                    cursor = readableDatabase.rawQuery(query, null);
                    // A single match is not a duplicate, so results of zero or one row leave every
                    // counter unchanged.
                    if (cursor != null && cursor.getCount() > 1) {
                        // The group counter rises before any row is read, so if reading then fails
                        // this number stays taken even though no group may be stored. Otherwise
                        // the stored group and each of its entries reuse this value as their id.
                        audioGroupCount++;
                        if (cursor.moveToFirst()) {
                            int index = 0;
                            do {
                                // The first row is treated as the original, so only the second and
                                // later rows add to the file tally: n rows add n - 1.
                                if (index != 0) {
                                    audioFileCount++;
                                }
                                index++;
                                DuplicateEntry entry = new DuplicateEntry();
                                // Column 0 of the query must hold a file path; it is read again
                                // for each field below.
                                entry.filePath = cursor.getString(0);
                                entry.selected = true;
                                // Positions are 1-based within the group because index is
                                // incremented before it is stored.
                                entry.position = index;
                                entry.groupId = audioGroupCount;
                                // File.length and File.lastModified both return 0 for a path that
                                // does not exist, so a missing file still becomes an entry, with
                                // zero size and time.
                                entry.size = new File(cursor.getString(0)).length();
                                // Audio and video entries fill resolution through
                                // DuplicateCache.mediaInfoOf, which also receives the Context.
                                // Photo entries fill imageResolution instead, and the other and
                                // document branches leave both unset.
                                entry.resolution = DuplicateCache.mediaInfoOf(context, cursor.getString(0));
                                entry.lastModified = new File(cursor.getString(0)).lastModified();
                                entries.add(entry);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any failure while querying or reading rows closes the database and cursor
                    // and then falls through to the code below. entries keeps whatever was added
                    // before the failure.
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable error) {
                    // Errors that are not Exceptions, such as OutOfMemoryError, are also caught
                    // and handled the same way instead of propagating to the caller.
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Runs on every path, including after a catch block has already closed these, so the
            // database is closed before any group is built.
            if (readableDatabase != null) {
                readableDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            // Only a result of two or more entries becomes a group, which also covers a read that
            // stopped after its first row.
            if (entries.size() > 1) {
                // Files the extension in the matching DuplicateCache extension collection before
                // the group is stored. When the call came through groupDuplicatesByFormat, the
                // lists in classifyByExtension put the extension in the same category as this
                // branch.
                classifyByExtension(extension);
                DuplicateGroup group = new DuplicateGroup();
                group.valid = true;
                // extension must be non-null once a group forms. It is stored lowercased, so
                // ".MP3" and ".mp3" groups carry the same tag.
                group.extension = extension.toLowerCase();
                group.groupId = audioGroupCount;
                group.files = entries;
                // Groups are appended in discovery order, so the list runs in ascending groupId
                // for groups collected through this instance.
                DuplicateCache.audioGroups.add(group);
            }
        } else if (type == 1) {
            // Other-files branch: it uses the same flow and counting as the audio branch, but its
            // entries carry only path, size and modification time.
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = getReadableDatabase();
            ArrayList<DuplicateEntry> entries = new ArrayList<>();
            if (query != null) {
                try {
                    cursor = readableDatabase.rawQuery(query, null);
                    if (cursor != null && cursor.getCount() > 1) {
                        otherGroupCount++;
                        if (cursor.moveToFirst()) {
                            int index = 0;
                            do {
                                if (index != 0) {
                                    otherFileCount++;
                                }
                                index++;
                                DuplicateEntry entry = new DuplicateEntry();
                                entry.filePath = cursor.getString(0);
                                entry.selected = true;
                                entry.position = index;
                                entry.groupId = otherGroupCount;
                                entry.size = new File(cursor.getString(0)).length();
                                entry.lastModified = new File(cursor.getString(0)).lastModified();
                                entries.add(entry);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable error) {
                    readableDatabase.close();
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (entries.size() > 1) {
                classifyByExtension(extension);
                DuplicateGroup group = new DuplicateGroup();
                group.valid = true;
                group.extension = extension.toLowerCase();
                group.groupId = otherGroupCount;
                group.files = entries;
                DuplicateCache.otherGroups.add(group);
            }
        } else if (type == 2) {
            // Photo branch: it uses the same flow as audio, with image details taken from
            // DuplicateCache.photoInfoOf, which is given only the path.
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = getReadableDatabase();
            ArrayList<DuplicateEntry> entries = new ArrayList<>();
            if (query != null) {
                try {
                    cursor = readableDatabase.rawQuery(query, null);
                    if (cursor != null && cursor.getCount() > 1) {
                        photoGroupCount++;
                        if (cursor.moveToFirst()) {
                            int index = 0;
                            do {
                                if (index != 0) {
                                    photoFileCount++;
                                }
                                index++;
                                DuplicateEntry entry = new DuplicateEntry();
                                entry.filePath = cursor.getString(0);
                                entry.selected = true;
                                entry.position = index;
                                entry.groupId = photoGroupCount;
                                entry.size = new File(cursor.getString(0)).length();
                                entry.imageResolution = DuplicateCache.photoInfoOf(cursor.getString(0));
                                entry.lastModified = new File(cursor.getString(0)).lastModified();
                                entries.add(entry);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable error) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (entries.size() > 1) {
                classifyByExtension(extension);
                DuplicateGroup group = new DuplicateGroup();
                group.valid = true;
                group.extension = extension.toLowerCase();
                group.groupId = photoGroupCount;
                group.files = entries;
                DuplicateCache.photoGroups.add(group);
            }
        } else if (type == 3) {
            // Video branch: it is identical to the audio branch apart from its own counters and
            // target list.
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = getReadableDatabase();
            ArrayList<DuplicateEntry> entries = new ArrayList<>();
            if (query != null) {
                try {
                    cursor = readableDatabase.rawQuery(query, null);
                    if (cursor != null && cursor.getCount() > 1) {
                        videoGroupCount++;
                        if (cursor.moveToFirst()) {
                            int index = 0;
                            do {
                                if (index != 0) {
                                    videoFileCount++;
                                }
                                index++;
                                DuplicateEntry entry = new DuplicateEntry();
                                entry.filePath = cursor.getString(0);
                                entry.selected = true;
                                entry.position = index;
                                entry.groupId = videoGroupCount;
                                entry.size = new File(cursor.getString(0)).length();
                                entry.resolution = DuplicateCache.mediaInfoOf(context, cursor.getString(0));
                                entry.lastModified = new File(cursor.getString(0)).lastModified();
                                entries.add(entry);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable error) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (entries.size() > 1) {
                classifyByExtension(extension);
                DuplicateGroup group = new DuplicateGroup();
                group.valid = true;
                group.extension = extension.toLowerCase();
                group.groupId = videoGroupCount;
                group.files = entries;
                DuplicateCache.videoGroups.add(group);
            }
        } else if (type != 4) {
            // Unknown table names end here without any database access; branch 4 below handles
            // documents.
            return;
        } else {
            // Document branch: it uses the same flow as the other-files branch, with no resolution
            // lookup, and feeds documentGroups.
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = getReadableDatabase();
            ArrayList<DuplicateEntry> entries = new ArrayList<>();
            if (query != null) {
                try {
                    cursor = readableDatabase.rawQuery(query, null);
                    if (cursor != null && cursor.getCount() > 1) {
                        documentGroupCount++;
                        if (cursor.moveToFirst()) {
                            int index = 0;
                            do {
                                if (index != 0) {
                                    documentFileCount++;
                                }
                                index++;
                                DuplicateEntry entry = new DuplicateEntry();
                                entry.filePath = cursor.getString(0);
                                entry.selected = true;
                                entry.position = index;
                                entry.groupId = documentGroupCount;
                                entry.size = new File(cursor.getString(0)).length();
                                entry.lastModified = new File(cursor.getString(0)).lastModified();
                                entries.add(entry);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable error) {
                    if (readableDatabase != null) {
                        readableDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (entries.size() > 1) {
                classifyByExtension(extension);
                DuplicateGroup group = new DuplicateGroup();
                group.valid = true;
                group.extension = extension.toLowerCase();
                group.groupId = documentGroupCount;
                group.files = entries;
                DuplicateCache.documentGroups.add(group);
            }
        }
    }

    /**
     * Sorts one extension into a category by checking the lowercased value against the photo,
     * video, audio and document lists, in that order. It adds the value to the first matching
     * DuplicateCache collection, and anything unmatched goes to otherExtensions. Example: ".MP3"
     * becomes ".mp3", misses the photo and video lists and is added to audioExtensions. The lists
     * are rebuilt on every call, and a null extension throws NullPointerException.
     */
    public static void classifyByExtension(String extension) {
        ArrayList extensions = new ArrayList();
        extensions.add(".jpg");
        extensions.add(".JPG");
        extensions.add(".jpeg");
        extensions.add(".png");
        extensions.add(".bmp");
        extensions.add(".tiff");
        extensions.add(".tif");
        extensions.add(".webp");
        extensions.add(".heic");
        extensions.add(".psd");
        extensions.add(".pic");
        extensions.add(".gif");
        extensions.add(".cpt");
        extensions.add(".dwg");
        extensions.add(".pcd");
        extensions.add(".wpg");
        extensions.add(".crw");
        extensions.add(".cr2");
        extensions.add(".raw");
        extensions.add(".srf");
        extensions.add(".dng");
        extensions.add(".kdc");
        extensions.add(".nrw");
        extensions.add(".orf");
        extensions.add(".sr2");
        // The first matching list wins and returns, so each call files the extension under exactly
        // one category.
        if (extensions.contains(extension.toLowerCase())) {
            DuplicateCache.photoExtensions.add(extension.toLowerCase());
            return;
        }
        extensions = new ArrayList();
        extensions.add(".mp4");
        extensions.add(".wmv");
        extensions.add(".mkv");
        extensions.add(".xvid");
        extensions.add(".divx");
        extensions.add(".asf");
        extensions.add(".3gp");
        extensions.add(".3gpp");
        extensions.add(".m4v");
        extensions.add(".mov");
        extensions.add(".avi");
        if (extensions.contains(extension.toLowerCase())) {
            DuplicateCache.videoExtensions.add(extension.toLowerCase());
            return;
        }
        extensions = new ArrayList();
        extensions.add(".aac");
        extensions.add(".mp3");
        extensions.add(".wma");
        extensions.add(".m4a");
        extensions.add(".wav");
        if (extensions.contains(extension.toLowerCase())) {
            DuplicateCache.audioExtensions.add(extension.toLowerCase());
            return;
        }
        extensions = new ArrayList();
        extensions.add(".doc");
        extensions.add(".docx");
        extensions.add(".txt");
        extensions.add(".pdf");
        extensions.add(".xls");
        extensions.add(".xlsx");
        extensions.add(".ppt");
        extensions.add(".pptx");
        extensions.add(".csv");
        extensions.add(".xlt");
        extensions.add(".xltx");
        extensions.add(".rtf");
        extensions.add(".chm");
        if (extensions.contains(extension.toLowerCase())) {
            DuplicateCache.documentExtensions.add(extension.toLowerCase());
        } else {
            // Fallback for any extension that is in none of the four lists.
            DuplicateCache.otherExtensions.add(extension.toLowerCase());
        }
    }

    /**
     * Both tables share one schema of md5, path and extension text columns, with no key or index.
     * The rows in them are read only through the raw SQL that callers pass to
     * collectDuplicateGroup.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE allFilesInfoTable( md5 TEXT, path TEXT, extension TEXT)");
        database.execSQL("CREATE TABLE allFilesInfoTableNotification( md5 TEXT, path TEXT, extension TEXT)");
    }

    /**
     * Any version change drops both tables and recreates them empty, so stored rows do not survive
     * an upgrade.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS allFilesInfoTable");
        database.execSQL("DROP TABLE IF EXISTS allFilesInfoTableNotification");
        onCreate(database);
    }

    /**
     * Entry point per extension. It lowercases the extension, picks its category and passes the
     * query on. For unrecognized extensions it records them in DuplicateCache under groupKey
     * without running the query; groupKey is used only in that fallback.
     */
    public final void groupDuplicatesByFormat(Context context, String query, String groupKey, String extension) {
        // Logs at error level with the lowercased extension's hash code on every call. The log
        // does not affect the result, and a null extension throws here before the switch.
        Log.e("TAG", "groupDuplicateAccordingToFormats: hashcode --> " + extension.toLowerCase().hashCode());
        // Matching is done on the lowercased value, and each reachable case passes its own
        // lowercase literal, so collectDuplicateGroup receives the lowercase form; for example,
        // ".PNG" reaches it as ".png".
        switch (extension.toLowerCase()) {
            case ".jpg":
                collectDuplicateGroup(context, query, "photos", ".jpg");
                return;
            case ".JPG":
                collectDuplicateGroup(context, query, "photos", ".JPG");
                return;
            case ".jpeg":
                collectDuplicateGroup(context, query, "photos", ".jpeg");
                return;
            case ".JPEG":
                collectDuplicateGroup(context, query, "photos", ".JPEG");
                return;
            case ".png":
                collectDuplicateGroup(context, query, "photos", ".png");
                return;
            case ".PNG":
                collectDuplicateGroup(context, query, "photos", ".PNG");
                return;
            case ".bmp":
                collectDuplicateGroup(context, query, "photos", ".bmp");
                return;
            case ".BMP":
                collectDuplicateGroup(context, query, "photos", ".BMP");
                return;
            case ".tiff":
                collectDuplicateGroup(context, query, "photos", ".tiff");
                return;
            case ".tif":
                collectDuplicateGroup(context, query, "photos", ".tif");
                return;
            case ".psd":
                collectDuplicateGroup(context, query, "photos", ".psd");
                return;
            case ".pic":
                collectDuplicateGroup(context, query, "photos", ".pic");
                return;
            case ".gif":
                collectDuplicateGroup(context, query, "photos", ".gif");
                return;
            case ".cpt":
                collectDuplicateGroup(context, query, "photos", ".cpt");
                return;
            case ".dwg":
                collectDuplicateGroup(context, query, "photos", ".dwg");
                return;
            case ".pcd":
                collectDuplicateGroup(context, query, "photos", ".pcd");
                return;
            case ".wpg":
                collectDuplicateGroup(context, query, "photos", ".wpg");
                return;
            case ".crw":
                collectDuplicateGroup(context, query, "photos", ".crw");
                return;
            case ".cr2":
                collectDuplicateGroup(context, query, "photos", ".cr2");
                return;
            case ".raw":
                collectDuplicateGroup(context, query, "photos", ".raw");
                return;
            case ".srf":
                collectDuplicateGroup(context, query, "photos", ".srf");
                return;
            case ".dng":
                collectDuplicateGroup(context, query, "photos", ".dng");
                return;
            case ".kdc":
                collectDuplicateGroup(context, query, "photos", ".kdc");
                return;
            case ".nrw":
                collectDuplicateGroup(context, query, "photos", ".nrw");
                return;
            case ".orf":
                collectDuplicateGroup(context, query, "photos", ".orf");
                return;
            case ".sr2":
                collectDuplicateGroup(context, query, "photos", ".sr2");
                return;
            case ".webp":
                collectDuplicateGroup(context, query, "photos", ".webp");
                return;
            case ".heic":
                collectDuplicateGroup(context, query, "photos", ".heic");
                return;
            // The video cases list the same eleven extensions as the video list in
            // classifyByExtension, so a change to one needs the same change to the other.
            case ".mp4":
                collectDuplicateGroup(context, query, "videos", ".mp4");
                return;
            case ".wmv":
                collectDuplicateGroup(context, query, "videos", ".wmv");
                return;
            case ".xvid":
                collectDuplicateGroup(context, query, "videos", ".xvid");
                return;
            case ".divx":
                collectDuplicateGroup(context, query, "videos", ".divx");
                return;
            case ".asf":
                collectDuplicateGroup(context, query, "videos", ".asf");
                return;
            case ".3gp":
                collectDuplicateGroup(context, query, "videos", ".3gp");
                return;
            case ".m4v":
                collectDuplicateGroup(context, query, "videos", ".m4v");
                return;
            case ".mov":
                collectDuplicateGroup(context, query, "videos", ".mov");
                return;
            case ".avi":
                collectDuplicateGroup(context, query, "videos", ".avi");
                return;
            case ".mkv":
                collectDuplicateGroup(context, query, "videos", ".mkv");
                return;
            case ".3gpp":
                collectDuplicateGroup(context, query, "videos", ".3gpp");
                return;
            // The audio cases match the five audio extensions in classifyByExtension.
            case ".aac":
                collectDuplicateGroup(context, query, "audios", ".aac");
                return;
            case ".mp3":
                collectDuplicateGroup(context, query, "audios", ".mp3");
                return;
            case ".wma":
                collectDuplicateGroup(context, query, "audios", ".wma");
                return;
            case ".m4a":
                collectDuplicateGroup(context, query, "audios", ".m4a");
                return;
            case ".wav":
                collectDuplicateGroup(context, query, "audios", ".wav");
                return;
            // The document cases match the thirteen document extensions in classifyByExtension.
            case ".doc":
                collectDuplicateGroup(context, query, "documents", ".doc");
                return;
            case ".docx":
                collectDuplicateGroup(context, query, "documents", ".docx");
                return;
            case ".txt":
                collectDuplicateGroup(context, query, "documents", ".txt");
                return;
            case ".pdf":
                collectDuplicateGroup(context, query, "documents", ".pdf");
                return;
            case ".chm":
                collectDuplicateGroup(context, query, "documents", ".chm");
                return;
            case ".rtf":
                collectDuplicateGroup(context, query, "documents", ".rtf");
                return;
            case ".csv":
                collectDuplicateGroup(context, query, "documents", ".csv");
                return;
            case ".xls":
                collectDuplicateGroup(context, query, "documents", ".xls");
                return;
            case ".xlt":
                collectDuplicateGroup(context, query, "documents", ".xlt");
                return;
            case ".xlsx":
                collectDuplicateGroup(context, query, "documents", ".xlsx");
                return;
            case ".xltx":
                collectDuplicateGroup(context, query, "documents", ".xltx");
                return;
            case ".ppt":
                collectDuplicateGroup(context, query, "documents", ".ppt");
                return;
            case ".pptx":
                collectDuplicateGroup(context, query, "documents", ".pptx");
                return;
            default:
                // An unknown extension reaches DuplicateCache only when extensionOf returns a
                // value starting with a dot. In that case the lowercased extension is added to
                // pendingExtensions and stored under groupKey in both extensionByPath and
                // extensionByKey, and no query runs; otherwise the call does nothing.
                if (DuplicateCache.extensionOf(extension.toLowerCase()).startsWith(".")) {
                    DuplicateCache.pendingExtensions.add(extension.toLowerCase());
                    DuplicateCache.extensionByPath.put(groupKey, extension.toLowerCase());
                    DuplicateCache.extensionByKey.put(groupKey, extension.toLowerCase());
                    return;
                }
                return;
        }
    }
}
