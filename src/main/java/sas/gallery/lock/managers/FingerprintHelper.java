/*
 * Runs one fingerprint check at a time for the lock screen, mirrors its progress into the icon's
 * alpha and the status text, and reports the outcome through FingerprintCallback. startListening
 * opens a check with a fresh CancellationSignal. That field is non-null exactly while a check is
 * live, and stopListening, success and error each clear it, which is how onAuthenticationError
 * tells a requested stop from a real failure.
 */
package sas.gallery.lock.managers;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import sas.gallery.R;

/**
 * Listens for a fingerprint on the lock screen and shows its state in the given icon and text.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    public interface FingerprintCallback {
        void onAuthenticated();

        void onError();
    }

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView status;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;

    public FingerprintHelper(FingerprintManager fingerprintManager, ImageView icon, TextView status,
                             FingerprintCallback callback) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.status = status;
        this.callback = callback;
    }

    public boolean isFingerprintAvailable() {
        // Needs both the hardware and at least one enrolled print; without them startListening
        // returns at once and leaves the icon and text unchanged.
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintAuthAvailable() {
        return isFingerprintAvailable();
    }

    public void startListening() {
        if (!isFingerprintAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        icon.setAlpha(1f);
        status.setText(R.string.pin_code_fingerprint_text);
        // No crypto object, no flags and no handler are passed, so this only verifies who the user
        // is.
        fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // The field is cleared before cancel, so the error callback raised by the cancel finds
            // it null and does nothing.
            CancellationSignal signal = cancellationSignal;
            cancellationSignal = null;
            signal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // a cancel by stopListening is no error
        if (cancellationSignal != null) {
            cancellationSignal = null;
            icon.setAlpha(0.5f);
            status.setText(errString);
            callback.onError();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        status.setText(helpString);
    }

    /**
     * A print that did not match; the check stays open, so the user can try again without calling
     * startListening.
     */
    @Override
    public void onAuthenticationFailed() {
        status.setText(R.string.pin_code_fingerprint_not_recognized);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        cancellationSignal = null;
        status.setText(R.string.pin_code_fingerprint_success);
        callback.onAuthenticated();
    }
}
