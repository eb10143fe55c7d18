/*
 * Copies or moves a list of files and folders into one target folder on an AsyncTask worker
 * thread, showing a progress notification. doInBackground first adds up the expected size, counted
 * in thousands of bytes, of every item that will be written. It then passes each item to
 * copyEntry, which recurses into folders and streams files in 8192-byte chunks, adding to
 * bytesCopied as it goes. The main-thread handler shows progress: updateProgressNotification reads
 * progress and bytesCopied and queues a DispatchRunnable 500 ms later. onPostExecute clears the
 * handler, removes the notification and reports to the weakly held callback.
 */
package app.copy;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.FileItemUtils;

import com.google.android.gms.internal.ads.PathUtils;
import com.google.gson.internal.ContextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.base.BaseActivity;
import app.callback.CopyCallback;
import app.data.CursorUtils;
import app.dispatch.DispatchRunnable;
import app.document.FileInfo;
import app.files.FileUtils;
import app.files.StorageUtils;
import sas.gallery.models.FileDirItem;
import app.notification.NotificationBuilder;
import app.params.CopyParams;
import app.helpers.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;

public final class CopyTask extends AsyncTask<CopyParams, Integer, Boolean> {
    public static final int FLAG_NONE = 0;
    /**
     * Passed to FileDirItem.computeSize for items whose recorded size is 0.
     */
    public final boolean computeSizes;
    /**
     * Set at the start of doInBackground and used both to post and to cancel the notification.
     */
    public int notificationId;
    public final NotificationBuilder notificationBuilder;
    /**
     * Expected total in thousands of bytes; it becomes the notification's progress maximum.
     */
    public int progress;
    /**
     * Bytes handled so far. Skipped or failed files also add their size here so that the bar still
     * moves forward.
     */
    public long bytesCopied;
    public final long notifyDelayMs = 3000L;
    public final long updateIntervalMs = 500L;
    /**
     * Collects each source that finished: a file whose copied byte count matched its size, or a
     * folder after its children were walked.
     */
    public final ArrayList<FileDirItem> pendingFiles = new ArrayList<>();
    /**
     * Maps a parent folder path to its FileInfo, which is handed to openOutputStream for files
     * written into that folder.
     */
    public final LinkedHashMap<String, FileInfo> documentCache = new LinkedHashMap<>();
    public ArrayList<FileDirItem> files;
    public String targetPath;
    public final BaseActivity activity;
    /**
     * True copies; false moves, so the source is deleted after a verified write.
     */
    public final boolean copy;
    /**
     * When true, files that PathUtils.isMediaFile rejects are not written and are only counted as
     * done.
     */
    public final boolean skipUnwritable;
    /**
     * The name shown as the notification text; it changes as each file starts.
     */
    public String currentName;
    /**
     * Maps a destination path to a conflict code, read through TaskRunner.getResolution. 1 means
     * skip and 2 means overwrite.
     */
    public final LinkedHashMap<String, Integer> conflictResolutions;
    public final Handler handler;
    public final WeakReference<CopyCallback> listenerRef;
    /**
     * Read by updateProgressNotification, which acts on it the next time it runs.
     */
    public boolean cancelled;

    public CopyTask(BaseActivity activity, boolean copy,
                    boolean skipUnwritable,
                    LinkedHashMap conflictResolutions,
                    BaseActivity.Listener listener,
                    boolean computeSizes) {
        super();
        this.activity = activity;
        this.copy = copy;
        this.skipUnwritable = skipUnwritable;
        this.conflictResolutions = conflictResolutions;
        this.computeSizes = computeSizes;
        this.files = new ArrayList();
        this.targetPath = "";
        this.currentName = "";
        // new Handler() binds to the looper of the constructing thread. The task must therefore be
        // built on a thread that has one, and every posted runnable runs there.
        this.handler = new Handler();
        // The listener is held weakly so that the task does not keep it alive. onPostExecute later
        // reads it as a CopyCallback.
        this.listenerRef = new WeakReference(listener);
        this.notificationBuilder = new NotificationBuilder(this.activity, null);
    }

    /**
     * 创建通知渠道并开始刷新进度
     */
    public static void initNotification(CopyTask task) {
        // The title reads "copying" or "moving", depending on the copy flag.
        int titleRes = task.copy ? R.string.copying : R.string.moving;
        Context context = task.activity;
        String title = context.getString(titleRes);
        int flags = TaskRunner.defaultFlags;
        boolean isOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        // Notification channels exist only from Android O on; older versions post without one.
        if (isOreo) {
            // The channel id must match the channelId set on the builder below. Low importance
            // keeps the notification silent.
            NotificationChannel channel = new NotificationChannel("Copy/Move", title, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager manager = ContextUtils.getNotificationManager(context);
            manager.createNotificationChannel(channel);
        }

        task.notificationBuilder.setContentTitle(title);
        task.notificationBuilder.notification.icon = R.drawable.ic_notification;
        task.notificationBuilder.channelId = "Copy/Move";
        // Posts the first notification at once, which also queues the next refresh.
        task.updateProgressNotification();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(CopyParams... params) {
        Log.d("TAG_COPY", "do in background: Copy AsyncTask");
        boolean isEmpty = params.length == 0;
        // Without parameters there is nothing to copy, and false makes onPostExecute report a
        // failure.
        if (isEmpty) {
            Log.d("TAG_COPY", "do in background: Copy AsyncTask -->params empty");
            return false;
        } else {
            CopyParams first = params[0];
            Object value = first.files;
            // A CopyParams without files or target path throws NullPointerException here, before
            // any work starts.
            Intrinsics.checkNotNull(value);
            this.files = (ArrayList) value;
            value = first.targetPath;
            Intrinsics.checkNotNull(value);
            this.targetPath = (String) value;
            Log.d("TAG_COPY", "do in background:  mFiles.size" + this.files.size());
            // Seconds since the epoch, cast to int, serve as the id. Two tasks started within the
            // same second share one notification id.
            this.notificationId = (int) (System.currentTimeMillis() / 1000L);
            this.progress = 0;
            Iterator iterator = this.files.iterator();

            while (iterator.hasNext()) {
                FileDirItem item = (FileDirItem) iterator.next();
                // A size of 0 is treated as unknown and computed before it is counted.
                if (item.size == 0L) {
                    item.size = item.computeSize(this.activity, this.computeSizes);
                }

                String destination = this.targetPath + "/" + item.name;
                boolean exists = FileUtils.pathExists(this.activity, destination, null);
                int resolution = TaskRunner.getResolution(this.conflictResolutions, destination);
                // Only destinations that will actually be written count toward the total. Each
                // item is truncated on its own, so items of 2,500,000 and 700 bytes add 2500 + 0 =
                // 2500.
                if (resolution != 1 || !exists) {
                    this.progress += (int) (item.size / 1000L);
                }
            }

            // The notification starts only after 3 s. If the task ends sooner, onPostExecute
            // clears this handler before the delayed runnable runs.
            this.handler.postDelayed(new DeferredRunnable(this, 0), this.notifyDelayMs);
            Iterator sources = this.files.iterator();

            while (sources.hasNext()) {
                FileDirItem source = (FileDirItem) sources.next();

                try {
                    String destination = this.targetPath + "/" + source.name;
                    String destinationName = PathUtils.getFilenameFromPath(destination);
                    // The target takes the source's directory flag, and its name comes from the
                    // destination path.
                    FileDirItem target = new FileDirItem(destination, destinationName, source.isDirectory);
                    boolean exists = FileUtils.pathExists(activity, destination, null);
                    int resolution = TaskRunner.getResolution(this.conflictResolutions, destination);
                    // An existing destination is skipped (resolution 1) or written over (2). With
                    // any other resolution the target becomes the unique file name returned by
                    // getUniqueFile.
                    if (exists && resolution == 1) {
                        continue;
                    }
                    // Reached only when the destination exists and the resolution is neither skip
                    // nor overwrite. This keeps both files by writing to the unique path that
                    // getUniqueFile returns.
                    if (exists && resolution != 2) {

                        Log.d("TAG_COPY", "do in background:Path Exists");
                        Log.d("TAG_COPY", "do in background:Conflict keep both");
                        File newFile = this.activity.getUniqueFile(new File(target.path));
                        String newPath = newFile.getPath();
                        String newName = newFile.getName();
                        target = new FileDirItem(newPath, newName, newFile.isDirectory());
                    }
                    Log.d("TAG_COPY", "do in background:  source path -->" + source.path);
                    Log.d("TAG_COPY", "do in background:  Destination Path" + destination);
                    this.copyEntry(source, target);


                } catch (Exception exp) {
                    // The first exception escaping copyEntry shows a toast and ends the whole task
                    // with false, so later items are not copied.
                    ContextUtils.showErrorToast(this.activity, exp);
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * 更新通知进度（带节流）
     */
    public final void updateProgressNotification() {
        // Cancelling removes the notification, clears the move-in-progress flag and last path in
        // the config, and interrupts the task. It returns without queueing another refresh.
        if (this.cancelled) {
            NotificationManager manager = ContextUtils.getNotificationManager(this.activity);
            manager.cancel(this.notificationId);
            ContextUtils.getConfig(activity).setMoveInProgress(false);
            ContextUtils.getConfig(activity).setLastPath("");
            cancel(true);
            return;
        }

        this.notificationBuilder.setContentText(this.currentName);
        int max = this.progress;
        // Both values are in thousands of bytes. With a max of 2500 and 1,250,000 bytes copied,
        // the value is 1250, which shows a half-full bar.
        int current = (int) (this.bytesCopied / 1000L);
        this.notificationBuilder.progressMax = max;
        this.notificationBuilder.progressValue = current;
        this.notificationBuilder.progressIndeterminate = false;
        NotificationManager manager = ContextUtils.getNotificationManager(this.activity);
        manager.notify(this.notificationId, this.notificationBuilder.build());
        // Clearing first keeps a single refresh queued; this also drops the start-up runnable if
        // it is still pending.
        this.handler.removeCallbacksAndMessages(null);
        Runnable next = new DispatchRunnable(this, 1);
        this.handler.postDelayed(next, this.updateIntervalMs);
    }

    /**
     * 取消通知并回调结果
     */
    @Override
    public final void onPostExecute(Boolean success) {
        boolean succeeded = success;
        Log.d("TAG_COPY", "onPostExecute: Copy AsyncTask");
        Activity host = this.activity;

        // The progress refresh and the notification end in any case. When the host is finishing
        // or destroyed, nothing else here runs and no callback is made.
        this.handler.removeCallbacksAndMessages(null);
        NotificationManager manager = ContextUtils.getNotificationManager(host);
        manager.cancel(notificationId);
        if (!host.isFinishing() && !host.isDestroyed()) {
            ContextUtils.getConfig(host).setMoveInProgress(false);
            ContextUtils.getConfig(host).setLastPath("");
            Log.d("TAG787878", "itemClicked: " + ContextUtils.getConfig(host).getLastPath());
            Log.d("TAG787878", "itemClicked: ".concat(ContextUtils.getConfig(host).getTempFolderPath()));
            Reference reference = this.listenerRef;

            // If the callback has already been collected, the result is not reported. On success
            // it receives the target folder path.
            if (reference != null) {
                CopyCallback callback = (CopyCallback) reference.get();
                if (callback != null) {
                    if (succeeded) {
                        callback.onFinished(targetPath);
                    } else {
                        callback.onFailed();
                    }
                }
            }

        }
    }

    /**
     * 复制或移动实体（递归 + 进度）
     */
    public final void copyEntry(FileDirItem source, FileDirItem target) throws IOException {
        // For a folder, the target folder is created first. If that fails, a toast is shown and
        // none of its children are copied or counted.
        if (source.isDirectory) {
            boolean created = StorageUtils.createFolder(this.activity, target.path);
            if (!created) {
                String format = this.activity.getString(R.string.could_not_create_folder);
                Object[] args = new Object[]{target.path};
                String message = String.format(format, Arrays.copyOf(args, args.length));
                ContextUtils.toast(this.activity, message, android.widget.Toast.LENGTH_LONG);
                return;
            }
            // Chooses how children are listed. When FileUtils.isDirectoryPath returns false,
            // java.io.File is used; otherwise FileInfo from FileUtils.getFileInfo is used.
            boolean isDocumentPath = FileUtils.isDirectoryPath(this.activity, source.path);
            if (!isDocumentPath) {

                File sourceDir = new File(source.path);

                String[] children = sourceDir.list();
                // A folder that can't be listed gives null and copies no children.
                int count = children == null ? 0 : children.length;

                for (int index = 0; index < count; ++index) {
                    String child = children[index];
                    String childTarget = target.path + "/" + child;
                    // A child whose target already exists is skipped with no conflict handling at
                    // this level, and its size is not added to bytesCopied.
                    if (!FileUtils.pathExists(this.activity, childTarget, null)) {
                        File childFile = new File(source.path, child);
                        //源文件
                        FileDirItem childSource = FileItemUtils.toFileDirItem(this.activity, childFile);
                        String childName = PathUtils.getFilenameFromPath(childTarget);
                        boolean childIsDirectory = childFile.isDirectory();
                        FileDirItem childDestination = new FileDirItem(childTarget, childName, childIsDirectory);
                        this.copyEntry(childSource, childDestination);
                    }
                }

                // The folder is recorded after its children are walked, whether or not each child
                // succeeded.
                pendingFiles.add(source);

            } else {
                FileInfo document = FileUtils.getFileInfo(this.activity, source.path);
                // When the FileInfo or its child list is null, the target folder exists but the
                // source is not recorded.
                if (document != null) {
                    FileInfo[] children = document.listFiles();
                    if (children != null) {
                        int count = children.length;

                        for (int index = 0; index < count; ++index) {
                            FileInfo child = children[index];
                            String childTarget = target.path + "/" + child.getName();
                            // This branch checks existence with File.exists, while the other uses
                            // FileUtils.pathExists.
                            if (!new File(childTarget).exists()) {
                                String childPath = source.path + "/" + child.getName();
                                String childName = child.getName();
                                Intrinsics.checkNotNull(childName);
                                boolean childIsDirectory = child.isDirectory();
                                long childSize = child.getSize();
                                FileDirItem childSource = new FileDirItem(childPath, childName, childIsDirectory, 0, childSize);
                                String targetName = child.getName();
                                Intrinsics.checkNotNull(targetName);
                                boolean targetIsDirectory = child.isDirectory();
                                this.copyEntry(childSource, new FileDirItem(childTarget, targetName, targetIsDirectory));
                            }
                        }

                        this.pendingFiles.add(source);
                    }
                }
            }

        //源文件是文件时
        } else {
            // A skipped file adds its full size, so the progress total can still be reached.
            if (this.skipUnwritable && !PathUtils.isMediaFile(source.path)) {

                this.bytesCopied += source.size;
            } else {
                String parentPath = target.getParentPath();
                //创建文件夹输出错误信息
                if (!StorageUtils.createFolder(this.activity, parentPath)) {
                    String format = this.activity.getString(R.string.could_not_create_folder);
                    Object[] args = new Object[]{parentPath};
                    String message = String.format(format, Arrays.copyOf(args, args.length));
                    ContextUtils.toast(this.activity, message, android.widget.Toast.LENGTH_LONG);
                    this.bytesCopied += source.size;
                } else {
                    this.currentName = source.name;
                    LinkedHashMap<String, FileInfo> cacheKey = this.documentCache;
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        // A parent's FileInfo is cached only when the target path is already an
                        // existing file. Otherwise the lookup below may pass null to
                        // openOutputStream.
                        if (!cacheKey.containsKey(parentPath) && FileUtils.isExistingFile(this.activity, target.path)) {
                            //缓存父目录的文件信息
                            cacheKey.put(parentPath, FileUtils.getFileInfo(this.activity, parentPath));
                        }
                        //打开文件输出流
                        output = StorageUtils.openOutputStream(this.activity, target.path, PathUtils.getMimeType(source.path), cacheKey.get(parentPath));

                        //以输入流打开源文件
                        input = FileUtils.openInputStream(this.activity, source.path);
                        Intrinsics.checkNotNull(input);
                        byte[] buffer = new byte[8192];
                        long copiedThisFile = 0;
                        //读取文件流
                        int read = input.read(buffer);

                        //    写入文件流

                        while (read >= 0) {
                            Intrinsics.checkNotNull(output);
                            output.write(buffer, 0, read);
                            long readBytes = read;
                            copiedThisFile += readBytes;
                            this.bytesCopied += readBytes;
                            read = input.read(buffer);
                        }

                        if (output != null) {
                            output.flush();
                        }

                        //判断单个文件写入的文件大小 与文件的 大小是否匹配
                        if (source.size == copiedThisFile && FileUtils.pathExists(this.activity, target.path, null)) {
                            //匹配之后 添加到pendingFile
                            this.pendingFiles.add(source);
                            boolean isCopy = this.copy;
                            // Only copies into Android/data or obb paths go through
                            // StorageUtils.withWriteAccess with LastModifiedSyncAction. Moves and
                            // other copies take the direct branch.
                            if (isCopy && PathUtils.isAndroidDataOrObbPath(target.path)) {
                                StorageUtils.withWriteAccess(this.activity, target.path, new LastModifiedSyncAction(this, source, target));
                            } else {
                                boolean keepLastModified = ContextUtils.getConfig(this.activity).isSyncEnabled();
                                if (keepLastModified) {
                                    this.updateMediaTimestamps(source.path, target.path);
                                    (new File(target.path)).setLastModified((new File(source.path)).lastModified());
                                }
                            }

                            // 移动时删除源文件并刷新媒体库
                            if (!isCopy) {
                                // The streams are closed before the source is deleted so that it
                                // is not held open. The finally block closes them again.
                                input.close();
                                if (output != null) {
                                    output.close();
                                }

                                StorageUtils.deleteFile(this.activity, source, null, false);
                                // The source path is rescanned so the media index stops listing
                                // the removed file.
                                FileUtils.scanPath(this.activity, source.path, null);
                            }
                        }
                    } catch (Exception e) {
                        // A per-file error only shows a toast. It does not propagate, so
                        // doInBackground moves on and can still return true.
                        ContextUtils.showErrorToast(this.activity, e);
                    } finally {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }

                    }
                }
            }

        }
    }

    /**
     * Copies DATE_TAKEN and DATE_MODIFIED from the MediaStore row whose DATA equals sourcePath to
     * the row whose DATA equals targetPath. If the source has no row nothing changes, and if the
     * target has none the update matches zero rows.
     */
    public final void updateMediaTimestamps(String sourcePath, String targetPath) {
        // 定义要查询的列（数据库字段）
        String[] projection = {
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };

        // 查询外部存储中的媒体文件
        Uri contentUri = MediaStore.Files.getContentUri("external");

        // 构建查询条件：根据原始文件路径查询
        String selection = MediaStore.Files.FileColumns.DATA + " = ?";
        String[] selectionArgs = {sourcePath};

        // 执行查询
        Context context = this.activity;
        // query may return null, in which case nothing is updated.
        Cursor cursor = context.getApplicationContext()
                .getContentResolver()
                .query(contentUri, projection, selection, selectionArgs, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // 获取原始文件的拍摄时间和修改时间
                    long dateTaken = CursorUtils.getLongValue(cursor, MediaStore.Files.FileColumns.DATE_TAKEN);
                    // DATE_MODIFIED holds seconds since the epoch, so an int holds it.
                    int dateModified = CursorUtils.getIntValue(cursor, MediaStore.Files.FileColumns.DATE_MODIFIED);

                    // 准备更新值：应用到目标文件
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DATE_TAKEN, dateTaken);
                    values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, dateModified);

                    // 构建目标文件的查询条件
                    String targetSelection = MediaStore.Files.FileColumns.DATA + " = ?";
                    String[] targetSelectionArgs = {targetPath};

                    // 更新目标文件的时间戳
                    context.getApplicationContext()
                            .getContentResolver()
                            .update(contentUri, values, targetSelection, targetSelectionArgs);
                }
            } finally {
                // 确保关闭游标以避免内存泄漏
                cursor.close();
            }
        }
    }
}
