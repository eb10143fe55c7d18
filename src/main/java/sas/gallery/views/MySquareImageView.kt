/*
 * Squares a thumbnail image view by measuring its height under the same constraint as its width.
 */
package sas.gallery.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A thumbnail as high as it is wide. */
class MySquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec too, so both sides get the same constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
