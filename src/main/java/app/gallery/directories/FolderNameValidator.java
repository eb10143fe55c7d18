/*
 * Handles the string that AlbumFragment's new-folder dialog hands back. "dismiss" only clears
 * dismissPending. A path containing a dot is refused with a toast. Any other path is saved in
 * prefs, the keyboard is hidden and AddImageInNewFolderNewActivity is started for it.
 */
package app.gallery.directories;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import app.folders.FolderUtilsKt;
import app.startup.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.AddImageInNewFolderNewActivity;
import kotlin.text.StringsKt;

public final class FolderNameValidator extends Lambda implements Function1 {
    public final AlbumFragment dialog;

    public FolderNameValidator(AlbumFragment albumFragment) {
        super(1);
        this.dialog = albumFragment;
    }

    @Override
    public final Object invoke(Object result) {
        String path = (String) result;
        Intrinsics.checkNotNullParameter(path, "it");
        // The literal "dismiss" is a sentinel, not a path, so it is checked before any validation.
        if (!Intrinsics.areEqual(path, "dismiss")) {
            // A valid folder name contains no dot.
            Pattern pattern = Pattern.compile("^[^.]*$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            // The pattern runs over the whole string, so a dot in any parent segment also fails.
            // For example, "/x/a.b/new" is refused.
            if (!pattern.matcher(path).matches()) {
                File folder = new File(path);
                if (folder.isDirectory()) {
                    // File.delete removes only an empty directory and returns false otherwise, and
                    // that result is ignored here.
                    folder.delete();
                }
                FragmentActivity activity = this.dialog.requireActivity();
                com.google.gson.internal.ContextUtils.toast(activity, "Please enter valid folder name", android.widget.Toast.LENGTH_SHORT);
            } else {
                FolderUtilsKt.getPrefs(this.dialog.requireContext()).saveNewFolderPath(path);
                View view = this.dialog.dialogView;
                if (view != null) {
                    FragmentActivity fragmentActivity = this.dialog.getActivity();
                    if (fragmentActivity != null) {
                        ViewUtils.hideKeyboard(fragmentActivity, view);
                    }
                }
                // Cleared on both branches that accept input. A refused name leaves the flag as it
                // was.
                this.dialog.dismissPending = false;
                // Album Name is the last path segment, so "/x/Pictures/Trip" gives "Trip". With no
                // slash, the whole path is used.
                this.dialog.startActivity(new Intent(this.dialog.getContext(), AddImageInNewFolderNewActivity.class).putExtra("FileDir", path).putExtra("ViewPager_Position", 1).putExtra("Album Name", StringsKt.substringAfterLast(path, "/", path)));
            }
        } else {
            this.dialog.dismissPending = false;
        }
        return Unit.INSTANCE;
    }

}
