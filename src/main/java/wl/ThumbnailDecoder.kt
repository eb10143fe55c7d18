package wl

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.signature.ObjectKey
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder

/**
 * Decodes the whole picture for the deep-zoom view through Glide, under the medium's signature so the
 * cached picture is used. Glide turns it upright by its EXIF orientation while the view turns it by
 * the same degrees itself, so it is turned back first.
 */
class ThumbnailDecoder(private val degrees: Int, private val signature: String) : ImageDecoder {
    override fun decode(context: Context, uri: Uri): Bitmap {
        var request = Glide.with(context).asBitmap().load(uri).signature(ObjectKey(signature))
        if (degrees != 0) {
            request = request.transform(Rotate(-degrees))
        }
        return request.submit().get()
    }
}
