package app.menus;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.clicks.ActionClickListener;

/**
 * A menu button: a tap opens a popup menu anchored to it (ActionClickListener case 1), whose items
 * menuCallback fills.
 */
public class AnchoredMenuHost extends AppCompatImageView {
    public interface MenuCallback {
        void onCreateMenu(androidx.appcompat.widget.PopupMenu menu);

        void onMenuShown();
    }

    public MenuCallback menuCallback;

    public AnchoredMenuHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ActionClickListener(this, 1));
    }
}
