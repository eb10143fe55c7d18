/*
 * Runs a search on every text change, using the fragment that fills the home pager's current page.
 */
package app.gallery.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.directories.AlbumsFragment;
import app.gallery.directories.DirectoriesFragment;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;

/**
 * Filters the fragment on the current home page with the typed search text.
 */

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    /**
     * SearchTextWatcher constructor.
     *
     * @param activity the activity whose current page is searched.
     */
    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        // The fragment is looked up on each keystroke, so switching pages moves the search to the
        // new page's fragment.
        final Fragment item = activity.getPagerAdapter().getItem(((ViewPager2) activity.findCachedView(R.id.viewPagerHome)).getCurrentItem());

        // Each fragment type searches its own items with the typed text and the fixed value 4; a
        // fragment of any other type ignores the text.
        if(item instanceof DirectoriesFragment){
            DirectoriesFragment fragment = (DirectoriesFragment) item;
            DirectoriesFragment.search(fragment, fragment.items, String.valueOf(s), 4);
        }

        if (item instanceof AlbumsFragment) {
            AlbumsFragment fragment = (AlbumsFragment) item;
            AlbumsFragment.search(fragment, fragment.items, String.valueOf(s), 4);
        }
    }


    /**
     * Nothing runs before or after a change; all filtering happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
