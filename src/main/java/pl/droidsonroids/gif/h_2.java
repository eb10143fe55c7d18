/*
 * Abstract source of a GifInfoHandle, opened from an asset by name, a file path, a raw resource id
 * or a content Uri. Each subclass only stores its inputs at construction and opens the handle when
 * a() is called, so opening errors surface there and not in the constructor.
 */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

public abstract class h_2 {

    /**
     * Each call opens a new handle from the stored source.
     */
    public abstract GifInfoHandle a() throws IOException;

    public static final class a_2 extends h_2 {
        public final AssetManager a;
        public final String b;

        /**
         * assetName is looked up in the given AssetManager only when a() runs.
         */
        public a_2(AssetManager assetManager, String assetName) {
            this.a = assetManager;
            this.b = assetName;
        }

        @Override
        public final GifInfoHandle a() throws IOException {
            return new GifInfoHandle(this.a.openFd(this.b));
        }
    }

    public static final class b_2 extends h_2 {
        public final String a;

        public b_2(String filePath) {
            this.a = filePath;
        }

        @Override
        public final GifInfoHandle a() throws GifIOException {
            return new GifInfoHandle(this.a);
        }
    }

    public static final class c_2 extends h_2 {
        public final Resources a;
        public final int b;

        public c_2(Resources resources, int resourceId) {
            this.a = resources;
            this.b = resourceId;
        }

        @Override
        public final GifInfoHandle a() throws IOException {
            return new GifInfoHandle(this.a.openRawResourceFd(this.b));
        }
    }

    public static final class d extends h_2 {
        public final ContentResolver a;
        public final Uri b;

        public d(ContentResolver contentResolver, Uri uri) {
            this.a = contentResolver;
            this.b = uri;
        }

        @Override
        public final GifInfoHandle a() throws IOException {
            Uri uri = this.b;
            // file: Uris go straight to their path and skip the resolver.
            if ("file".equals(uri.getScheme())) {
                return new GifInfoHandle(uri.getPath());
            }
            // Other schemes are opened read-only through the resolver, and a null descriptor
            // becomes an IOException naming the Uri.
            AssetFileDescriptor openAssetFileDescriptor = this.a.openAssetFileDescriptor(uri, "r");
            if (openAssetFileDescriptor != null) {
                return new GifInfoHandle(openAssetFileDescriptor);
            }
            throw new IOException("Could not open AssetFileDescriptor for " + uri);
        }
    }
}
