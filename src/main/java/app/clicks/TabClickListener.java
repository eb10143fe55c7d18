/*
 * Click listener that runs one of four actions chosen by kind, casting target to the type each
 * case needs. Kind 0 opens the device settings from a FingerprintTab, and kind 1 invokes the
 * stored function c of an le.a_2. Kind 2 launches a coroutine, records a positive 'rate' answer
 * and marks the dialog before calling n0. Any other kind forwards the click to the screen's
 * listener when one is set.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.advancehelper.views.FingerprintTab;
import androidx.lifecycle.LifecycleOwnerKt;
import com.zipoapps.premiumhelper.util.k0_2;

import app.gallery.directories.j1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabClickListener implements View.OnClickListener {

    /**
     * Must match target's type: 0 needs FingerprintTab, 1 le.a_2, 2 vg.d and any other value gl.x;
     * a mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public TabClickListener(Object target, int kind) {
        this.kind   = kind;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FingerprintTab tab = (FingerprintTab) this.target;
                // The action string android.settings.SETTINGS opens the system's main settings
                // screen, started from the tab's context.
                tab.getContext().startActivity(new Intent("android.settings.SETTINGS"));
                break;
            }
            case 1: {
                le.a_2 owner = (le.a_2) this.target;
                owner.c.invoke();
                break;
            }
            case 2: {
                vg.d dialog = (vg.d) this.target;
                FragmentActivity activity = dialog.S();
                Bundle arguments = dialog.i;
                // A missing arguments bundle counts as false for rate_source.
                boolean fromRateSource = arguments != null && arguments.getBoolean("rate_source", false);
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; k0_2 gets the activity and the rate_source flag.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new k0_2(activity, null, fromRateSource));
                jg.k_2.y.getClass();
                // 'positive' is recorded first, then t0(5, "rate"), then the Rate_us_positive
                // event, all before q0 is set and n0 is called.
                jg.k_2.a_2.a().f.j("positive");
                dialog.t0(5, "rate");
                jg.k_2.a_2.a().h.r("Rate_us_positive", new Bundle[0]);
                dialog.q0 = true;
                dialog.n0();
                break;
            }
            default: {
                j1 screen = (gl.x) this.target;
                j1.a_2 listener = screen.Z;
                // Without a listener the click does nothing.
                if (listener != null) {
                    listener.e();
                }
                break;
            }
        }
    }
}
