/*
 * Factory the subsampling view calls to create region decoders. Each decoder gets the tiling flag
 * and sample size fixed here and the fragment's size limits.
 */
package app.gallery.directories;

import com.davemorrissey.labs.subscaleview.DecoderFactory;

import wl.ImageRegionDecoder;

public final class ImageRegionDecoderFactory implements DecoderFactory {

    public final boolean tiling;

    public final ImagePageFragment owner;

    public final int sampleSize;

    public ImageRegionDecoderFactory(boolean tiling, ImagePageFragment imagePageFragment, int sampleSize) {
        this.tiling = tiling;
        this.owner = imagePageFragment;
        this.sampleSize = sampleSize;
    }

    @Override
    public final Object make() {
        ImagePageFragment imagePageFragment = this.owner;
        // maxWidth and maxHeight are read at each make call, so later changes on the fragment
        // apply to new decoders.
        return new ImageRegionDecoder(this.tiling, imagePageFragment.maxWidth, imagePageFragment.maxHeight, this.sampleSize);
    }
}
