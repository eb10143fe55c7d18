/*
 * Turns a single View click into one of four actions, chosen by caseIndex: a PIN digit key, an
 * anchored popup menu, the vault lock setup, or opening an audio file in an external player. The
 * target is cast to the type that action expects. Because target and caseIndex are fixed at
 * construction, a mismatched pair only fails with a ClassCastException when the click arrives.
 * Cases 0 to 2 return early, and any other index falls through to the audio branch.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.advancehelper.views.PinTab;

import app.base.BaseActivity;

import app.dialogs.SecurityQuestionDialog;

import app.folders.FolderUtilsKt;

import app.gallery.directories.OpenPinLockAction;
import app.gallery.directories.VaultFragment;

import app.menus.AnchoredMenuHost;

import app.startup.WorkDatabaseUtils;

import sas.gallery.R;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewAudioActivity;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match the branch that caseIndex selects.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; every value above 2 reaches the default branch.
     */
    public final int caseIndex;

    public ActionClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("9");
                return;
            }
            case 1: {
                AnchoredMenuHost host = (AnchoredMenuHost) this.target;
                Context context = view.getContext();
                // The popup is anchored to the clicked view and aligned to its bottom-left.
                PopupMenu popupMenu = new PopupMenu(context, view, Gravity.BOTTOM | Gravity.LEFT);
                // menuCallback is read twice, before and after show, and each read is
                // null-checked, so a host with no callback still shows an empty menu.
                AnchoredMenuHost.MenuCallback callback = host.menuCallback;
                if (callback != null) {
                    callback.onCreateMenu(popupMenu);
                }
                popupMenu.show();
                AnchoredMenuHost.MenuCallback shownCallback = host.menuCallback;
                if (shownCallback != null) {
                    shownCallback.onMenuShown();
                }
                return;
            }
            case 2: {
                VaultFragment fragment = (VaultFragment) this.target;
                // The first branch runs only when a lock is already set up but currently disabled.
                // It enables the lock and switches the screen from the setup panel to the vault,
                // with the confirm-lock panel visible. Otherwise the user goes through the
                // security question dialog, which is given an action that opens the PIN lock.
                if (FolderUtilsKt.getConfig(fragment.requireContext()).isAppLockSet()
                        && !FolderUtilsKt.getConfig(fragment.requireContext()).isAppLockEnabled()) {
                    FolderUtilsKt.getConfig(fragment.requireContext()).setAppLockEnabled(true);
                    // Static flag, so the confirm-lock state is shared by every VaultFragment
                    // instance.
                    VaultFragment.confirmLockShown = true;
                    ((ConstraintLayout) fragment.findCachedViewById(R.id.clConfirmLock)).setVisibility(View.VISIBLE);
                    ((ImageView) fragment.requireActivity().findViewById(R.id.imgSearch)).setVisibility(View.GONE);
                    fragment.refreshVault();
                    ((LinearLayout) fragment.findCachedViewById(R.id.clVault)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) fragment.findCachedViewById(R.id.clSetUpLock)).setVisibility(View.GONE);
                } else {
                    BaseActivity activity = (BaseActivity) fragment.requireActivity();
                    OpenPinLockAction action = new OpenPinLockAction(fragment);
                    // The dialog instance is not stored here.
                    new SecurityQuestionDialog(activity, action);
                }
                return;
            }
            default: {
                PreviewAudioActivity activity = (PreviewAudioActivity) this.target;
                // ignore taps that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime >= 1000L) {
                    // lastClickTime is a static field, so it is shared with any other code that
                    // reads it. For example, a tap at 5000 ms followed by one at 5800 ms is
                    // dropped, while one at 6000 ms passes.
                    WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Activity context = activity.getActivity();
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // if no provider matches it or the file lies outside the provider's configured
                    // paths.
                    String authority = activity.getApplicationContext().getPackageName() + ".fileprovider";
                    Uri uri = FileProvider.getUriForFile(context, authority, new File(activity.path));
                    // Read permission on the content URI lets the receiving player open the file
                    // without storage access of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "audio/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
