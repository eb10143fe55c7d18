package cache;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;

/**
 * What one scan found and what the user selected of it, shared by the scan, the category screens,
 * their adapters and the delete task. Several callers name the same collection differently; those
 * names are the same object here.
 */
public final class DuplicateCache {

    // Groups of copies per category, filled by DuplicateFilesDb and emptied before each scan.
    public static final ArrayList<DuplicateGroup> photoGroups = new ArrayList<>();
    public static final ArrayList<DuplicateGroup> imageGroups = photoGroups;
    public static final ArrayList<DuplicateGroup> groupedDuplicates = photoGroups;
    public static final ArrayList<DuplicateGroup> imageDuplicates = photoGroups;
    public static final ArrayList<DuplicateGroup> videoGroups = new ArrayList<>();
    public static final ArrayList<DuplicateGroup> videoDuplicates = videoGroups;
    public static final ArrayList<DuplicateGroup> audioGroups = new ArrayList<>();
    public static final ArrayList<DuplicateGroup> audioDuplicates = audioGroups;
    public static final ArrayList<DuplicateGroup> documentGroups = new ArrayList<>();
    public static final ArrayList<DuplicateGroup> groupedDocuments = documentGroups;
    public static final ArrayList<DuplicateGroup> documentDuplicates = documentGroups;
    public static final ArrayList<DuplicateGroup> otherGroups = new ArrayList<>();
    public static final ArrayList<DuplicateGroup> otherDuplicates = otherGroups;

    // The extensions of the groups found per category: what the extension filter offers.
    public static final LinkedHashSet<String> photoExtensions = new LinkedHashSet<>();
    public static final LinkedHashSet<String> imageDuplicateKeys = photoExtensions;
    public static final LinkedHashSet<String> allImageGroups = photoExtensions;
    public static final LinkedHashSet<String> groupKeys = photoExtensions;
    public static final LinkedHashSet<String> videoExtensions = new LinkedHashSet<>();
    public static final LinkedHashSet<String> videoDuplicateKeys = videoExtensions;
    public static final LinkedHashSet<String> allVideoGroups = videoExtensions;
    public static final LinkedHashSet<String> audioExtensions = new LinkedHashSet<>();
    public static final LinkedHashSet<String> audioDuplicateKeys = audioExtensions;
    public static final LinkedHashSet<String> allAudioGroups = audioExtensions;
    public static final LinkedHashSet<String> documentExtensions = new LinkedHashSet<>();
    public static final LinkedHashSet<String> documentDuplicateKeys = documentExtensions;
    public static final LinkedHashSet<String> allDocumentGroups = documentExtensions;
    public static final LinkedHashSet<String> groupCache = documentExtensions;
    public static final LinkedHashSet<String> otherExtensions = new LinkedHashSet<>();
    public static final LinkedHashSet<String> otherDuplicateKeys = otherExtensions;
    public static final LinkedHashSet<String> allOtherGroups = otherExtensions;

    // Per category, each extension found and whether the filter has it ticked.
    public static final HashMap<String, Boolean> imageSelection = new HashMap<>();
    public static final HashMap<String, Boolean> videoSelection = new HashMap<>();
    public static final HashMap<String, Boolean> audioSelection = new HashMap<>();
    public static final HashMap<String, Boolean> documentSelection = new HashMap<>();
    public static final HashMap<String, Boolean> otherSelection = new HashMap<>();

    // The files selected for deletion on the category screen shown, and their total size.
    public static final ArrayList<DuplicateEntry> selectedEntries = new ArrayList<>();
    public static final ArrayList<DuplicateEntry> selected = selectedEntries;
    public static final ArrayList<DuplicateEntry> selectedImages = selectedEntries;
    public static final ArrayList<DuplicateEntry> selectedVideos = selectedEntries;
    public static final ArrayList<DuplicateEntry> selectedAudios = selectedEntries;
    public static final ArrayList<DuplicateEntry> selectedDocuments = selectedEntries;
    public static final ArrayList<DuplicateEntry> selectedOthers = selectedEntries;
    public static long selectedSize;

    // Scan working sets: md5 to the extension it is grouped under, every extension seen, and the
    // extensions no category lists.
    public static final HashMap<String, String> md5ExtensionMap = new HashMap<>();
    public static final HashMap<String, String> otherMd5ExtensionMap = new HashMap<>();
    public static final LinkedHashSet<String> extensions = new LinkedHashSet<>();
    public static final ArrayList<String> pendingExtensions = new ArrayList<>();
    public static final ArrayList<String> allDuplicates = pendingExtensions;
    public static final HashMap<String, String> extensionByPath = new HashMap<>();
    public static final HashMap<String, String> extensionByKey = extensionByPath;
    public static final ArrayList<DuplicateEntry> duplicateEntries = new ArrayList<>();
    public static final ArrayList<DuplicateEntry> allEntries = duplicateEntries;
    public static final ArrayList<DuplicateEntry> scannedEntries = duplicateEntries;
    public static final ArrayList<DuplicateEntry> otherFiles = duplicateEntries;

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // The extension without its dot, "" when the name has none.
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    // The extension with its dot, "" when there is none.
    public static String extensionOf(String path) {
        String extension = getExtension(path);
        return extension.isEmpty() ? "" : "." + extension;
    }

    public static String getFileType(String path) {
        return getExtension(path).toUpperCase();
    }

    public static void removeFromMediaStore(ContentResolver resolver, File file) {
        resolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    // "width x height" of a video, "NA" for audio or what cannot be read.
    public static String mediaInfoOf(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return width == null || height == null ? "NA" : width + " x " + height;
        } catch (RuntimeException e) {
            return "NA";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String photoInfoOf(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth <= 0 ? "NA" : options.outWidth + " x " + options.outHeight;
    }
}
