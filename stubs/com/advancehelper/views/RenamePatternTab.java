// Stand-in for the pattern rename tab of the bundled helper library (com.advancehelper.views.RenamePatternTab, not
// served): each file is named by the pattern, "%i" standing for its place in the selection (1, 2, ...), with its
// own extension; names that exist are skipped.
package com.advancehelper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.PathUtils;

import java.io.File;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.extensions.FileRenamer;
import interfaces.RenameTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sas.gallery.R;

public class RenamePatternTab extends LinearLayout implements RenameTab {
    private BaseActivity activity;
    private ArrayList<String> paths = new ArrayList<>();

    public RenamePatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initTab(BaseActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        if (paths != null) this.paths = paths;
    }

    @Override
    public void dialogConfirmed(Function1<? super Boolean, Unit> callback) {
        String pattern = ((EditText) findViewById(R.id.rename_pattern_value)).getText().toString();
        if (pattern.isEmpty()) return;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String target = PathUtils.getParentPath(path) + "/" + pattern.replace("%i", String.valueOf(i + 1)) + PathUtils.getFilenameExtension(path);
            if (!new File(target).exists()) FileRenamer.renameFile(activity, path, target, done -> Unit.INSTANCE);
        }
        callback.invoke(true);
    }
}
