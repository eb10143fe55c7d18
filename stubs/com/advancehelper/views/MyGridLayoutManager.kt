// Stand-in for the grid layout manager of the bundled helper library (com.advancehelper.views.MyGridLayoutManager,
// not served): a GridLayoutManager.
package com.advancehelper.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

open class MyGridLayoutManager : GridLayoutManager {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int) : super(context, spanCount)
}
