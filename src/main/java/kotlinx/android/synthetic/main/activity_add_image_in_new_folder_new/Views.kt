/*
 * Activity extension properties that fetch views of this layout by id, each read calling
 * findViewById again with no caching. They resolve only after setContentView with a layout that
 * holds the id, and sibling packages declare the same names for other layouts, so the import
 * decides which ids apply.
 */
package kotlinx.android.synthetic.main.activity_add_image_in_new_folder_new

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyTextView
import sas.gallery.R

// The views of activity_add_image_in_new_folder_new.xml that the code looks up.
val Activity.media_grid: MyRecyclerView get() = findViewById(R.id.media_grid)
val Activity.media_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.media_refresh_layout)
val Activity.media_vertical_fastscroller: FastScroller get() = findViewById(R.id.media_vertical_fastscroller)
val Activity.media_empty_text_placeholder: MyTextView get() = findViewById(R.id.media_empty_text_placeholder)
val Activity.ll_progress: LinearLayout get() = findViewById(R.id.ll_progress)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.imgDone: ImageView get() = findViewById(R.id.imgDone)
