/*
 * Activity extensions over the date-wise recovery layout, each read running findViewById anew.
 * They cover the grid with its refresh layout and empty text, and a header with back, recover,
 * select-all and deselect-all buttons. They also cover a toolbar inside an app bar and two
 * progress views.
 */
package kotlinx.android.synthetic.main.activity_recover_photo_date_wise

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyTextView
import com.google.android.material.appbar.AppBarLayout
import sas.gallery.R

// The views of activity_recover_photo_date_wise.xml that the code looks up.
val Activity.media_grid: MyRecyclerView get() = findViewById(R.id.media_grid)
val Activity.media_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.media_refresh_layout)
val Activity.media_empty_text_placeholder: MyTextView get() = findViewById(R.id.media_empty_text_placeholder)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.imgRecover: ImageView get() = findViewById(R.id.imgRecover)
val Activity.imgSelectAll: ImageView get() = findViewById(R.id.imgSelectAll)
val Activity.imgDeSelectAll: ImageView get() = findViewById(R.id.imgDeSelectAll)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
/**
 * Typed as plain View; StopScanClickListener hides it and ll_progress by these same ids when a
 * scan is stopped.
 */
val Activity.lottieProgressbar: View get() = findViewById(R.id.lottieProgressbar)
val Activity.ll_progress: LinearLayout get() = findViewById(R.id.ll_progress)
