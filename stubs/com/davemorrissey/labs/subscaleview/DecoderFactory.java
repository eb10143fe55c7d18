// Stand-in for the root-package DecoderFactory of the subsampling-scale-image-view fork the app was built with
// (the fork is not served): the served library's decoder factory, made without checked exceptions.
package com.davemorrissey.labs.subscaleview;

public interface DecoderFactory<T> extends com.davemorrissey.labs.subscaleview.decoder.DecoderFactory<T> {
    @Override
    T make();
}
