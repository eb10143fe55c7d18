/*
 * Handles three clicks by caseIndex: digit 3 on the PIN pad, a purchase tap on the premium
 * relaunch screen, and choosing automatic track selection in the video player. The purchase branch
 * logs the click, then launches a coroutine in the activity's lifecycle scope, so the job is tied
 * to that activity's lifecycle. The track branch edits the player's track selector parameters,
 * then updates the settings list text and closes the popup.
 */
package app.clicks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.advancehelper.views.PinTab;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import kotlinx.coroutines.BuildersKt;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import jg.PremiumHelper;
import app.premium.ProductInfo;

import app.promo.PremiumCheckJob;

import sas.gallery.R;
import sas.gallery.videoplayer.VideoPlayerActivity2;

public final class PremiumClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public PremiumClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("3");
                return;
            }
            case 1: {
                RelaunchPremiumActivity activity = (RelaunchPremiumActivity) this.target;
                ProductInfo product = activity.product;
                // With no product loaded the tap does nothing: nothing is logged and no coroutine
                // is launched.
                if (product != null) {
                    PremiumHelper premiumHelper = activity.premiumHelper;
                    String source = activity.source;
                    premiumHelper.analytics.logPurchaseClick(source, product.sku);
                    // The coroutine starts right away in default start mode with no extra context
                    // elements.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PremiumCheckJob(activity, null));
                }
                return;
            }
            default: {
                VideoPlayerActivity2.TrackOptionItem item = (VideoPlayerActivity2.TrackOptionItem) this.target;
                // activity is the player activity that owns this option.
                VideoPlayerActivity2 player = item.activity;
                DefaultTrackSelector trackSelector = player.trackSelector;
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    // Clearing the overrides on each renderer this option covers returns those
                    // renderers to the selector's automatic choice.
                    for (int i = 0; i < item.rendererIndices.size(); i++) {
                        builder.clearSelectionOverrides(item.rendererIndices.get(i).intValue());
                    }
                    // setParameters takes the builder and applies all of the cleared overrides at
                    // once.
                    player.trackSelector.setParameters(builder);
                }
                String string = player.getResources().getString(R.string.exo_track_selection_auto);
                // The second settings row's subtitle is set to the auto label; this and the
                // dismiss below run even when there is no track selector.
                player.settingsAdapter.subTexts[1] = string;
                player.settingsPopup.dismiss();
            }
        }
    }
}
