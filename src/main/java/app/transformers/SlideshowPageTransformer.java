package app.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The slideshow's fade: pages stay in place and cross-fade. */
public final class SlideshowPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
