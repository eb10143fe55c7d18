package wl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder

/**
 * Decodes the tiles of the deep-zoom view: full colour with the highest quality setting, else the
 * lighter RGB_565. The screen size and the tile density are the view's business; the factory hands them
 * on as the photo page knew them.
 */
class ImageRegionDecoder(showHighestQuality: Boolean, val screenWidth: Int, val screenHeight: Int, val minTileDpi: Int) :
    com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder {
    private val decoder = SkiaImageRegionDecoder(if (showHighestQuality) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)

    override fun init(context: Context, uri: Uri): Point = decoder.init(context, uri)

    override fun decodeRegion(sRect: Rect, sampleSize: Int): Bitmap = decoder.decodeRegion(sRect, sampleSize)

    override fun isReady() = decoder.isReady

    override fun recycle() = decoder.recycle()
}
