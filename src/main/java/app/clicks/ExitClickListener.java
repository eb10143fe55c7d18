package app.clicks;

import android.view.KeyEvent;
import android.view.View;

import com.advancehelper.views.PinTab;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import com.zipoapps.premiumhelper.util.LinkUtils;

import app.config.AdPlacements;

import jg.PremiumHelper;

import sas.gallery.activity.RecoverPhotoDateWiseActivity;
import sas.gallery.activity.SettingsActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int caseIndex;

    public ExitClickListener(KeyEvent.Callback target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("2");
                return;
            }
            case 1:
                ((RelaunchPremiumActivity) this.target).finish();
                return;
            case 2:
                ((RecoverPhotoDateWiseActivity) this.target).onBackPressed();
                return;
            // Any caseIndex other than 0 to 2 lands here; the URL comes from the SETTINGS_LINK
            // entry of the premium helper configuration.
            default: {
                SettingsActivity activity = (SettingsActivity) this.target;
                LinkUtils.open(activity,
                        PremiumHelper.Companion.getInstance().configuration.get(AdPlacements.SETTINGS_LINK));
            }
        }
    }
}
