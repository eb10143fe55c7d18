/*
 * Drives the PIN screen through its modes, which the "type" extra selects: 0 creates a PIN that is
 * entered twice, 1 turns the lock off after the right PIN, 2 checks the current PIN before a new
 * one is created, and 4 unlocks. With the "LockType" extra set to "LockTypeFake", creation sets
 * the fake vault PIN instead of the app one. Both PINs live in the preferences that AppConfig
 * reads, and setPins writes them directly. Digits are clicked one at a time, and the looper is
 * advanced after each click, so work the screen posts runs before the next key. The static lock
 * singletons are cleared before each test, so no lock carries over from an earlier one.
 */
package sas.gallery.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import app.base.BaseActivity;
import app.dialogs.SecurityQuestionDialog;
import app.helpers.AppConfig;
import app.vault.ui.ConfirmUnfavouriteDialog;
import kotlin.Unit;
import sas.gallery.R;
import sas.gallery.lock.activity.CustomPinActivity;
import sas.gallery.lock.managers.LockManager;
import sas.gallery.lock.managers.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class CustomPinActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppConfig config = new AppConfig(context);
    /**
     * Index i holds the button for digit i, so subtracting '0' from a digit character picks its
     * key.
     */
    private static final int[] KEYS = {R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2,
            R.id.pin_code_button_3, R.id.pin_code_button_4, R.id.pin_code_button_5, R.id.pin_code_button_6,
            R.id.pin_code_button_7, R.id.pin_code_button_8, R.id.pin_code_button_9};

    @Before
    public void forgetTheLockOfTheLastTest() {
        // Both fields hold static instances. Without this reset, the lock built by an earlier test
        // would still be in use.
        LockSettings.instance = null;
        LockManager.appLock = null;
    }

    /** Opens the PIN screen with the extras the vault sends (type, LockType). */
    private CustomPinActivity open(int type, String lockType) {
        Intent intent = new Intent(context, CustomPinActivity.class).putExtra("type", type);
        // Without LockType the screen works on the app vault PIN.
        if (lockType != null) intent.putExtra("LockType", lockType);
        return Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
    }

    private static void type(Activity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            // For example, '7' minus '0' is 7, which picks pin_code_button_7.
            screen.findViewById(KEYS[digit - '0']).performClick();
            // Advancing the clock by 200 ms after each key lets delayed work run, such as the
            // handling of a full entry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static boolean shaken(Activity screen) {
        View keypad = screen.findViewById(R.id.pin_code_keyboard_view);
        // A wrong entry is shown by animating the keypad, so any animation recorded on it counts
        // as a shake.
        return !shadowOf(keypad).getAnimations().isEmpty();
    }

    private static String step(Activity screen) {
        return ((TextView) screen.findViewById(R.id.pin_code_step_textview)).getText().toString();
    }

    private void setPins(String app, String fake) {
        // apply() changes the in-memory preferences at once, so a screen opened right afterwards
        // reads the new PINs.
        config.prefs.edit().putString("AppVaultAppLock", app).putString("FakeVaultAppLock", fake).apply();
    }

    private static void answer(int question, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spSecQue)).setSelection(question);
        // Idling delivers the spinner's selection callback before the answer is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.etSeqAns)).setText(text);
        // Done checks the answer. A short answer is refused with a toast, and an accepted one is
        // saved before the dialog's callback runs.
        dialog.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSecurityAnswerIsSavedThenThePinIsAskedTwiceSavedAndTheLockTurnedOn() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The callback is meant to start PIN creation with request code 501 once the answer has
        // been accepted.
        new SecurityQuestionDialog(host, () -> {
            host.startActivityForResult(new Intent(host, CustomPinActivity.class).putExtra("type", 0), 501);
            return Unit.INSTANCE;
        });
        answer(1, "Rex");
        // "Rex" has three characters, below the minimum of five the toast asks for, so nothing is
        // saved. "Rex the dog" has eleven and is accepted.
        assertEquals("Please enter at least 5 character in answer", ShadowToast.getTextOfLatestToast());
        assertEquals("", config.prefs.getString("backup answer", ""));
        answer(1, "Rex the dog");
        assertEquals(context.getResources().getStringArray(R.array.security_questions)[1],
                config.prefs.getString("backup quesion", ""));
        assertEquals("Rex the dog", config.prefs.getString("backup answer", ""));

        // Takes the request the callback started from the host, and builds the PIN screen from
        // that same intent.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(501, request.requestCode);
        CustomPinActivity screen = Robolectric.buildActivity(CustomPinActivity.class, request.intent).setup().get();
        assertNull(screen.getSupportActionBar());
        assertEquals("Create a 4-digit PIN", step(screen));
        type(screen, "1234");
        assertEquals("Enter your 4-digit PIN again", step(screen));
        // A matching second entry finishes the screen with RESULT_OK, stores the PIN and turns the
        // lock on.
        type(screen, "1234");

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("1234", config.getAppVaultPin());
        assertTrue(config.isAppLockEnabled());
    }

    @Test
    public void aConfirmationThatDiffersStartsTheCreationOver() {
        CustomPinActivity screen = open(0, null);
        type(screen, "1234");
        // A different second entry goes back to the creation step, shakes the keypad and stores
        // nothing.
        type(screen, "4321");
        assertEquals("Create a 4-digit PIN", step(screen));
        assertTrue(shaken(screen));
        assertFalse(screen.isFinishing());
        assertEquals("", config.getAppVaultPin());
    }

    @Test
    public void unlockTakesTheRightPinAndShakesAtAWrongOne() {
        setPins("1234", "");
        CustomPinActivity screen = open(4, null);
        assertEquals("Enter your PIN", step(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.lout_toolbar).getVisibility());

        // Three digits are not yet a full PIN, so nothing is checked. The fourth digit makes 1111,
        // which is wrong and shakes the keypad.
        type(screen, "111");
        assertFalse(shaken(screen));
        type(screen, "1");
        assertFalse(screen.isFinishing());
        assertTrue(shaken(screen));

        type(screen, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotAsksTheSecurityQuestionAndARightAnswerLetsANewPinBeMade() {
        setPins("1234", "");
        String question = context.getResources().getStringArray(R.array.security_questions)[2];
        config.prefs.edit().putString("backup quesion", question).putString("backup answer", "Lisbon").apply();
        CustomPinActivity screen = open(4, null);

        screen.findViewById(R.id.pin_code_forgot_textview).performClick();
        // The saved question is at index 2, so choosing index 3 with the right answer is refused,
        // and the screen stays on unlock.
        answer(3, "Lisbon");
        assertEquals(context.getString(R.string.msg_security_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("Enter your PIN", step(screen));

        screen.findViewById(R.id.pin_code_forgot_textview).performClick();
        answer(2, "Lisbon");
        // The right question and answer move the screen to creation, and the new PIN replaces
        // 1234.
        assertEquals("Create a 4-digit PIN", step(screen));
        type(screen, "2580");
        type(screen, "2580");
        assertEquals("2580", config.getAppVaultPin());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void changeChecksTheOldPinThenMakesTheNewOne() {
        setPins("1234", "");
        CustomPinActivity screen = open(2, null);
        assertEquals("Enter your current 4-digit PIN", step(screen));
        // A wrong current PIN keeps the screen on the same step.
        type(screen, "9999");
        assertEquals("Enter your current 4-digit PIN", step(screen));

        // The right current PIN leads to creation, where the new PIN is typed twice.
        type(screen, "1234");
        type(screen, "5678");
        type(screen, "5678");
        assertEquals("5678", config.getAppVaultPin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void disableWithTheRightPinTurnsTheLockOff() {
        // This PIN is made through the screen itself rather than setPins, so the lock is also
        // turned on before the disable screen opens.
        CustomPinActivity create = open(0, null);
        type(create, "1234");
        type(create, "1234");
        CustomPinActivity screen = open(1, null);
        type(screen, "1111");
        assertEquals("You entered wrong pin", ShadowToast.getTextOfLatestToast());
        type(screen, "1234");

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(config.isAppLockEnabled());
        // Once the lock is off, the lock manager's app lock no longer accepts the old PIN.
        assertFalse(LockManager.getInstance().getAppLock().checkPin("1234"));
    }

    @Test
    public void aPinEqualToTheOtherLocksPinIsRefused() {
        // Only the fake vault PIN is set. The app PIN is refused when it equals the fake PIN, and
        // the fake screen below refuses a PIN equal to the app PIN. Both screens stay on creation.
        setPins("", "1111");
        CustomPinActivity app = open(0, null);
        type(app, "1111");
        assertEquals("App Lock and Fake Vault Lock must be different ", ShadowToast.getTextOfLatestToast());
        assertEquals("Create a 4-digit PIN", step(app));

        setPins("2222", "");
        CustomPinActivity fake = open(0, "LockTypeFake");
        type(fake, "2222");
        assertEquals("Create a 4-digit PIN", step(fake));
        assertFalse(fake.isFinishing());
    }

    @Test
    public void theFakeVaultPromptOpensTheScreenThatMakesTheFakeVaultPin() {
        setPins("1234", "");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The callback receives true when the done button is pressed, and only then is fake vault
        // creation started.
        new ConfirmUnfavouriteDialog(host, isPositive -> {
            if (isPositive) host.startActivityForResult(new Intent(host, CustomPinActivity.class)
                    .putExtra("type", 0).putExtra("LockType", "LockTypeFake"), 501);
        });
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.msg_enable_fake_vault),
                ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.findViewById(R.id.tvDone).performClick();
        // Pressing done also closes the prompt.
        assertFalse(prompt.isShowing());

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        CustomPinActivity screen = Robolectric.buildActivity(CustomPinActivity.class, started).setup().get();
        // The forgot link is hidden while the fake vault PIN is being created.
        assertEquals(View.GONE, screen.findViewById(R.id.pin_code_forgot_textview).getVisibility());
        type(screen, "2468");
        type(screen, "2468");

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The fake PIN is stored under its own key and the fake vault flag is set, while the app
        // PIN stays 1234.
        assertEquals("2468", config.getFakeVaultPin());
        assertTrue(config.prefs.getBoolean("isEnableFakeVault", false));
        assertEquals("1234", config.getAppVaultPin());
    }

    @Test
    public void theUnlockScreenMadeAgainAfterATurnStillTakesThePin() {
        setPins("1234", "");
        config.setFingerprintEnabled(true);
        ActivityController<CustomPinActivity> turned = Robolectric.buildActivity(CustomPinActivity.class,
                new Intent(context, CustomPinActivity.class).putExtra("type", 4)).setup().recreate();
        type(turned.get(), "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(turned.get()).getResultCode());
    }

    @Test
    public void aKnownFingerprintUnlocks() {
        setPins("1234", "");
        config.setFingerprintEnabled(true);
        // The fingerprint manager shadow is set to report hardware and one enrolled fingerprint,
        // so the unlock screen shows the fingerprint icon.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        CustomPinActivity screen = open(4, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pin_code_fingerprint_imageview).getVisibility());

        // A simulated successful scan must unlock the screen without any PIN being typed.
        sensor.authenticationSucceeds();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
