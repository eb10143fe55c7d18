/*
 * Activity extensions over the media screen's layout, looked up by id on each read with nothing
 * cached. They cover the grid with its fast scrollers and empty text, the search bar, the header
 * buttons and a bottom options row. They resolve only while this layout is the activity's content
 * view.
 */
package kotlinx.android.synthetic.main.activity_media

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyTextView
import sas.gallery.R

// The views of activity_media.xml that the code looks up.
val Activity.media_grid: MyRecyclerView get() = findViewById(R.id.media_grid)
val Activity.media_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.media_refresh_layout)
val Activity.media_vertical_fastscroller: FastScroller get() = findViewById(R.id.media_vertical_fastscroller)
/**
 * This layout offers a horizontal fast scroller beside the vertical one; the other layouts here
 * declare only the vertical one or none.
 */
val Activity.media_horizontal_fastscroller: FastScroller get() = findViewById(R.id.media_horizontal_fastscroller)
val Activity.media_empty_text_placeholder: MyTextView get() = findViewById(R.id.media_empty_text_placeholder)
val Activity.ll_progress: LinearLayout get() = findViewById(R.id.ll_progress)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.imgSearch: ImageView get() = findViewById(R.id.imgSearch)
val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.imgOptions: ImageView get() = findViewById(R.id.imgOptions)
val Activity.imgOptionMenu: ImageView get() = findViewById(R.id.imgOptionMenu)
val Activity.llBottomOption: LinearLayout get() = findViewById(R.id.llBottomOption)
val Activity.llHideOpt: LinearLayout get() = findViewById(R.id.llHideOpt)
val Activity.llShareOpt: LinearLayout get() = findViewById(R.id.llShareOpt)
val Activity.tvHideUnHideText: TextView get() = findViewById(R.id.tvHideUnHideText)
val Activity.imgOptHideUnHide: ImageView get() = findViewById(R.id.imgOptHideUnHide)
