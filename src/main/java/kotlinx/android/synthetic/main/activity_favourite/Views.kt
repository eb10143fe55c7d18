/*
 * Activity extensions over the favourites layout; each read runs findViewById anew with no
 * caching, so they only resolve once this layout is the activity's content view.
 */
package kotlinx.android.synthetic.main.activity_favourite

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R

// The views of activity_favourite.xml that the code looks up.
val Activity.media_grid: MyRecyclerView get() = findViewById(R.id.media_grid)
val Activity.media_refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.media_refresh_layout)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.llHideOpt: LinearLayout get() = findViewById(R.id.llHideOpt)
val Activity.llShareOpt: LinearLayout get() = findViewById(R.id.llShareOpt)
