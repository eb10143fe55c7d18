// Stand-in for the simple rename tab of the bundled helper library (com.advancehelper.views.RenameSimpleTab, not
// served): the tab of the rename pager (app.tabs.RenamePagerAdapter gives it the activity through initTab)
// whose text goes before or after each file name (app.clicks.FileTransferCallback renames, with clicks ignored).
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.clicks.FileTransferCallback;
import app.dialogs.RenameFinishedCallback;
import interfaces.RenameTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sas.gallery.R;

public class RenameSimpleTab extends RelativeLayout implements RenameTab {
    private BaseActivity activity;
    private ArrayList<String> paths = new ArrayList<>();
    public boolean ignoreClicks;

    public RenameSimpleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initTab(BaseActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        if (paths != null) this.paths = paths;
    }

    /** An empty text or a rename still running does nothing. */
    @Override
    public void dialogConfirmed(Function1<? super Boolean, Unit> callback) {
        String text = ((EditText) findViewById(R.id.rename_simple_value)).getText().toString();
        if (ignoreClicks || text.isEmpty()) return;
        boolean append = ((RadioButton) findViewById(R.id.rename_simple_radio_append)).isChecked();
        new FileTransferCallback(this, paths, append, text, new RenameFinishedCallback(callback)).invoke(true);
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setIgnoreClicks(boolean ignoreClicks) {
        this.ignoreClicks = ignoreClicks;
    }
}
