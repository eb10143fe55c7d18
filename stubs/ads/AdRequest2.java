// Stand-in for Google Mobile Ads' AdRequest and its builder (not served).
package ads;

import android.os.Bundle;

public class AdRequest2 {
    public final Bundle extras;

    public AdRequest2(AdRequestBuilder builder) {
        this.extras = builder.extras;
    }

    public static class AdRequestBuilder {
        Bundle extras;

        public AdRequestBuilder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }
    }
}
