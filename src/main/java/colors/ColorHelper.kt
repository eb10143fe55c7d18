/*
 * Returns the selectedNavOptColor colour resource, resolved without a theme.
 */
package colors

import android.content.res.Resources
import sas.gallery.R

object ColorHelper {
    @JvmStatic
    fun getTextColor(resources: Resources): Int = resources.getColor(R.color.selectedNavOptColor, null)
}
