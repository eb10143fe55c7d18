package cache;

import kotlin.jvm.internal.Intrinsics;

import zi.d0_2;
import zi.z;

public final class CacheStrategy {
    public final z request;

    public final d0_2 response;

    public CacheStrategy(z request, d0_2 response) {
        this.request = request;
        this.response = response;
    }

    public static final class Checker {
        /** Returns true if {@code response} can be stored to later serve another request. */
        public static boolean isCacheable(z request, d0_2 response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(request, "request");
            // Uncacheable response codes are never stored.
            switch (response.f) {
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
                // header is present, response.a().c is not -1, or response.a().f or .e is set.
                // Otherwise they fall into default.
                case 302:
                case 307:
                    // These codes can only be cached with the right response headers.
                    if (d0_2.b(response, "Expires") != null
                            || response.a().c != -1
                            || response.a().f
                            || response.a().e) {
                        break;
                    }
                    // Fall-through.
                default:
                    // All other codes cannot be cached.
                    return false;
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            if (response.a().b) {
                return false;
            }
            // The request's parsed value is built from request.c once and stored back on the
            // request, so later calls reuse it.
            zi.d requestCacheControl = request.f;
            if (requestCacheControl == null) {
                int n = zi.d.n;
                requestCacheControl = zi.d.b_2.b(request.c);
                request.f = requestCacheControl;
            }
            // Even a response that passed every check above is rejected when the request's b flag
            // is set.
            return !requestCacheControl.b;
        }
    }
}
