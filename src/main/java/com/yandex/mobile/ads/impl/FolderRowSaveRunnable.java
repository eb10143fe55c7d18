package com.yandex.mobile.ads.impl;

import android.content.Context;

import java.util.ArrayList;

import app.folders.FolderUtilsKt;
import app.loader.DirectoryScanTask;
import sas.gallery.models.Directory;

/**
 * The app's own code (the build moved it under this package): saves a folder the photo-folder
 * scan found as a row of the folders of type (1 photos, 2 videos).
 */
public final class FolderRowSaveRunnable implements Runnable {
    public final int type;
    public final Context context;
    public final Directory directory;

    public FolderRowSaveRunnable(int type, DirectoryScanTask task, Directory directory, ArrayList media, String path) {
        this.type = type;
        this.context = task.context;
        this.directory = directory;
    }

    @Override
    public void run() {
        FolderUtilsKt.getFolderDao(context).insert(type, directory);
    }
}
