/*
 * Drives the vault page of the home screen through its lock states: first setup by security
 * question and a PIN typed twice, enabling a lock whose PIN already exists, unlocking by PIN,
 * offering and then using a fake vault PIN, the fake vault's folder list, and the settings icon of
 * the open vault. Static vault flags are reset before each test, and lock state is seeded and
 * checked through AppConfig. Helpers open home on the vault tab, fetch the page from the pager,
 * read visibility and type PINs key by key while idling the main looper. PIN screens are built
 * from the intents home starts, and their results are handed back with receiveResult.
 */
package app.gallery.directories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.media.AlbumPresenter;
import app.helpers.AppConfig;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;
import sas.gallery.activity.MainActivityTest;
import sas.gallery.activity.VaultSettingsActivity;
import sas.gallery.database.GalleryDatabase;
import sas.gallery.lock.activity.CustomPinActivity;
import sas.gallery.lock.managers.LockManager;
import sas.gallery.lock.managers.LockSettings;
import sas.gallery.models.Directory;
import sas.gallery.models.Medium;

/** The vault page of the home screen, as the bottom bar opens it. */
@RunWith(RobolectricTestRunner.class)
public class VaultPageTest {
    /**
     * Indexed by digit value, so KEYS[d] is the key for digit d.
     */
    static final int[] KEYS = {R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2,
            R.id.pin_code_button_3, R.id.pin_code_button_4, R.id.pin_code_button_5, R.id.pin_code_button_6,
            R.id.pin_code_button_7, R.id.pin_code_button_8, R.id.pin_code_button_9};
    final AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());

    /** The vault's state is kept for the process; each test starts as the app starts. */
    @Before
    public void freshVault() {
        // Clears the lock singletons and sets the VaultFragment flags to their cold-start values:
        // locked, confirm lock shown, first load, gallery tab selected, fake mode off and not
        // scanned. The fake vault test calls this again mid-test to act as the next start while
        // the preferences stay.
        LockSettings.instance = null;
        LockManager.appLock = null;
        VaultFragment.confirmLockShown = true;
        VaultFragment.refreshRequested = false;
        VaultFragment.Companion.setUnlocked(false);
        VaultFragment.Companion.setFirstLoad(true);
        VaultFragment.Companion.setGalleryTabSelected(true);
        VaultFragment.Companion.setFakeVaultMode(false);
        VaultFragment.Companion.setFakeVaultScanned(false);
    }

    @After
    public void closeDatabase() {
        MainActivityTest.closeDb();
    }

    static MainActivity home() {
        MainActivity home = MainActivityTest.start();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_vault);
        // Idling after the tab switch lets the vault page build its view before tests read it.
        idle();
        return home;
    }

    static VaultFragment vault(MainActivity home) {
        return (VaultFragment) home.getPagerAdapter().getItem(2);
    }

    static int shown(VaultFragment vault, int id) {
        // Reads only the view's own flag, so a view can be VISIBLE inside a GONE parent; onScreen
        // covers that case.
        return vault.requireView().findViewById(id).getVisibility();
    }

    /** Whether the view is on screen: it and every view it stands in are visible. */
    static boolean onScreen(VaultFragment vault, int id) {
        return vault.requireView().findViewById(id).isShown();
    }

    static void idle() {
        // Advances the main looper by 200 ms, running tasks posted with delays up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void type(View screen, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns a character into its index: '7' - '0' is 7, giving
            // pin_code_button_7; a non-digit would fall outside the array.
            screen.findViewById(KEYS[digit - '0']).performClick();
            // Each press gets its own idle, so anything it posts runs before the next digit.
            idle();
        }
    }

    @Test
    public void setSecurityAsksTheQuestionThenThePinAndTheVaultOpensLocked() {
        MainActivity home = home();
        VaultFragment vault = vault(home);
        assertEquals("Set Security", ((TextView) vault.requireView().findViewById(R.id.tvSetSecurity)).getText().toString());
        assertEquals(View.VISIBLE, shown(vault, R.id.clSetUpLock));
        // before setup only the prompt shows, its label inside the tap target
        assertTrue(onScreen(vault, R.id.tvSetSecurity));
        // The label sits inside llSetSecurity, the view the click below uses.
        assertEquals(vault.requireView().findViewById(R.id.llSetSecurity), vault.requireView().findViewById(R.id.tvSetSecurity).getParent());
        assertFalse(onScreen(vault, R.id.pin_code_keyboard_view) || onScreen(vault, R.id.tvHiddenByGallery));

        vault.requireView().findViewById(R.id.llSetSecurity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spSecQue)).setSelection(1);
        // Index 1 picks the second question; the idle lets the spinner's selection callback run
        // before the answer is typed.
        idle();
        ((EditText) dialog.findViewById(R.id.etSeqAns)).setText("Rex the dog");
        dialog.findViewById(R.id.tvDone).performClick();
        idle();

        // Confirming the dialog makes home start the PIN screen for a result; the test builds that
        // screen itself from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), request.intent.getComponent().getClassName());
        CustomPinActivity pin = Robolectric.buildActivity(CustomPinActivity.class, request.intent).setup().get();
        type(pin.getWindow().getDecorView(), "1234");
        type(pin.getWindow().getDecorView(), "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());

        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(home.getString(R.string.msg_lock_set_sccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(vault, R.id.clVault));
        assertEquals(View.GONE, shown(vault, R.id.clSetUpLock));
        // Setup must leave the lock both set and enabled, with the typed PIN stored.
        assertTrue(config.isAppLockSet() && config.isAppLockEnabled());
        assertEquals("1234", config.getAppVaultPin());
    }

    @Test
    public void enableLockTurnsAnExistingPinOnAndThePadThenUnlocksTheVault() {
        // An existing lock is seeded directly: app PIN 1234, fake PIN 9999 with the fake vault on,
        // and the lock set but not enabled, which makes the prompt read Enable Lock.
        config.prefs.edit().putString("AppVaultAppLock", "1234").putString("FakeVaultAppLock", "9999")
                .putBoolean("isEnableFakeVault", true).apply();
        config.setAppLockSet(true);
        VaultFragment vault = vault(home());
        assertEquals("Enable Lock", ((TextView) vault.requireView().findViewById(R.id.tvSetSecurity)).getText().toString());

        // The click enables the lock at once, with no dialog or PIN screen.
        vault.requireView().findViewById(R.id.llSetSecurity).performClick();
        assertTrue(config.isAppLockEnabled());
        assertEquals(View.VISIBLE, shown(vault, R.id.clConfirmLock));
        assertEquals(View.GONE, shown(vault, R.id.clSetUpLock));
        // while locked the pad is drawn over the vault
        assertTrue(onScreen(vault, R.id.pin_code_keyboard_view) && onScreen(vault, R.id.pin_code_round_view));
        ViewGroup page = (ViewGroup) vault.requireView();
        // The confirm layer is the page's last child, so it is drawn over the others.
        assertEquals(page.getChildCount() - 1, page.indexOfChild(page.findViewById(R.id.clConfirmLock)));
        assertFalse(onScreen(vault, R.id.tvSetSecurity));

        // 1111 matches neither stored PIN, so the pad stays up; 1234 then opens the real vault,
        // not the fake one.
        type(vault.requireView(), "1111");
        assertEquals(View.VISIBLE, shown(vault, R.id.clConfirmLock));
        type(vault.requireView(), "1234");
        assertEquals(View.GONE, shown(vault, R.id.clConfirmLock));
        assertTrue(VaultFragment.Companion.isUnlocked());
        // once open only the vault: its tabs, with their labels
        assertFalse(onScreen(vault, R.id.pin_code_keyboard_view) || onScreen(vault, R.id.tvSetSecurity));
        assertTrue(onScreen(vault, R.id.tvHiddenByGallery) && onScreen(vault, R.id.directories_grid));
        assertEquals(vault.getString(R.string.hidden_by_gallery), ((TextView) vault.requireView().findViewById(R.id.tvHiddenByGallery)).getText().toString());
        assertFalse(VaultFragment.Companion.isFakeVaultMode());
    }

    private void lockedWithPins(String app, String fake) {
        // Seeds a set and enabled lock; the fake vault is turned on only when a fake PIN is given,
        // so ("1234", "5678") turns it on and ("1234", "") leaves it off.
        config.prefs.edit().putString("AppVaultAppLock", app).putString("FakeVaultAppLock", fake)
                .putBoolean("isEnableFakeVault", !fake.isEmpty()).apply();
        config.setAppLockSet(true);
        config.setAppLockEnabled(true);
    }

    @Test
    public void afterUnlockingTheVaultOffersAFakeVaultWhosePinOpensAnEmptyLookingVault() throws Exception {
        lockedWithPins("1234", "");
        MainActivity home = home();
        // With the fake vault off, unlocking shows a prompt to enable it.
        type(vault(home).requireView(), "1234");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.msg_enable_fake_vault), ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.findViewById(R.id.tvDone).performClick();

        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The PIN screen is asked for the fake lock type.
        assertEquals("LockTypeFake", request.intent.getStringExtra("LockType"));
        CustomPinActivity pin = Robolectric.buildActivity(CustomPinActivity.class, request.intent).setup().get();
        type(pin.getWindow().getDecorView(), "5678");
        type(pin.getWindow().getDecorView(), "5678");
        // This time the PIN screen's own intent is handed back as the result data; the app PIN
        // must stay unchanged.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, pin.getIntent());
        assertEquals("5678", config.getFakeVaultPin());
        assertEquals("1234", config.getAppVaultPin());

        // The next start: the fake PIN opens the fake vault, without the tabs and with only the add card.
        freshVault();
        MainActivity next = home();
        VaultFragment fake = vault(next);
        // Typing the fake PIN instead of 1234 switches to fake mode.
        type(fake.requireView(), "5678");
        assertTrue(VaultFragment.Companion.isFakeVaultMode());
        assertEquals(View.GONE, shown(fake, R.id.clConfirmLock));
        assertEquals(View.GONE, shown(fake, R.id.flAppHidden));
        assertEquals(View.GONE, shown(fake, R.id.llTab));
        // The fake vault holds no folders, and its grid is hidden only after its load, so the test
        // polls.
        MainActivityTest.waitFor(() -> shown(fake, R.id.fakeVaultDir_grid) == View.GONE);
        assertEquals(View.VISIBLE, shown(fake, R.id.flFakeVaultMain));
        assertEquals(View.VISIBLE, shown(fake, R.id.rlAddHiddenPhotoVideoFakeVault));
        assertEquals(View.VISIBLE, next.findViewById(R.id.imgAddHiddenPhoto).getVisibility());
    }

    @Test
    public void theFakeVaultShowsItsFoldersThatHoldFilesAndForgetsEmptiedOnes() throws Exception {
        File kept = new File(Environment.getExternalStorageDirectory(), "Kept");
        File emptied = new File(Environment.getExternalStorageDirectory(), "Emptied");
        kept.mkdirs();
        emptied.mkdirs();
        GalleryDatabase db = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Rows are inserted on a worker thread and get() waits for them; both folders go in the
        // fake vault table, but only Kept gets a medium row.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (File dir : new File[]{kept, emptied}) {
                db.fakeVaultDirectoryDao().insert(new Directory(null, dir.getPath(), "", dir.getName(), 1, 0L, 0L, 0L, 0, 1, "", 0, 0, true));
            }
            db.vaultMediaStore().insert(new Medium(null, "a.jpg", kept.getPath() + "/a.jpg", kept.getPath(), 0L, 0L, 0L, 1, 0, false, 0L));
        }).get();
        lockedWithPins("1234", "5678");
        VaultFragment fake = vault(home());
        type(fake.requireView(), "5678");

        RecyclerView grid = fake.requireView().findViewById(R.id.fakeVaultDir_grid);
        // Polls until the add card is hidden and the grid holds one folder: Emptied has no media
        // and is dropped.
        MainActivityTest.waitFor(() -> shown(fake, R.id.rlAddHiddenPhotoVideoFakeVault) == View.GONE && grid.getAdapter().getItemCount() == 1);
        Directory shown = ((AlbumPresenter) grid.getAdapter()).dirs.get(0);
        assertEquals(kept.getPath(), shown.path);
        assertEquals(1, shown.mediaCnt);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Emptied is gone from the fake vault table too, not just left off the grid.
        assertEquals(null, Executors.newSingleThreadExecutor().submit(() -> db.fakeVaultDirectoryDao().getByPath(emptied.getPath())).get());

        // A tap opens the folder's hidden media.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // With the grid measured by hand at 1080 pixels wide and at most 4000 high, this layout
        // creates its cells, and getChildAt(0) below needs the first one.
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        grid.getChildAt(0).performClick();
        // The cell opens the folder for a result, limited to hidden media.
        Intent open = shadowOf(fake.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(kept.getPath(), open.getStringExtra("directory"));
        assertTrue(open.getBooleanExtra("show_only_hidden", false));
        // Both folders are empty on disk, since the medium is only a database row, so File.delete
        // can remove them.
        kept.delete();
        emptied.delete();
    }

    @Test
    public void theSettingsIconOfTheOpenVaultOpensTheVaultSettings() {
        lockedWithPins("1234", "5678");
        MainActivity home = home();
        type(vault(home).requireView(), "1234");
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgSearch).getVisibility());
        home.findViewById(R.id.imgSearch).performClick();

        VaultSettingsActivity settings = Robolectric.buildActivity(VaultSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The lock starts enabled, so this tap must turn it off.
        settings.findViewById(R.id.imgEnableLockRight).performClick();
        assertFalse(config.isAppLockEnabled());
    }
}
