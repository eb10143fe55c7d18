/*
 * Starts a new background MediaSearchTask with the field's current text on every edit of
 * MediaActivity's search field. The before and after hooks do nothing.
 */
package app.gallery.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.TaskRunner;
import sas.gallery.activity.MediaActivity;

public final class MediaSearchWatcher implements TextWatcher {
    public final MediaActivity activity;

    public MediaSearchWatcher(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null" rather than throwing.
        String text = String.valueOf(charSequence);
        // A new task is created for each change; nothing here cancels the earlier ones.
        TaskRunner.runInBackground(new MediaSearchTask(this.activity, text));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
