/*
 * Drives a PIN pad screen through a small state machine held in mType: create (0), disable (1),
 * change (2), confirm (3) and unlock (4). Keyboard clicks build mPinCode up to getPinLength()
 * digits. When the dot ripple ends with a full code, onPinCodeInputed checks or stores it for the
 * current mode, then either moves to another mode or finishes with RESULT_OK. Fingerprint
 * listening is started from onResume, only in unlock mode on API 23 and above. A forgot link opens
 * a security-question dialog, and a correct answer there switches to create mode. Subclasses
 * supply onPinSuccess and onPinFailure and may override the layout, PIN length and texts.
 */
package sas.gallery.lock.managers;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.PreferenceUtils;
import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import app.base.BaseActivity;
import app.helpers.AppConfig;
import keyboard.KeyboardButton;
import pininput.PinInputListener;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import sas.gallery.lock.views.KeyboardView;
import sas.gallery.lock.views.PinCodeRoundView;

/**
 * Receives key and ripple callbacks as PinInputListener, clicks on its own views as
 * OnClickListener, and onAuthenticated and onError as FingerprintHelper.FingerprintCallback.
 */
@Keep
public abstract class AppLockActivity extends BaseActivity
        implements PinInputListener, View.OnClickListener, FingerprintHelper.FingerprintCallback {
    /**
     * Returned by getPinLength, which sets both the number of dots and the length at which a code
     * is checked.
     */
    private static final int DEFAULT_PIN_LENGTH = 4;
    public static final String TAG = AppLockActivity.class.getSimpleName();
    /**
     * Built from the simple class name, so it reads "AppLockActivity.actionCancelled".
     */
    public static final String ACTION_CANCEL = TAG + ".actionCancelled";
    /**
     * Points at the most recently created instance, set in onCreate, and is used as the Toast
     * context in create mode.
     */
    public static Activity activity = null;
    private static boolean isUnlockCalled = false;
    private AppConfig config;

    private ImageView iv_back, iv_blast, iv_more_app;
    private LinearLayout lout_toolbar;
    protected KeyboardView mKeyboardView;
    protected LockManager mLockManager;
    protected PinCodeRoundView mPinCodeRoundView;
    protected FingerprintHelper mFingerprintUiHelper;
    protected TextView mStepTextView;
    protected TextView mForgotTextView;
    protected ImageView mFingerprintImageView;
    protected TextView mFingerprintTextView;
    protected FingerprintManager mFingerprintManager;
    /**
     * Digits typed so far, as a string such as "129".
     */
    protected String mPinCode;
    /**
     * Holds the first entry while the confirm step waits for the same code again.
     */
    protected String mOldPinCode;
    /**
     * Starts as unlock and is replaced from the intent's "type" extra in initLayout.
     */
    protected int mType = 4;
    /**
     * Failure counter starting at 1: onPinFailure receives the current value before the increment,
     * and a success resets it to 1.
     */
    protected int mAttempts = 1;
    /**
     * Becomes true once disable mode accepts the PIN, which suppresses the wrong-pin toast.
     */
    Boolean isDisabledLock = false;
    /**
     * "LockTypeFake" selects the fake-vault PIN and preferences; any other value uses the app
     * vault.
     */
    String lockType = "LockTypeApp";

    /**
     * finish clears the app lock session only after this is set by onPinCodeSuccess.
     */
    private boolean isCodeSuccessful = false;
    private boolean is_closed = true;
    /**
     * Read from the intent; when true, a success resets the stored lock type and opens
     * MainActivity.
     */
    private boolean ChangePatternLock = false;
    /**
     * Set by onError; a tap on the fingerprint icon restarts listening only while this is true.
     */
    private boolean isAuthError = false;

    /**
     * Runs on every create. It needs config and mFingerprintImageView, so onCreate must set
     * both before calling it.
     */
    private void initLayout(Intent intent) {

        // The intent must carry extras, because getExtras is used without a null check.
        Bundle bundle = intent.getExtras();
        mType = bundle.getInt("type", 4);
        lockType = bundle.getString("LockType");
        if (lockType == null) {
            lockType = "LockTypeApp";
        }
        ChangePatternLock = bundle.getBoolean("ChangePatternLock");
        // The manager must be assigned before enableAppLockerIfDoesNotExist, which reads it.
        mLockManager = LockManager.getInstance();
        mPinCode = "";
        mOldPinCode = "";
        enableAppLockerIfDoesNotExist();
        // Resets the cancelled flag each time the screen is built.
        SharedPreferences.Editor editor = mLockManager.getAppLock().preferences.edit();
        editor.putBoolean("PIN_CHALLENGE_CANCELLED_PREFERENCE_KEY", false);
        editor.apply();
        mStepTextView = findViewById(R.id.pin_code_step_textview);
        mPinCodeRoundView = findViewById(R.id.pin_code_round_view);
        // Uses getPinLength so that a subclass override changes the dot count and the completion
        // check together.
        mPinCodeRoundView.setPinLength(getPinLength());
        mForgotTextView = findViewById(R.id.pin_code_forgot_textview);
        mForgotTextView.setOnClickListener(this);
        mKeyboardView = findViewById(R.id.pin_code_keyboard_view);
        mKeyboardView.setKeyboardButtonClickedListener(this);


        iv_back = findViewById(R.id.iv_back);
        iv_more_app = findViewById(R.id.iv_more_app);
        iv_blast = findViewById(R.id.iv_blast);

        iv_back.setOnClickListener(this);
        iv_more_app.setOnClickListener(this);

        // mFingerprintImageView was found in onCreate before this method runs.
        mFingerprintImageView.setOnClickListener(this);
        lout_toolbar = findViewById(R.id.lout_toolbar);
        RelativeLayout rel_main = findViewById(R.id.rel_main);
        TextView header = findViewById(R.id.txt_hesder);
        lout_toolbar.setVisibility(View.VISIBLE);

        // no toolbar while unlocking
        if (mType == 4) {
            // Unlock mode hides the toolbar, so back and more-app buttons are only reachable in
            // the other modes.
            lout_toolbar.setVisibility(View.GONE);
        } else {
            lout_toolbar.setVisibility(View.VISIBLE);
        }
        // unlocking or changing checks against the stored PIN
        if (mType == 4 || mType == 2) {
            // Loads the stored PIN of the chosen vault into the app lock, so checkPin in unlock
            // and change modes compares against the right code.
            if (lockType.equals("LockTypeFake")) {
                mLockManager.getAppLock().setPin(config.getFakeVaultPin());
            } else {
                mLockManager.getAppLock().setPin(config.getAppVaultPin());
            }

        }

        // apply updates the in-memory preferences at once, so the read below returns this launcher
        // icon id rather than -1.
        SharedPreferences.Editor logoEditor = mLockManager.getAppLock().preferences.edit();
        logoEditor.putInt("LOGO_ID_PREFERENCE_KEY", R.mipmap.ic_launcher);
        logoEditor.apply();

        int logoId = mLockManager.getAppLock().preferences.getInt("LOGO_ID_PREFERENCE_KEY", -1);
        ImageView logoImageView = findViewById(R.id.pin_code_logo_imageview);
        logoImageView.setVisibility(View.VISIBLE);
        logoImageView.setImageResource(logoId);

        mForgotTextView.setText(getForgotText());
        setForgotTextVisibility();
        setStepText();
    }

    /**
     * Shows the fingerprint icon and text and starts listening only in unlock mode on API 23+,
     * with hardware present, the helper reporting fingerprints available, and
     * FINGERPRINT_AUTH_ENABLED (default true). Every other case hides both views.
     */
    private void initLayoutForFingerprint() {

        if (mType == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            mFingerprintUiHelper = new FingerprintHelper(
                    mFingerprintManager, mFingerprintImageView, mFingerprintTextView, this);
            try {
                if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected() && mFingerprintUiHelper.isFingerprintAvailable()
                        && mLockManager.getAppLock().preferences.getBoolean("FINGERPRINT_AUTH_ENABLED_PREFERENCE_KEY", true)) {
                    mFingerprintImageView.setVisibility(View.VISIBLE);
                    mFingerprintTextView.setVisibility(View.VISIBLE);
                    mFingerprintUiHelper.startListening();
                    // A fresh listen clears any earlier error, so the icon tap does not restart it
                    // again.
                    isAuthError = false;
                } else {
                    mFingerprintImageView.setVisibility(View.GONE);
                    mFingerprintTextView.setVisibility(View.GONE);
                }
            } catch (SecurityException e) {
                Log.e(TAG, e.toString());
                mFingerprintImageView.setVisibility(View.GONE);
                mFingerprintTextView.setVisibility(View.GONE);
            }
        } else {
            mFingerprintImageView.setVisibility(View.GONE);
            mFingerprintTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the recovery dialog. A matching stored question and answer lets the user skip the old
     * PIN and set a new one.
     */
    private void selectSequrityStep() {
        // Single-element arrays let the anonymous listeners below write the selection that the
        // Done handler reads.
        final String[] Question = {""};
        final int[] seq_position = {0};
        final View view = getLayoutInflater().inflate(R.layout.dialog_set_security_question, null);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the close icon or Done dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        ImageView iv_close = dialog.findViewById(R.id.ivClose);
        EditText etSeqAns = dialog.findViewById(R.id.etSeqAns);
        Spinner spSecQue = dialog.findViewById(R.id.spSecQue);

        spSecQue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                Question[0] = (String) spSecQue.getSelectedItem();
                // Position 0 is treated by Done as no question chosen.
                seq_position[0] = spSecQue.getSelectedItemPosition();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvDone = dialog.findViewById(R.id.tvDone);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: question chosen, answer non-empty, answer at least 5
                // characters, then an exact match against the stored question and answer. For
                // example, "blue" is rejected for length before any comparison.
                if (seq_position[0] == 0) {
                    Toast.makeText(AppLockActivity.this, "Please select question", Toast.LENGTH_SHORT).show();
                } else if (etSeqAns.getText().toString().isEmpty()) {
                    Toast.makeText(AppLockActivity.this, "Please enter answer", Toast.LENGTH_SHORT).show();
                } else if (etSeqAns.getText().toString().length() < 5) {
                    Toast.makeText(AppLockActivity.this, "Please enter at least 5 character in answer", Toast.LENGTH_SHORT).show();
                } else if (Question[0].equals(config.prefs.getString("backup quesion", ""))
                        && etSeqAns.getText().toString().equals(config.prefs.getString("backup answer", ""))) {


                    Toast.makeText(AppLockActivity.this, "Matched successfully", Toast.LENGTH_SHORT).show();
                    // Switching to create mode makes the next full entry a new PIN. Fingerprint
                    // views are hidden because only unlock mode uses them.
                    mType = 0;
                    setStepText();
                    setForgotTextVisibility();
                    mFingerprintImageView.setVisibility(View.GONE);
                    mFingerprintTextView.setVisibility(View.GONE);
                    setPinCode("");
                    onPinCodeSuccess();
                    dialog.dismiss();

                } else {
                    // A mismatch closes the dialog; the user must tap the forgot link again to
                    // retry.
                    Toast.makeText(AppLockActivity.this, getString(R.string.msg_security_invalid), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        });


        dialog.show();
    }



    /**
     * Hidden for the fake vault. Otherwise it is shown when SHOW_FORGOT (default true) is set and
     * the mode is neither create nor confirm.
     */
    private void setForgotTextVisibility() {
        if (lockType.equals("LockTypeFake")) {
            mForgotTextView.setVisibility(View.GONE);
        } else {
            mForgotTextView.setVisibility(mLockManager.getAppLock().preferences.getBoolean("SHOW_FORGOT_PREFERENCE_KEY", true) &&
                    mType != 0 && mType != 3 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Registers this concrete subclass as the lock screen when the manager has no app lock yet.
     * Exceptions are logged and not rethrown.
     */
    public void enableAppLockerIfDoesNotExist() {
        try {
            if (mLockManager.getAppLock() == null) {
                mLockManager.enableAppLock(this, getCustomAppLockActivityClass());
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * The session is cleared only after a successful entry. Both paths use the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        if (isCodeSuccessful && mLockManager != null && mLockManager.getAppLock() != null) {
            mLockManager.getAppLock().clearSession();
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Lists every mode except unlock (4).
     */
    public List<Integer> getBackableTypes() {
        return Arrays.asList(2, 1, 0, 3);
    }

    /**
     * Substitutes the PIN length into the step string, e.g. type 0 with length 4 gives the create
     * text with 4. Any type outside 0–4 returns null.
     */
    public String getStepText(int type) {
        String stepText = null;

        if (type == 0) {
            stepText = getString(R.string.pin_code_step_create, getPinLength());

        } else if (type == 1) {
            stepText = getString(R.string.pin_code_step_disable, getPinLength());

        } else if (type == 2) {
            stepText = getString(R.string.pin_code_step_change, getPinLength());

        } else if (type == 4) {
            stepText = getString(R.string.pin_code_step_unlock);

        } else if (type == 3) {
            stepText = getString(R.string.pin_code_step_enable_confirm, getPinLength());

        }

        return stepText;
    }

    /**
     * A recognised fingerprint is handled like a correct PIN: RESULT_OK, success hooks, then
     * finish.
     */
    @Override
    public void onAuthenticated() {
        setResult(Activity.RESULT_OK);
        onPinCodeSuccess();
        finish();
    }

    /**
     * When the current or old lock type is "Pattern Lock", the whole task is closed instead of
     * returning RESULT_CANCELED to the caller.
     */
    @Override
    public void onBackPressed() {
        if (!config.getLockType().equals("Pattern Lock") && !config.getOldLockType().equals("Pattern Lock")) {
            setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
        } else {
            finishAffinity();
        }


    }

    @Override
    public void onClick(View view) {
        if (view == mForgotTextView) {
            selectSequrityStep();
        } else if (view == iv_back) {
            if (!config.getLockType().equals("Pattern Lock") && !config.getOldLockType().equals("Pattern Lock")) {
                onBackPressed();
            } else {
                finishAffinity();
            }
        } else if (view == iv_more_app) {
            // The more-app icon is swapped for iv_blast, whose background must be an
            // AnimationDrawable for the cast below.
            is_closed = false;
            iv_more_app.setVisibility(View.GONE);
            iv_blast.setVisibility(View.VISIBLE);

            AnimationDrawable frameAnimation = (AnimationDrawable) iv_blast.getBackground();
            frameAnimation.start();
        } else if (view == mFingerprintImageView) {
            // Restarts fingerprint listening only after onError has reported a failure.
            if (mFingerprintUiHelper != null && isAuthError) {
                isAuthError = false;
                mFingerprintUiHelper.stopListening();
                initLayoutForFingerprint();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(getContentView());
        // config and the fingerprint views must be set before initLayout, which uses them.
        activity = this;
        config = new AppConfig(this);
        mFingerprintImageView = findViewById(R.id.pin_code_fingerprint_imageview);
        mFingerprintTextView = findViewById(R.id.pin_code_fingerprint_textview);

        initLayout(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Once getPinLength digits are entered, further keys, including clear, are ignored until the
     * code is checked and reset. For example, "12" plus 5 gives "125", and clear on "125" gives
     * "12".
     */
    @Override
    public void onKeyboardClick(KeyboardButton keyboardButton) {

        if (mPinCode.length() < getPinLength()) {

            int buttonValue = keyboardButton.getButtonValue();

            if (buttonValue == KeyboardButton.BUTTON_CLEAR.getButtonValue()) {

                if (!mPinCode.isEmpty()) {

                    setPinCode(mPinCode.substring(0, mPinCode.length() - 1));

                } else {
                    setPinCode("");
                }

            } else {
                setPinCode(mPinCode + String.valueOf(buttonValue));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // In disable mode, leaving the screen acts like pressing back.
        if (mType == 1) {
            onBackPressed();
        }
        // Stops the fingerprint sensor while paused; onResume starts it again.
        if (null != mFingerprintUiHelper) {
            mFingerprintUiHelper.stopListening();
        }
    }


    public void onPinCodeError() {

        // The first failure calls onPinFailure(1) and leaves mAttempts at 2.
        onPinFailure(mAttempts++);
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                // Clears the entry and its dots so the next key starts a new code.
                mPinCode = "";
                mPinCodeRoundView.setFilledDots(mPinCode.length());
                // play shake animation on the keyboard for wrong attempts
                final Animation animShake = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.shake_lock);
                // Disable mode shows a toast instead of shaking, unless the disable has already
                // succeeded.
                if (mType != 1) {
                    mKeyboardView.startAnimation(animShake);
                }
                if (mType == 1) {
                    if (isDisabledLock == false) {
                        Toast.makeText(AppLockActivity.this, "You entered wrong pin", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Acts on a complete code by mode. Create stores it and moves to confirm. Confirm saves it or
     * returns to create. Change verifies the old PIN and then moves to create. Disable and unlock
     * verify the PIN and finish.
     */
    public void onPinCodeInputed() {
        switch (mType) {
            // confirm the new PIN
            case 3:
                // On a match the PIN is written to the fake-vault or app-vault preference and set
                // on the app lock. On a mismatch both entries are discarded and the flow restarts
                // at create.
                if (mPinCode.equals(mOldPinCode)) {
                    setResult(Activity.RESULT_OK);
                    if (lockType.equals("LockTypeFake")) {
                        config.prefs.edit().putBoolean("isEnableFakeVault", true).apply();
                        PreferenceUtils.putString(config.prefs, "FakeVaultAppLock", mPinCode);
                    } else {
                        config.setAppLockEnabled(true);
                        PreferenceUtils.putString(config.prefs, "AppVaultAppLock", mPinCode);
                    }
                    mLockManager.getAppLock().setPin(mPinCode);
                    onPinCodeSuccess();
                    finish();
                    break;
                } else {
                    mOldPinCode = "";
                    setPinCode("");
                    mType = 0;
                    setStepText();
                    setForgotTextVisibility();
                    onPinCodeError();
                }

                break;
            // create a new PIN
            case 0:
                // A new PIN equal to the other vault's PIN is refused. For example, creating a
                // fake-vault PIN "1234" while the app vault uses "1234" shows the toast, clears
                // the entry and stays in create mode.
                if (config.getAppVaultPin().equals(mPinCode) && lockType.equals("LockTypeFake")) {
                    Toast.makeText(activity, "App Lock and Fake Vault Lock must be different ", Toast.LENGTH_SHORT).show();
                    mPinCode = "";
                    mPinCodeRoundView.setFilledDots(mPinCode.length());
                    break;
                } else if (config.getFakeVaultPin().equals(mPinCode) && !lockType.equals("LockTypeFake")) {
                    Toast.makeText(activity, "App Lock and Fake Vault Lock must be different ", Toast.LENGTH_SHORT).show();
                    mPinCode = "";
                    mPinCodeRoundView.setFilledDots(mPinCode.length());
                    break;
                } else {
                    // The first entry is kept for the confirm step.
                    mOldPinCode = mPinCode;
                    setPinCode("");
                    mType = 3;
                    setStepText();
                    setForgotTextVisibility();
                }

                break;
            // check the old PIN before creating a new one
            case 2:
                // A correct old PIN moves to create mode without finishing, so the user enters a
                // new PIN next.
                if (mLockManager.getAppLock().checkPin(mPinCode)) {
                    mType = 0;
                    setStepText();
                    setForgotTextVisibility();
                    setPinCode("");
                    onPinCodeSuccess();
                } else {
                    onPinCodeError();
                }
                break;
            // disable the lock
            case 1:
                // Clears the stored PIN with null and turns off both the app lock and the
                // change-pattern flag before finishing.
                if (mLockManager.getAppLock().checkPin(mPinCode)) {
                    isDisabledLock = true;
                    setResult(Activity.RESULT_OK);
                    mLockManager.getAppLock().setPin(null);
                    config.setChangePatternLock(false);
                    config.setAppLockEnabled(false);
                    onPinCodeSuccess();
                    finish();
                    break;
                } else {
                    onPinCodeError();
                }
                break;
            // unlock
            case 4:
                // A wrong code falls through to onPinCodeError; a correct one finishes with
                // RESULT_OK.
                if (mLockManager.getAppLock().checkPin(mPinCode)) {
                    setResult(Activity.RESULT_OK);
                    onPinCodeSuccess();
                    finish();
                    break;
                }
                onPinCodeError();
                break;
        }
    }

    /**
     * Reports the attempt count to the subclass before resetting it to 1.
     */
    public void onPinCodeSuccess() {
        isCodeSuccessful = true;
        onPinSuccess(mAttempts);
        mAttempts = 1;
        // Clears the stored lock type and old lock type and starts MainActivity; this activity is
        // not finished here.
        if (ChangePatternLock) {

            config.setAppLockEnabled(true);
            config.setChangePatternLock(true);
            PreferenceUtils.putString(config.prefs, "lock_type", "");
            config.prefs.edit().putString("IS_OLD_Lock_Type", "").apply();
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);

        }
    }

    /**
     * Fingerprint setup depends on the "is_fingerprint_enable" preference, and runs again after
     * every pause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (config.prefs.getBoolean("is_fingerprint_enable", false)) {
            initLayoutForFingerprint();
        } else {
            mFingerprintImageView.setVisibility(View.GONE);
            mFingerprintTextView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRippleAnimationEnd() {

        // The code is checked only when the ripple ends on a full entry, so partial entries never
        // reach onPinCodeInputed.
        if (mPinCode.length() == getPinLength()) {
            onPinCodeInputed();
        }
    }

    /**
     * Every change to the entry goes through here so the dots always match its length.
     */
    public void setPinCode(String pinCode) {
        mPinCode = pinCode;
        mPinCodeRoundView.setFilledDots(mPinCode.length());
    }

    private void setStepText() {
        mStepTextView.setText(getStepText(mType));
    }

    public int getContentView() {
        return R.layout.activity_pin_code;
    }

    /**
     * Returns the runtime subclass, which enableAppLockerIfDoesNotExist registers as the lock
     * screen.
     */
    public Class<? extends AppLockActivity> getCustomAppLockActivityClass() {
        return (Class<? extends AppLockActivity>) getClass();
    }

    public String getForgotText() {
        return getString(R.string.pin_code_forgot_text);
    }

    /**
     * Subclasses may override this; the dot view and the completion check both follow it.
     */
    public int getPinLength() {
        return DEFAULT_PIN_LENGTH;
    }

    public int getType() {
        return mType;
    }

    /**
     * Called with the failure count before the counter is incremented.
     */
    public abstract void onPinFailure(int attempts);

    /**
     * Called with the failure count so far, before it is reset to 1.
     */
    public abstract void onPinSuccess(int attempts);

    @Override
    public void onError() {
        isAuthError = true;
    }
}
