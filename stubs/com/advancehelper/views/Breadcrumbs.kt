// Stand-in for the breadcrumbs of the bundled helper library (com.advancehelper.views.Breadcrumbs, not served):
// a row with one crumb for the storage root and one for each folder below it down to the path shown; a tapped
// crumb is told to the listener by its index. Each crumb but the first carries its folder as its tag (a FileDirItem).
package com.advancehelper.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.internal.ContextUtils
import sas.gallery.models.FileDirItem

class Breadcrumbs(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface BreadcrumbsListener {
        fun breadcrumbClicked(index: Int)
    }

    private var listener: BreadcrumbsListener? = null

    /** Text size in pixels. */
    var fontSize = 0f

    var textColor = Color.BLACK

    init {
        orientation = HORIZONTAL
    }

    fun setListener(listener: BreadcrumbsListener) {
        this.listener = listener
    }

    fun setBreadcrumb(fullPath: String) {
        removeAllViews()
        val root = ContextUtils.getInternalStoragePath(context).trimEnd('/')
        val inRoot = fullPath == root || fullPath.startsWith("$root/")
        addCrumb(if (inRoot) "Internal" else "/", null)
        var path = if (inRoot) root else ""
        fullPath.removePrefix(path).split('/').filter { it.isNotEmpty() }.forEach {
            path += "/$it"
            addCrumb(it, path)
        }
    }

    private fun addCrumb(name: String, path: String?) {
        val index = childCount
        addView(TextView(context).apply {
            text = if (index == 0) name else " > $name"
            tag = path?.let { FileDirItem(it, name, true) }
            setTextColor(textColor)
            if (fontSize > 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            }
            setOnClickListener { listener?.breadcrumbClicked(index) }
        })
    }
}
