package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ThemeHelper {
    public static final ThemeHelper INSTANCE = new ThemeHelper();

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int id) {
            return AppCompatResources.getDrawable(context, id);
        }
    }
}
