/*
 * Function called with an input's current text that sets the hint color of a MyTextInputLayout by
 * writing a one-color ColorStateList into the reflected hintField.
 */
package app.clicks;

import android.content.res.ColorStateList;

import com.advancehelper.views.MyTextInputLayout;

import java.lang.reflect.Field;

public final class HintColorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int color;
    public final Field hintField;
    public final MyTextInputLayout layout;

    public HintColorAction(int color, Field hintField, MyTextInputLayout layout) {
        super(1);
        this.color = color;
        this.hintField = hintField;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String text = (String) o;
            // Empty text takes the color produced by d0.b_2.b with factor 0.75 and this.color; any
            // other text takes this.color unchanged.
            int color = text.length() == 0 ? d0.b_2.b(0.75f, this.color) : this.color;
            ColorStateList colorStateList = new ColorStateList(new int[][]{{0}}, new int[]{color});
            this.hintField.set(this.layout, colorStateList);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, such as IllegalAccessException from Field.set, ClassCastException for a
            // non-String argument or NullPointerException for null, leaves invoke unwrapped
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
