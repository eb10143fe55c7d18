/*
 * Gives activities a shared base: a click handler that drops clicks arriving less than one second
 * after the last accepted one, a content observer that resolves a changed media uri to a file path
 * and refreshes its folder, and a styled permission dialog. Subclasses supply getActivity,
 * setupViews and setupListeners. onCreate stores getActivity() as the context that getContext
 * later returns, and setContentView with a layout id runs toolbar, view and listener setup against
 * the new layout. getContext throws if it is called before onCreate has stored the activity.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.PathUtils;
import com.normalhelper.jprogress.e_2;

import app.folders.DirectoryUpdateTask;
import app.folders.FolderUtilsKt;
import app.base.BaseActivity;
import dialogs.DialogClickListener;
import drawables.DrawableUtils;
import html.HtmlUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import app.helpers.TaskRunner;

/**
 * Base activity that throttles rapid clicks and refreshes the directory of changed media.
 */
public abstract class BaseClickActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Time of the last accepted click on the SystemClock.elapsedRealtime() clock, in milliseconds.
     * It starts at 0, so the first click is accepted once the device has been up for at least
     * clickInterval ms.
     */
    public long lastClickTime;
    public final int minDelay;
    /**
     * Minimum gap in milliseconds between two accepted clicks, compared in onClick with the
     * elapsed-realtime difference.
     */
    public final int clickInterval;
    public final ContentObserver contentObserver;
    /**
     * Assigned in onCreate from getActivity() and read through getContext, which throws while it
     * is still null.
     */
    public Activity context;

    public BaseClickActivity() {
        super();
        this.minDelay = 100;
        this.clickInterval = 1000;
        // Refreshes the directory of a changed media item
        this.contentObserver = new ContentObserver(null) {
            @Override
            public final void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                // A change reported without a uri, or one whose uri does not resolve to a file
                // path, is ignored.
                if(uri !=null){

                    String path = com.google.gson.internal.ContextUtils.getRealPathFromUri(BaseClickActivity.this,uri);
                    if (path != null) {
                        // The parent folder is updated at once, and the file's own path is then
                        // handed to a DirectoryUpdateTask run through TaskRunner.
                        FolderUtilsKt.updateDirectory(BaseClickActivity.this, PathUtils.getParentPath(path));
                        TaskRunner.execute(new DirectoryUpdateTask(BaseClickActivity.this, path));
                    }
                }

            }
        };
    }

    public void setupToolbar() {}

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract Activity getActivity();

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public long getLastClickTime() {
        return this.lastClickTime;
    }


    public int getClickInterval() {
        return this.clickInterval;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Example: last accepted at 5000 ms and a click at 5600 ms gives 600 < 1000, so the click
        // is dropped and 5000 stays the reference; a click at 6000 ms gives exactly 1000, is
        // accepted and becomes the new reference.
        if (SystemClock.elapsedRealtime() - getLastClickTime()	< getClickInterval()) {
            return;
        }
        setLastClickTime(SystemClock.elapsedRealtime());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // getActivity() must not return null; if it does, the check throws before context is set.
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.context = activity;
        getContext();
        new e_2(getContext()).a(e_2.c_2.SPIN_INDETERMINATE);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        setupToolbar();
        setupViews();
        setupListeners();
    }

    /**
     * Returns the activity stored by onCreate. Before that, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException, so the trailing return is never reached.
     */
    public final Activity getContext() {
        Activity contextValue = this.context;
        if (contextValue != null) {
            return contextValue;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        return null;
    }

    /**
     * The dialog is not cancelable, so it closes only through its Ok or Cancel button, whose
     * listeners each receive this activity and the code 1.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogNew);
        builder.setTitle(HtmlUtils.fromHtml("<font color='#0a82f3'>Permissions Required</font>"))
                .setMessage(getString(R.string.msg_permission_required_android_11))
                .setPositiveButton("Ok", new DialogClickListener(this, 1))
                .setNegativeButton("Cancel", new DialogActionListener(this, 1))
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Background and button colours are applied after show(), because AlertDialog builds its
        // window content and buttons only when it is shown; the background is dialog_bg tinted
        // with the configured background colour.
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Drawable customDrawable = DrawableUtils.getTintedDrawable(resources,	R.drawable.dialog_bg, com.google.gson.internal.ContextUtils.getConfig(this).getBackgroundColor());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(customDrawable);
        }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_primary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_primary));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.color_primary));

    }
}
