/*
 * Reacts to a delete confirmation. True shows a spinner progress dialog stored on the presenter,
 * marks the settings as deleting and starts MediaListPresenter.deleteSelected. False ends the
 * selection.
 */
package app.gallery.media;

import android.app.Dialog;
import android.app.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;

public final class ShowDeleteProgress extends Lambda implements Function1 {
    public final MediaListPresenter activity;

    public ShowDeleteProgress(MediaListPresenter activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        boolean confirmed = (Boolean) result;
        final MediaListPresenter mediaListPresenter = this.activity;
        if (confirmed) {
            (mediaListPresenter.progressDialog = new ProgressDialog(mediaListPresenter.activity, R.style.MyAlertDialogNew)).setMessage("Deleting...");
            final Dialog progressDialog = mediaListPresenter.progressDialog;
            Intrinsics.checkNotNull(progressDialog);
            // Because it is not cancelable, the dialog stays up until code dismisses it.
            progressDialog.setCancelable(false);
            final ProgressDialog progressDialog3 = mediaListPresenter.progressDialog;
            Intrinsics.checkNotNull(progressDialog3);
            progressDialog3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            final Dialog progressDialog2 = mediaListPresenter.progressDialog;
            Intrinsics.checkNotNull(progressDialog2);
            progressDialog2.show();
            // confirmed is always true on this branch, so deleting is set to true before
            // deleteSelected starts.
            mediaListPresenter.settings.setDeleting(confirmed);
            MediaListPresenter.deleteSelected(mediaListPresenter);
        } else {
            // A false answer shows no dialog and leaves the deleting flag as it was.
            mediaListPresenter.finishSelection();
        }
        return Unit.INSTANCE;
    }
}
