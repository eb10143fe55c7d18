/*
 * Base activity that supplies a coroutine scope tied to the activity's lifetime, plus a modal
 * spinner dialog. onCreate creates the Job. getCoroutineContext combines that Job with the main
 * dispatcher, so coroutines launched in this scope run on the UI thread. onDestroy cancels the
 * Job, and with it every child coroutine. showProgressDialog and hideProgressDialog share the
 * progressDialog field.
 */
package app.gallery.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.utils.KeyboardUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import sas.gallery.R;

public abstract class BaseProgressActivity extends BaseClickActivity implements CoroutineScope {
    public Job job;
    public ProgressDialog progressDialog;

    public final void hideProgressDialog() {
        // The dialog is dismissed only while the window's decor view is shown; otherwise it is
        // left untouched.
        if (this.getWindow().getDecorView().isShown()) {
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    // The text argument is not used; the dialog always shows the same message.
    public final void showProgressDialog(String text) {
        // Each call creates a new dialog and overwrites the field, so hideProgressDialog can reach
        // only the most recent one.
        this.progressDialog = new ProgressDialog(this, R.style.MyAlertDialogNew);
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.show();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // job stays null until onCreate runs, so asking for the context earlier throws.
        return this.job.plus(Dispatchers.getMain());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.job = kotlinx.coroutines.JobKt.Job(null);
        // When no view has focus, a new unattached View is passed instead, so hideKeyboard never
        // receives null.
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.job.cancel(null);
    }
}
