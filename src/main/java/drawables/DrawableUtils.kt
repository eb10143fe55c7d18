/*
 * Loads a drawable resource and tints it with SRC_IN; mutate keeps the tint off other drawables
 * sharing that resource's state.
 */
package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.google.gson.internal.PathAndDrawableUtils

/** Drawables tinted with a colour (dialog backgrounds). */
object DrawableUtils {
    @JvmStatic
    fun getTintedDrawable(resources: Resources, id: Int, color: Int): Drawable {
        val drawable = resources.getDrawable(id, null).mutate()
        PathAndDrawableUtils.applyColorFilter(drawable, color)
        return drawable
    }
}
