// Stand-in for the grid layout manager of the bundled helper library (com.advancehelper.views.MyGridLayoutManager,
// not served): a GridLayoutManager. The callers also reach its GridLayoutManager members under the short names
// the build gave them (G span count, K child at, y1 orientation, J1 span count, L span size lookup); they are kept
// here under those names.
package com.advancehelper.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

open class MyGridLayoutManager : GridLayoutManager {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    /** The span count. */
    @JvmField
    var G: Int = spanCount

    var L: SpanSizeLookup
        get() = spanSizeLookup
        set(value) {
            spanSizeLookup = value
        }

    override fun setSpanCount(spanCount: Int) {
        super.setSpanCount(spanCount)
        G = spanCount
    }

    fun K(index: Int): View? = getChildAt(index)

    fun y1(orientation: Int) {
        this.orientation = orientation
    }

    fun J1(spanCount: Int) {
        this.spanCount = spanCount
    }
}
