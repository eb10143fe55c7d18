// Stand-in for Firebase Messaging's notification image download (not served on Maven Central): a, the blocking
// download of the image at its URL.
package uc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class s_2 {
    private final URL url;

    public s_2(URL url) {
        this.url = url;
    }

    public Bitmap a() throws IOException {
        try (InputStream in = url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            return bitmap;
        }
    }
}
