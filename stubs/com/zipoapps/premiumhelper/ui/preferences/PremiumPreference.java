// Stand-in for the premium helper's premium-only preference (com.zipoapps premium helper, not served): its
// click goes through the app build's handler com.applovin.exoplayer2.a.j0_2, which opens the premium offer
// while the preference is locked (no purchase active) and else runs the preference's own click listener.
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.applovin.exoplayer2.a.j0_2;

import jg.PremiumHelper;

public class PremiumPreference extends Preference {
    /** The key, naming the place the offer is opened from. */
    public String m;
    /** The preference's own click listener. */
    public Preference.OnPreferenceClickListener Q;

    public PremiumPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = getKey();
        super.setOnPreferenceClickListener(new j0_2(this, 1, context));
    }

    public PremiumPreference(Context context) {
        this(context, null);
    }

    /** Locked while no premium purchase is active. */
    public boolean C() {
        return !PremiumHelper.a_2.a().hasActivePurchase();
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        m = key;
    }

    @Override
    public void setOnPreferenceClickListener(Preference.OnPreferenceClickListener listener) {
        Q = listener;
    }
}
