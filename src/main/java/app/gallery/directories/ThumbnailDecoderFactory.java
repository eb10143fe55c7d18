/*
 * Decoder factory that builds a ThumbnailDecoder each time the subsampling view asks for one. It
 * uses the fixed position and the current medium's signature.
 */
package app.gallery.directories;

import com.davemorrissey.labs.subscaleview.DecoderFactory;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.models.Medium;
import wl.ThumbnailDecoder;

public final class ThumbnailDecoderFactory implements DecoderFactory {
    public final ImagePageFragment owner;
    public final int position;

    public ThumbnailDecoderFactory(int position, ImagePageFragment imagePageFragment) {
        this.position = position;
        this.owner = imagePageFragment;
    }

    @Override
    public final Object make() {
        Medium medium = this.owner.medium;
        // The medium is a late-initialized fragment property, so make throws if it is still unset.
        if (medium == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMedium");
            throw null;
        }
        return new ThumbnailDecoder(this.position, medium.getSignature());
    }
}
