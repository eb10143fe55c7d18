package cache;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {
    public final Request request;

    public final Response response;

    public CacheStrategy(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static final class Checker {
        /** Returns true if {@code response} can be stored to later serve another request. */
        public static boolean isCacheable(Request request, Response response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(request, "request");
            // Uncacheable response codes are never stored.
            switch (response.code()) {
                case 200:
                case 203:
                case 204:
                case 300:
                case 301:
                case 404:
                case 405:
                case 410:
                case 414:
                case 501:
                case 308:
                    // These codes can be cached unless headers forbid it.
                    break;

                // These two codes break out of the switch if any one of these holds: an Expires
                // header is present, the max-age is not -1, or the response is public or private.
                // Otherwise they fall into default.
                case 302:
                case 307:
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") != null
                            || response.cacheControl().maxAgeSeconds() != -1
                            || response.cacheControl().isPublic()
                            || response.cacheControl().isPrivate()) {
                        break;
                    }
                    // Fall-through.
                default:
                    // All other codes cannot be cached.
                    return false;
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            if (response.cacheControl().noStore()) {
                return false;
            }
            // The request's parsed value is built from its headers once and stored back on the
            // request, so later calls reuse it.
            CacheControl requestCacheControl = request.cacheControl();
            // Even a response that passed every check above is rejected when the request says
            // no-store.
            return !requestCacheControl.noStore();
        }
    }
}
