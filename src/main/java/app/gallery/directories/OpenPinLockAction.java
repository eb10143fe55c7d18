/*
 * Action that launches CustomPinActivity with type 0 for a result under request code 501. The
 * answer arrives in the VaultFragment's activity-result handling for that code.
 */
package app.gallery.directories;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.lock.activity.CustomPinActivity;

public final class OpenPinLockAction extends Lambda implements Function0 {
    public final VaultFragment fragment;

    public OpenPinLockAction(VaultFragment vaultFragment) {
        super(0);
        this.fragment = vaultFragment;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.fragment.requireActivity(), CustomPinActivity.class);
        intent.putExtra("type", 0);
        // The null third argument means no launch options bundle.
        this.fragment.startActivityForResult(intent, 501, null);
        return Unit.INSTANCE;
    }

}
