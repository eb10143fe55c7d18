/*
 * Runs the vault tab: a four-digit PIN pad (with optional fingerprint) guards lists of hidden
 * folders, and a separate fake-vault PIN opens a decoy grid instead. onResume decides each time
 * between the lock set-up panel, the PIN pad and the vault content, using companion flags that
 * outlive any one fragment instance and are also set from other screens. After unlock, a tab click
 * or pending flag calls reloadFolders, which runs one of three loaders on TaskRunner, recounts
 * each folder's media on that worker, then hands lists to the setup*Adapter methods that post to
 * the UI thread. isLoading keeps a second reload from starting until the running loader's callback
 * begins.
 */
package app.gallery.directories

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.VaultRefreshEndRunnable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.FileItemUtils
import androidx.viewpager2.widget.ViewPager2

import activityext.GalleryDirsSaveRunnable
import activityext.deleteFiles
import utils.ViewHelper.goneIf
import activityext.openProtectedFolder
import app.gallery.media.AlbumPresenter
import app.base.BaseActivity
import colors.ColorHelper
import app.vault.ui.ConfirmUnfavouriteDialog
import extensions.AllFoldersLoader
import extensions.FakeVaultLoader
import extensions.HiddenFoldersLoader
import extensions.createDirectoryFromMedia
import extensions.getDirectoryDao
import extensions.getExcludedPaths
import app.folders.getPrefs
import extensions.getSortValue
import extensions.prepareDirectories
import extensions.saveDirectories
import extensions.sortDirectories
import extensions.updateDirectoryCache
import gridtasks.GalleryDirsRunnable
import happymoment.HappyMomentManager
import app.helpers.TaskRunner
import sas.gallery.models.FileDirItem
import keyboard.KeyboardButton
import listtasks.AllDirsRunnable
import logging.Logger
import data.MediaRepository
import sas.gallery.models.Directory
import pininput.PinInputListener
import pinlisteners.ForgotPinClickListener
import securitylisteners.SetSecurityClickListener
import statetasks.ScanDoneRunnable
import uitasks.FakeVaultDirsRunnable

import com.applovin.exoplayer2.b.VaultFolderUpdateRunnable
import com.applovin.exoplayer2.b.HiddenFoldersSaveRunnable
import com.google.android.gms.internal.ads.PathUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.internal.ContextUtils
import com.yandex.mobile.ads.banner.FakeVaultFoldersRunnable

import java.io.File

import kotlin.jvm.internal.Ref

import sas.gallery.R
import sas.gallery.activity.MainActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.callbacks.FolderEventListener
import sas.gallery.database.GalleryDatabase
import sas.gallery.databinding.FragmentVaultBinding
import sas.gallery.lock.activity.CustomPinActivity
import sas.gallery.lock.managers.FingerprintHelper
import sas.gallery.lock.managers.LockManager
import sas.gallery.lock.managers.LockSettings

/**
 * Serves as the folder event listener for the grids, the fingerprint callback for
 * FingerprintHelper and the click listener for the tab labels and fingerprint icon.
 */
class VaultFragment : Fragment(), FolderEventListener,
    FingerprintHelper.FingerprintCallback,
    View.OnClickListener {

    /**
     * Lets unlockVault click the gallery tab only once per PIN session; setupPinLock resets it.
     */
    private var tabClickDone = false

    /**
     * Set when reloadFolders starts and cleared at the start of each loader callback; while true,
     * reloadFolders returns early.
     */
    private var isLoading = false
    /**
     * True while the fake-vault offer dialog is pending, so unlockVault does not build a second
     * one; the dialog callback clears it.
     */
    private var awaitingPinCreate = false
    private var fakeVaultDialog: ConfirmUnfavouriteDialog? = null

    @JvmField val searchPaths = ArrayList<String>(listOf(""))
    /**
     * The list the current tab is showing; loaders assign it, and onResume re-sorts it and checks
     * by identity whether it is allDirectories to pick the grid to rebind.
     */
    @JvmField var displayedFolders = ArrayList<Directory>()
    /**
     * Last result of the gallery branch of reloadFolders; a gallery tab click rebinds it when it
     * is not empty.
     */
    private var galleryDirectories = ArrayList<Directory>()
    /**
     * Last result of the other-apps branch, after folders the app hid itself are filtered out.
     */
    private var allDirectories = ArrayList<Directory>()

    /**
     * Digits typed so far, 0 to 4 characters; setPinInput and resetPinInput keep the round dot
     * view in step with its length.
     */
    private var enteredPin: String? = null
    private var lockManager: LockManager<*>? = null
    private var fingerprintManager: FingerprintManager? = null
    private var fingerprintHelper: FingerprintHelper? = null


    /**
     * Becomes true only in onError; the fingerprint icon click restarts listening only while it is
     * true, and setupFingerprint sets it false again.
     */
    private var fingerprintReady: Boolean = false
    private var scanFinished = false
    /**
     * Raised by reloadFolders and cleared by the loader callback; the other-apps scan loops check
     * it and abandon the callback when it is set.
     */
    private var scanCancelled = false
    /**
     * Each loader callback marks the previous scanner cancelled before replacing it, so only the
     * newest one keeps scanning.
     */
    private var mediaScanner: MediaRepository? = null
    /**
     * Request code for the MediaActivity started by openFolder; onActivityResult acts only on 501,
     * so results with this code are passed to the superclass only.
     */
    private var pickRequestCode = 2


    /**
     * Path prefix that updateSearch and updateSearchWithPaths require of every folder they keep.
     */
    @JvmField var searchQuery: String = ""



    // Adapter of the grid that belongs to the selected tab
    private fun getDirectoriesAdapter(): AlbumPresenter? {
        // Uses the tab selected right now, so called before isGalleryTabSelected changes it
        // returns the grid of the tab being left; as? yields null when the grid has no
        // AlbumPresenter.
        val grid = if (isGalleryTabSelected) binding.directoriesGrid else binding.AlldirectoriesGrid
        return grid.adapter as? AlbumPresenter
    }


    /**
     * setupPinLock always resets this to 4; the keyboard listener acts on 0, 3 and 4 only, while 1
     * and 2 only change the text in updatePinStepText.
     */
    private var pinStep = 4  // 0 = create, 1 = disable, 2 = change, 3 = enable_confirm, 4 = unlock
    /**
     * Compared with the second entry in step 3 and cleared when they differ.
     */
    private var firstPin: String = ""  // stores first pin entry when creating

    private var lastClickTime = 0L
    /**
     * Example: a click at 10,000 ms is accepted; one at 11,200 ms is ignored (1,200 < 1,500) and
     * does not move lastClickTime, so one at 11,600 ms is accepted.
     */
    private val clickDebounceMs = 1500

    /**
     * Static state that survives recreation of this fragment and is shared with the activities;
     * each flag below is consumed (set back to false) by the code that acts on it.
     */
    companion object {
        /**
         * Set by unlockVault and showFakeVault; while false and the lock is on, onResume shows the
         * PIN pad.
         */
        var isUnlocked = false
        /**
         * Set on unlock and consumed by the next onResume, which then runs reloadFolders once.
         */
        var reloadAfterUnlock = false
        /**
         * The first tab click of either tab after process start forces reloadFolders even if a
         * list is cached.
         */
        var isFirstLoad = true
        /**
         * Read in onClick: with an empty gallery list and this flag false, a gallery tab click
         * reloads instead of rebinding.
         */
        var galleryLoaded = false
        /**
         * Same rule for the other-apps tab and allDirectories.
         */
        var otherAppsLoaded = false
        /**
         * Starts true, so on the first resume with the lock on the PIN pad is shown until
         * unlockVault or showFakeVault clears it.
         */
        @JvmField var confirmLockShown = true
        /**
         * onResume consumes this by clicking the gallery tab once the lock is set and enabled.
         */
        var openGalleryTabPending = false
        /**
         * showFakeVault loads the fake folders only the first time in the process; later entries
         * rely on what the grid already holds.
         */
        var fakeVaultScanned = false
        var isGalleryTabSelected = true // Gallery tab selected by default
        /**
         * Once true, reloadFolders always takes the fake-vault branch; this class never sets it
         * back to false.
         */
        var isFakeVaultMode = false
        /**
         * Read and cleared through needsRefresh in onResume, only when the folder view type is 1.
         */
        @JvmField var refreshRequested = false
        /**
         * onResume consumes it by re-sorting displayedFolders with DirectoryComparator and
         * rebinding.
         */
        var needsResort = false

        /** isUnlocked under the name MediaActivity uses. */
        var vaultUnlocked: Boolean
            get() = isUnlocked
            set(value) { isUnlocked = value }

        /** confirmLockShown: the PIN pad is shown until the vault is unlocked. */
        var isLockSetupPending: Boolean
            get() = confirmLockShown
            set(value) { confirmLockShown = value }

        /** refreshRequested: the vault lists load again when shown next. */
        var needsRefresh: Boolean
            get() = refreshRequested
            set(value) { refreshRequested = value }

        /** A copy, move, hide or delete started from a media screen. */
        var fileOperationStarted = false

        /** Files were moved out of a folder. */
        var filesMoved = false

        /** The vault tab is on screen. */
        var isVaultActive = false
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding's !! throws
     * outside that window.
     */
    private var _binding: FragmentVaultBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentVaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }


    /**
     * The vertical fast scroller is hidden only when horizontal scrolling is on and the folder
     * view type is 1; any other combination leaves it visible.
     */
    fun updateFastScroller() {
        // Example: scrollHorizontally true with view type 1 gives true and the scroller goes; view
        // type 2 gives false and it stays.
        val allowHorizontalScroll = if (requireContext().getPrefs().scrollHorizontally) {
            requireContext().getPrefs().getFolderViewType() == 1
        } else {
            false
        }

        // The scroller is always put in vertical mode before its visibility is decided.
        binding.directoriesVerticalFastscroller.setHorizontal(false)
        binding.directoriesVerticalFastscroller.goneIf(allowHorizontalScroll)
    }

    /**
     * Puts the PIN pad into unlock mode, makes sure LockManager.appLock exists and is enabled,
     * clears the challenge-cancelled pref, then installs the keyboard and fingerprint handlers;
     * onResume and refreshVault call it whenever the pad is shown.
     */
    private fun setupPinLock() {
        // The add-photo button stays hidden while the vault is locked; the gallery tab click or
        // showFakeVault shows it again.
        requireActivity().findViewById<FloatingActionButton>(R.id.imgAddHiddenPhoto).visibility = View.GONE

        pinStep = 4
        enteredPin = ""
        tabClickDone = false

        try {
            lockManager = LockManager.getInstance()
            lockManager!!
            if (LockManager.appLock == null) {
                lockManager!!
                val context = requireContext()
                // The class lock keeps two callers from each creating a LockSettings; only the
                // first sees null and builds it.
                synchronized(LockManager::class.java) {
                    if (LockSettings.instance == null) {
                        LockSettings.instance = LockSettings<CustomPinActivity>(context)
                    }
                }
                // appLock is only filled when it was null, so an existing lock object and its
                // passcode are kept.
                LockManager.appLock = LockSettings.instance
                LockManager.appLock.enable()
            }
            lockManager!!
            // Any failure in this block is printed and ignored, so the pad is still configured
            // below.
            val editor = LockManager.appLock.prefs.edit()
            // Written false on every setupPinLock so a cancelled earlier challenge does not carry
            // over.
            editor.putBoolean("PIN_CHALLENGE_CANCELLED_PREFERENCE_KEY", false)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.pinCodeStepTextview.text = resources.getText(R.string.pin_code_step_unlock)
        // The round view shows four dots, matching the four-digit limit checked in the keyboard
        // listener.
        binding.pinCodeRoundView.setPinLength(4)
        binding.pinCodeForgotTextview.visibility = View.VISIBLE
        binding.pinCodeForgotTextview.text = resources.getText(R.string.pin_code_forgot_text)

        // Key presses edit enteredPin; the PIN is evaluated only after the key's ripple animation
        // finishes.
        binding.pinCodeKeyboardView.setKeyboardButtonClickedListener(object : PinInputListener {
            override fun onKeyboardClick(keyboardButtonEnum: KeyboardButton) {
                // Once four digits are entered every key, clear included, is ignored until
                // onRippleAnimationEnd resets or accepts the PIN.
                if (enteredPin!!.length < 4) {
                    val value = keyboardButtonEnum.buttonValue
                    if (value == KeyboardButton.BUTTON_CLEAR.buttonValue) {
                        // Clear drops the last digit, e.g. "123" becomes "12"; on an empty PIN it
                        // stays empty.
                        if (enteredPin!!.isEmpty()) setPinInput("") else setPinInput(enteredPin!!.substring(0, enteredPin!!.length - 1))
                    } else setPinInput(enteredPin + value)
                }
            }

            override fun onRippleAnimationEnd() {
                // Acts only on a complete four-digit entry; shorter entries wait for more keys.
                if (enteredPin!!.length != 4) return
                when (pinStep) {
                    0 -> { // create
                        // First entry of a new PIN is kept and the pad moves to step 3 to ask for
                        // it again.
                        firstPin = enteredPin!!
                        setPinInput("")
                        pinStep = 3
                        updatePinStepText()
                        binding.pinCodeForgotTextview.visibility = View.INVISIBLE
                    }
                    3 -> { // confirm
                        // A matching second entry becomes the LockManager passcode and unlocks; a
                        // mismatch returns to step 0 with a shake and both entries discarded.
                        if (enteredPin == firstPin) {
                            lockManager!!
                            LockManager.appLock!!.setPasscode(enteredPin)
                            unlockVault()
                        } else {
                            firstPin = ""
                            setPinInput("")
                            pinStep = 0
                            updatePinStepText()
                            binding.pinCodeForgotTextview.visibility = View.INVISIBLE
                            resetPinInput()
                        }
                    }
                    4 -> { // unlock
                        binding.pinCodeForgotTextview.visibility = View.VISIBLE
                        try {
                            // When getAppVaultPin returns an empty string, the entry is checked
                            // against the LockManager passcode and, on success, stored under
                            // AppVaultAppLock so later unlocks compare against that pref.
                            if (requireContext().getPrefs().getAppVaultPin() == "") {
                                lockManager!!
                                if (LockManager.appLock!!.checkPasscode(enteredPin)) {
                                    requireContext().getPrefs().prefs.edit()
                                        .putString("AppVaultAppLock", enteredPin.toString()).apply()
                                    unlockVault()
                                } else resetPinInput()
                            } else if (requireContext().getPrefs().getAppVaultPin() == enteredPin) {
                                unlockVault()
                            } else if (requireContext().getPrefs().prefs.getBoolean("isEnableFakeVault", false) &&
                                requireContext().getPrefs().getFakeVaultPin() == enteredPin
                            ) {
                                showFakeVault()
                            } else {
                                resetPinInput()
                            }
                        } catch (e: Exception) { }
                    }
                }
            }
        })

        binding.pinCodeForgotTextview.setOnClickListener(ForgotPinClickListener(this, 2))

        binding.pinCodeFingerprintImageview.setOnClickListener(this)
        // Runs after the keyboard is ready; it may show the fingerprint icon and start listening
        // right away.
        setupFingerprint()
    }

    /**
     * Shared end of every successful real unlock (PIN, new PIN confirmed, fingerprint): hides the
     * pad, raises the unlock flags, updates the header, opens the gallery tab once and may offer
     * fake-vault creation.
     */
    private fun unlockVault() {
        binding.clConfirmLock.visibility = View.GONE
        isLockSetupPending = false
        isUnlocked = true
        // onResume consumes this flag and reloads the folder lists.
        reloadAfterUnlock = true

        // update header/top bar
        if (requireActivity() is MainActivity &&
            requireActivity().findViewById<ViewPager2>(R.id.viewPagerHome).currentItem == 2
        ) {
            // Header changes apply only while the home pager is on page index 2 of a MainActivity.
            requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
            (requireActivity().findViewById<ImageView>(R.id.imgSearch))
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_setting))
        }
        // trigger click on tvHiddenByGallery to open grid
        if (!tabClickDone) {
            tabClickDone = true
            // performClick runs the gallery branch of onClick, which loads or rebinds the folders.
            binding.tvHiddenByGallery.performClick()
        }

        // ask user if they want to create fake vault
        if (!awaitingPinCreate &&
            !requireContext().getPrefs().prefs.getBoolean("isEnableFakeVault", false) &&
            requireContext().getPrefs().getFakeVaultPin() == ""
        ) {
            // The offer is made only when the fake vault is disabled, no fake PIN is stored and no
            // offer is already open.
            awaitingPinCreate = true
            // On a positive answer with still no fake PIN, CustomPinActivity is started with
            // request code 501, whose success onActivityResult handles; if a fake PIN exists by
            // then, the fake vault is just switched on.
            fakeVaultDialog = ConfirmUnfavouriteDialog(requireActivity() as BaseActivity) { isPositive ->
                awaitingPinCreate = false
                if (isPositive) {
                    if (requireContext().getPrefs().getFakeVaultPin() == "") {
                        val intent = Intent(requireActivity(), CustomPinActivity::class.java)
                        intent.putExtra("type", 0)
                        intent.putExtra("LockType", "LockTypeFake")
                        startActivityForResult(intent, 501, null)
                    } else {
                        requireContext().getPrefs().prefs.edit()
                            .putBoolean("isEnableFakeVault", true).apply()
                    }
                }
            }
        }
    }

    /**
     * Entered when the fake-vault PIN is typed: same unlock flags as unlockVault, but the real
     * tabs and grids are hidden, the fake grid is shown and reloadFolders switches to its
     * fake-vault branch.
     */
    private fun showFakeVault() {
        isFakeVaultMode = true
        binding.clConfirmLock.visibility = View.GONE
        isLockSetupPending = false
        // isUnlocked is shared with the real vault, so onResume does not ask for a PIN again while
        // the fake vault is open.
        isUnlocked = true

        // Hide real vault tabs/grids
        binding.llTab.visibility = View.GONE
        binding.llIndicator.visibility = View.GONE
        binding.flFakeVaultMain.visibility = View.VISIBLE
        binding.flAppHidden.visibility = View.GONE

        if (requireActivity() is MainActivity &&
            requireActivity().findViewById<ViewPager2>(R.id.viewPagerHome).currentItem == 2
        ) {
            requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
            // Unlike unlockVault, the add-photo button is shown here directly, since no tab click
            // follows.
            requireActivity().findViewById<FloatingActionButton>(R.id.imgAddHiddenPhoto).visibility = View.VISIBLE
            (requireActivity().findViewById<ImageView>(R.id.imgSearch))
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_setting))
        }

        // Load fake vault folders if not done yet
        if (!fakeVaultScanned) {
            // Set before loading so repeated entries into the fake vault skip the reload.
            fakeVaultScanned = true
            reloadFolders()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the sensor while the fragment is paused; setupPinLock restarts it when the pad is
        // set up again.
        fingerprintHelper?.stopListening()
        // Restores the prompt text for the current pinStep.
        requireActivity().runOnUiThread { updatePinStepText() }
    }

	/**
	 * Re-applies the shared header each time the tab returns, decides between PIN pad, vault and
	 * set-up panel, then consumes pending refresh, resort and reload flags in that order.
	 */
	override fun onResume() {
		super.onResume()

		// header toggle, needed every time we return to this tab
		requireActivity().findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
		requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.GONE
		requireActivity().findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.tab_title_vault)

		if (requireActivity() is MainActivity) {
			// Hidden through both lookups so the icon is gone whichever view reference
			// MainActivity's cache holds.
			requireActivity().findViewById<ImageView>(R.id.imgOptions).visibility = View.GONE
			((requireActivity() as MainActivity).findCachedViewById(R.id.imgOptions) as ImageView).visibility = View.GONE
		}

		// With the lock set and enabled, the search slot shows the settings icon.
		if (requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled()) {
			requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
			(requireActivity().findViewById<ImageView>(R.id.imgSearch))
				.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_setting))
		} else {
			// Without a usable lock, the search slot is hidden and the gift icon appears only when
			// the device is offline.
			requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.GONE
			// show gift only when there is no internet
			requireContext().getSystemService(Context.CONNECTIVITY_SERVICE).let { cs ->
				val cm = cs as ConnectivityManager
				// From Android Q the active network counts as connected if it has any of the seven
				// listed transports; earlier versions use the older network info flags.
				val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					val caps = cm.getNetworkCapabilities(cm.activeNetwork)
					caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
							caps.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN))
				} else {
					try {
						val info = cm.activeNetworkInfo
						info != null && info.isAvailable && info.isConnected
					} catch (e: Exception) {
						e.printStackTrace()
						// A failure reading network state counts as offline, which shows the gift
						// icon.
						false
					}
				}

				// When online, the gift icon keeps the GONE set at the start of this method.
				if (!isConnected) {
					requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.VISIBLE
				}
			}
		}

		// Lock / show vault content based on saved lock settings
		if (requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled() &&
			!isUnlocked && isLockSetupPending
		) {
			// The pad is shown only when the lock is set and enabled, the vault is not unlocked
			// and isLockSetupPending is true; setupPinLock resets it to unlock mode.
			binding.clConfirmLock.visibility = View.VISIBLE
			requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.GONE
			setupPinLock()
		} else {
			// In every other case the pad and gift icon are hidden, and the search slot follows
			// the lock state alone.
			binding.clConfirmLock.visibility = View.GONE
			requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.GONE


			if (requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled()) {
				requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
			} else {
				requireActivity().findViewById<ImageView>(R.id.imgSearch).visibility = View.GONE
			}
		}

		// notifyItemRangeChanged without a full data re-fetch
		if (needsRefresh && requireContext().getPrefs().getFolderViewType() == 1) {
			// The refresh flag is consumed only with folder view type 1; with another type it
			// stays set for a later resume.
			needsRefresh = false
			// Grids are told that their existing ranges changed instead of loading the data again.
			refreshUi()
			(binding.directoriesGrid.adapter as? AlbumPresenter)?.notifyItemRangeChanged(0, galleryDirectories.size)
			(getAllDirectoriesAdapter())?.notifyItemRangeChanged(0, allDirectories.size)
		}

		if (needsResort) {
			needsResort = false
			// Sorted in place, so galleryDirectories or allDirectories, whichever displayedFolders
			// points to, is reordered too.
			displayedFolders.sortWith(DirectoryComparator(this))
			// An identity check: only when displayedFolders is the very allDirectories object does
			// the other-apps grid get it; otherwise the gallery grid does.
			if (displayedFolders === allDirectories) setupAllDirectoriesAdapter(displayedFolders) else setupAdapter(displayedFolders)
		}
		// Either flag causes one reload; both are cleared first so the next resume does not reload
		// again.
		if (MainActivity.needsVaultReload || reloadAfterUnlock) {
			MainActivity.needsVaultReload = false
			reloadAfterUnlock = false
			reloadFolders()
		}
		// With a usable lock, the vault panel replaces the set-up panel.
		if (requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled()) {
			binding.clVault.visibility = View.VISIBLE
			binding.clSetUpLock.visibility = View.GONE

			if (openGalleryTabPending) {
				openGalleryTabPending = false
				// Runs the gallery tab branch of onClick, which loads or rebinds folders.
				binding.tvHiddenByGallery.performClick()
			}
		} else {
			// Without a usable lock, only the set-up panel is shown, whatever the unlock flags
			// say.
			binding.clVault.visibility = View.GONE
			binding.clConfirmLock.visibility = View.GONE
			binding.clSetUpLock.visibility = View.VISIBLE
			requireActivity().findViewById<View>(R.id.clGiftIcon).visibility = View.GONE

			// Lock is set but not enabled
			if (requireContext().getPrefs().isAppLockSet() && !requireContext().getPrefs().isAppLockEnabled()) {
				// A set but disabled lock marks the pad as pending, so after the lock is enabled
				// onResume shows the PIN pad rather than the vault.
				isLockSetupPending = true
				binding.tvSetSecurity.text = "Enable Lock"
			} else {
				binding.tvSetSecurity.text = "Set Security"
			}

			binding.llMainLinearlayout.visibility = View.VISIBLE
			binding.nsvSetUpLock.visibility = View.VISIBLE
			requireActivity().findViewById<FloatingActionButton>(R.id.imgAddHiddenPhoto).visibility = View.GONE
			if (requireActivity() is MainActivity) {
				(requireActivity() as MainActivity).updateVaultTabState()
			}
		}
	}

    /**
     * Chooses the initial panel from the lock prefs, wires the set-security, refresh and tab
     * listeners, and restores the tab highlight from the static isGalleryTabSelected so a
     * recreated view matches the selected tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled()) {
            binding.clVault.visibility = View.VISIBLE
            binding.clSetUpLock.visibility = View.GONE
        } else {
            binding.clVault.visibility = View.GONE
            binding.clSetUpLock.visibility = View.VISIBLE
            binding.llMainLinearlayout.visibility = View.VISIBLE
            binding.nsvSetUpLock.visibility = View.VISIBLE
        }
        // The 2 passed here is opaque to this class and is kept as given.
        binding.llSetSecurity.setOnClickListener(SetSecurityClickListener(this, 2))

        // Pulling down either grid goes through onReloadRequested to reloadFolders, which ignores
        // the pull while a load is running.
        binding.directoriesRefreshLayout.setOnRefreshListener { onReloadRequested() }
        binding.AlldirectoriesRefreshLayout.setOnRefreshListener { onReloadRequested() }

        binding.tvHiddenByGallery.setOnClickListener(this)
        binding.tvHiddenByOtherApp.setOnClickListener(this)

        // restore tab state button highlights after recreation
        if (isGalleryTabSelected) {
            binding.tvHiddenByGallery.setTextColor(ContextCompat.getColor(requireContext(), R.color.selectedNavOptColor))
            binding.tvHiddenByOtherApp.setTextColor(ContextCompat.getColor(requireContext(), R.color.unSelectedNavOptColor))
            binding.indicatorHiddenByGallery.visibility = View.VISIBLE
            binding.indicatorHiddenByOther.visibility = View.INVISIBLE
            binding.flHiddenByGalleryApp.visibility = View.VISIBLE
            binding.flHiddenByOtherApp.visibility = View.GONE

        } else {
            binding.tvHiddenByOtherApp.setTextColor(ContextCompat.getColor(requireContext(), R.color.selectedNavOptColor))
            binding.tvHiddenByGallery.setTextColor(ContextCompat.getColor(requireContext(), R.color.unSelectedNavOptColor))
            binding.indicatorHiddenByGallery.visibility = View.INVISIBLE
            binding.indicatorHiddenByOther.visibility = View.VISIBLE
            binding.flHiddenByGalleryApp.visibility = View.GONE
            binding.flHiddenByOtherApp.visibility = View.VISIBLE
        }

        binding.rlAddHiddenPhotoVideo.setOnClickListener(VaultClickListener(this, 0))
    }

    /**
     * Deletes the contents of the given folders: non-directories are dropped, a toast reports the
     * count, the children to remove are collected, and BaseActivity.deleteFiles runs with a
     * DeleteFoldersCallback that carries the original list and the vault path.
     */
    override fun deleteFolders(folders: ArrayList<File>) {
        val fileDirItems = folders.asSequence().filter { it.isDirectory }
            .map { FileDirItem(it.absolutePath, it.name, true) }.toCollection(ArrayList())

        // Nothing is shown or deleted when none of the files is a directory.
        if (fileDirItems.isEmpty()) return

        // One folder gets a toast with its name; any failure there is shown as an error toast
        // instead.
        if (fileDirItems.size == 1) {
            try {
                ContextUtils.toast(requireActivity(), String.format(getString(R.string.deleting_folder), fileDirItems.first().name), Toast.LENGTH_SHORT)
            } catch (e: Exception) {
                ContextUtils.showErrorToast(requireActivity(), e)
            }
        } else {
            // Several folders get a plural text that depends on the recycle bin setting; e.g. 3
            // folders give the quantity string for 3.
            val baseString = if (requireContext().getPrefs().isRecycleBinEnabled()) R.plurals.moving_items_into_bin else R.plurals.delete_items
            val deletingItems = resources.getQuantityString(baseString, fileDirItems.size, fileDirItems.size)
            ContextUtils.toast(requireActivity(), deletingItems, Toast.LENGTH_SHORT)
        }

        val itemsToDelete = ArrayList<FileDirItem>()
        requireContext().getPrefs().getAppVaultFolders()
        val directoryItems = ArrayList<FileDirItem>()
        fileDirItems.filter { it.isDirectory }.toCollection(directoryItems)

        // When PathUtils.containsNoMedia(path) is true every child is queued; otherwise only
        // children whose name contains a dot.
        directoryItems.forEach { item ->
            if (PathUtils.containsNoMedia(item.path)) {
                // listFiles returns null for an unreadable folder, so that folder adds nothing.
                File(item.path).listFiles()?.forEach {
                    itemsToDelete.add(FileItemUtils.toFileDirItem(requireContext(), it))
                }
            } else {
                File(item.path).listFiles()?.filter { it.name.contains('.') }?.forEach {
                    itemsToDelete.add(FileItemUtils.toFileDirItem(requireContext(), it))
                }
            }
        }

        val vaultPath = requireContext().getPrefs().getVaultPath()
        (requireActivity() as BaseActivity).deleteFiles(itemsToDelete, DeleteFoldersCallback(folders, this, vaultPath))
    }

    /**
     * Handles the fingerprint icon and the two tab labels; other ids are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.pin_code_fingerprint_imageview -> {
                // Restart fingerprint auth
                val helper = fingerprintHelper
                // Listening restarts only after onError has set fingerprintReady, so taps during
                // an active scan do nothing.
                if (helper != null && fingerprintReady) {
                    fingerprintReady = false
                    helper.stopListening()
                    setupFingerprint()
                }
            }

            // Switches to the folders the gallery hid: ends selection mode on the grid being left,
            // updates the tab visuals and state, then loads or rebinds the gallery list.
            R.id.tvHiddenByGallery->{
                if(getDirectoriesAdapter() !=null){
                     val adapter =  getDirectoriesAdapter()
                     // Called before isGalleryTabSelected changes, so it ends selection mode on
                     // the other-apps grid when coming from that tab.
                     adapter!!.finishActMode()
                }


                binding.tvHiddenByGallery.setTextColor(ContextCompat.getColor(requireContext(), R.color.selectedNavOptColor))
				binding.tvHiddenByOtherApp.setTextColor(ContextCompat.getColor(requireContext(), R.color.unSelectedNavOptColor))
				binding.indicatorHiddenByGallery.visibility = View.VISIBLE
				binding.indicatorHiddenByOther.visibility = View.INVISIBLE
                binding.flHiddenByGalleryApp.visibility = View.VISIBLE
                binding.flHiddenByOtherApp.visibility = View.GONE

                // The add-photo button appears only on pager page index 2 of MainActivity, with
                // the lock set and enabled and the pad not pending.
                if (requireActivity() is MainActivity &&
                    requireActivity().findViewById<ViewPager2>(R.id.viewPagerHome).currentItem == 2 &&
                    requireContext().getPrefs().isAppLockSet() && requireContext().getPrefs().isAppLockEnabled() &&
                    !isLockSetupPending
                ) {
                    requireActivity().findViewById<FloatingActionButton>(R.id.imgAddHiddenPhoto).visibility = View.VISIBLE
                }
                // update state
                isGalleryTabSelected = true

                binding.llAllMediaprogress.visibility = View.GONE

                // First click since process start always reloads; after that, an empty list not
                // yet marked loaded reloads, and anything else is rebound from galleryDirectories.
                if (isFirstLoad) {
                    isFirstLoad = false
                    reloadFolders()
                } else if (galleryDirectories.isEmpty() && !galleryLoaded) {
                    reloadFolders()               // nothing loaded yet
                } else {
                    setupAdapter(galleryDirectories)
                }
            }

            // Same switch for folders hidden by other apps; the add-photo button is always hidden
            // on this tab.
            R.id.tvHiddenByOtherApp->{
                if(getDirectoriesAdapter() !=null){
                    val adapter =  getDirectoriesAdapter()
                    adapter!!.finishActMode()
                }


                binding.tvHiddenByOtherApp.setTextColor(ContextCompat.getColor(requireContext(), R.color.selectedNavOptColor))
				binding.tvHiddenByGallery.setTextColor(ContextCompat.getColor(requireContext(), R.color.unSelectedNavOptColor))
				binding.indicatorHiddenByGallery.visibility = View.INVISIBLE
				binding.indicatorHiddenByOther.visibility = View.VISIBLE
                binding.flHiddenByGalleryApp.visibility = View.GONE
                binding.flHiddenByOtherApp.visibility = View.VISIBLE

                // update state
				isGalleryTabSelected = false

                binding.llProgress.visibility = View.GONE
                // The spinner is shown first and hidden again below only when a cached list is
                // rebound.
                binding.llAllMediaprogress.visibility = View.VISIBLE
                requireActivity().findViewById<FloatingActionButton>(R.id.imgAddHiddenPhoto).visibility = View.GONE


				binding.rlAllMediaProgress.visibility = View.VISIBLE

				// Same load rule as the gallery tab, using allDirectories and otherAppsLoaded.
				if (isFirstLoad) {
                    isFirstLoad = false
                    reloadFolders()
                } else if (allDirectories.isEmpty() && !otherAppsLoaded) {
                    reloadFolders()                 // nothing loaded yet
                } else {
					binding.llAllMediaprogress.visibility = View.GONE
					binding.rlAllMediaProgress.visibility = View.GONE

                    setupAllDirectoriesAdapter(allDirectories)
                }
            }
        }
    }

    /**
     * Picks one of three loaders: fake-vault folders while isFakeVaultMode, otherwise the selected
     * tab's list; each callback sorts, posts a first list, recounts media per folder on the worker
     * and finally binds the result.
     */
    private fun reloadFolders() {
        if (requireActivity() is MainActivity) {
            // The options icon is hidden even when the call returns early below.
            requireActivity().findViewById<ImageView>(R.id.imgOptions).visibility = View.GONE
            ((requireActivity() as MainActivity).findCachedViewById(R.id.imgOptions) as ImageView).visibility = View.GONE
        }
        // A second call while a load runs is dropped; the running loader's callback clears
        // isLoading.
        if(isLoading) return

        // Raised so scan loops of an earlier other-apps callback stop; the new callback clears it
        // again.
        scanCancelled = true
        isLoading = true
        // Spinners appear only when the PIN pad is hidden.
        if (binding.clConfirmLock.visibility == View.GONE) {
			if (isGalleryTabSelected) {
				binding.llProgress.visibility = View.VISIBLE
				binding.llAllMediaprogress.visibility = View.GONE
			} else {
				binding.llAllMediaprogress.visibility = View.VISIBLE
				binding.rlAllMediaProgress.visibility = View.VISIBLE
				binding.llProgress.visibility = View.GONE
			}
		}

        // clear existing grid data
        if (getDirectoriesAdapter() != null) {
            getDirectoriesAdapter()!!.clearItems()
            getDirectoriesAdapter()!!.finishActMode()
        }
        if (getAllDirectoriesAdapter() != null) {
            getAllDirectoriesAdapter()!!.clearItems()
            getAllDirectoriesAdapter()!!.finishActMode()
        }

        // clear fake vault grid when reloading
        if (isFakeVaultMode && getFakeVaultAdapter() != null) {
            getFakeVaultAdapter()!!.clearItems()
            getFakeVaultAdapter()!!.finishActMode()
        }

        if (isFakeVaultMode) {
            val context = requireContext()
            TaskRunner.execute(
                FakeVaultLoader(context) { folderList: ArrayList<Directory> ->
                    try {
                        // From here the callback runs on the loader's thread; UI updates go
                        // through runOnUiThread or the setup*Adapter methods.
                        val folders = requireContext().prepareDirectories(folderList)

                        // Cleared before the slow recount, so another reloadFolders may start
                        // while this callback still runs.
                        isLoading = false
                        scanCancelled = false

                        refreshUi()
                        // Unless hidden items are shown, the recycle bin entry is dropped when PathUtils.getFilenameFromPath
                        // of its thumbnail contains a dot. The same rule is used in all three
                        // branches.
                        if (!requireContext().getPrefs().shouldShowHidden) {
                            val recycleBinDir = folders.firstOrNull { it.isRecycleBin() }
                            if (recycleBinDir != null && PathUtils.getFilenameFromPath(recycleBinDir.tmb).contains('.')) {
                                folders.remove(recycleBinDir)
                            }
                        }
                        // This sorted list is posted as a first view before media counts are
                        // refreshed from the database.
                        val finalFolders = requireContext().sortDirectories(folders)
                        requireActivity().runOnUiThread(FakeVaultDirsRunnable(this, 5, finalFolders))

                        // Cancel any previous scan
                        mediaScanner?.cancelled = true

                        // A fresh scanner per load; the previous one was marked cancelled.
                        mediaScanner = MediaRepository(requireContext())
                        val hiddenSuffix = getString(R.string.hidden)
                        val hiddenDirectories = ArrayList<Directory>()

                        // Iterates a copy of the sorted list; only folders added to
                        // hiddenDirectories are shown.
                        for (directory in finalFolders.toMutableList()) {
                            // Folders whose name lacks "hidden" (case-sensitive) and that fail PathUtils.containsNoMedia
                            // get the hidden suffix and their count and thumbnail from the hidden-file
                            // table. If that table has no files for the folder, its hidden-folder rows
                            // are deleted.
                            if (!directory.name.contains("hidden", false) && !PathUtils.containsNoMedia(directory.path)) {
                                val hiddenFiles = GalleryDatabase.getInstance(requireActivity().applicationContext)
                                    .vaultMediaStore().queryByParentPath(directory.path)
                                if (hiddenFiles.isNotEmpty()) {
                                    directory.name = directory.name + hiddenSuffix
                                    directory.mediaCnt = hiddenFiles.size
                                    directory.tmb = hiddenFiles[0].path
                                    hiddenDirectories.add(directory)
                                    continue
                                }
                                hiddenDirectories.remove(directory)
                                GalleryDatabase.getInstance(requireContext().applicationContext)
                                    .fakeVaultDirectoryDao().deleteDirPath(directory.path)
                                continue
                            }
                            // Folders that have "hidden" in their name or pass
                            // PathUtils.containsNoMedia keep their name and take count and
                            // thumbnail from the hidden-file table; with no rows they are left out
                            // without deleting anything.
                            val hiddenFiles = GalleryDatabase.getInstance(requireActivity().applicationContext)
                                .vaultMediaStore().queryByParentPath(directory.path)
                            if (hiddenFiles.isNotEmpty()) {
                                directory.mediaCnt = hiddenFiles.size
                                directory.tmb = hiddenFiles[0].path
                                hiddenDirectories.add(directory)
                            }
                        }

                        // The recounted list replaces the first sorted one in the fake grid.
                        setupFakeVaultAdapter(hiddenDirectories)
                        requireActivity().runOnUiThread(FakeVaultFoldersRunnable(this, 3, hiddenDirectories))
                    } catch (e: IllegalStateException) {
                        // require calls throw once the user has left the vault; the load ends there.
                        if (isAdded) throw e
                    }
                }
            )
        } else if (!isGalleryTabSelected) {
            // folders hidden by other apps
            val context = requireContext()
            // Folders hidden by other apps: everything the loader finds is rescanned, folders the
            // scanner knows but the list lacks are added, and folders the app itself hid are
            // removed at the end.
            TaskRunner.execute(
                AllFoldersLoader(context, true, false, false) callback@{ folderList: ArrayList<Directory> ->
                    try {
                        val folders = requireContext().prepareDirectories(folderList)

                        isLoading = false
                        scanCancelled = false

                        refreshUi()
                        if (!requireContext().getPrefs().shouldShowHidden) {
                            val recycleBinDir = folders.firstOrNull { it.isRecycleBin() }
                            if (recycleBinDir != null && PathUtils.getFilenameFromPath(recycleBinDir.tmb).contains('.')) {
                                folders.remove(recycleBinDir)
                            }
                        }
                        // sortDirectories' result is appended to below, so folders found later sit
                        // after the sorted ones.
                        val sortedDirs = requireContext().sortDirectories(folders)

                        // folders already hidden by the gallery, excluded from this list
                        val galleryHiddenDirs = Ref.ObjectRef<ArrayList<Directory>>()
                        galleryHiddenDirs.element = ArrayList()
                        HiddenFoldersLoader(requireContext(), HiddenDirsCallback(galleryHiddenDirs)).invoke()
                        try {
                            // Posts the sorted list right away; a failure to post is ignored and
                            // the scan goes on.
                            requireActivity().runOnUiThread(AllDirsRunnable(this, 4, sortedDirs))
                        } catch (e: Exception) { }

                        mediaScanner?.cancelled = true
                        mediaScanner = MediaRepository(requireContext())
                        val hiddenSuffix = getString(R.string.hidden)
                        // Prefs and exclusions are read once and reused for every folder in the
                        // scans below.
                        val albumCovers = requireContext().getPrefs().getAlbumCovers()
                        val pinnedFolders = requireContext().getPrefs().getPinnedFolders()
                        val excludedPaths = requireContext().getExcludedPaths()
                        val tempFolderPath = requireContext().getPrefs().getTempFolderPath()
                        // Bit 4 of the global file sorting turns on showAll; e.g. a sorting of 6
                        // has bit 4 set, 2 does not.
                        val showAll = (requireContext().getPrefs().getFileSorting() and 4) != 0
                        val skipPaths = ArrayList<String>()
                        val removedPaths = ArrayList<String>()
                        // Both maps come from one scanner and are passed to every getMedia call of
                        // this load.
                        val modifiedTimes = mediaScanner!!.getLastModifiedMap()
                        val takenTimes = mediaScanner!!.getDateTakenMap()

                        try {
                            // First pass brings each listed folder's name, thumbnail, counts,
                            // dates and sort value up to date from a fresh media scan.
                            for (directory in sortedDirs) {
                                try {
                                    // return@callback leaves the whole callback, so a cancelled or
                                    // closing scan binds nothing; errors from the check itself are
                                    // ignored.
                                    if (scanCancelled || requireActivity().isDestroyed) return@callback
                                    if (requireActivity().isFinishing) return@callback
                                } catch (e: Exception) { }
                                val folderFlags = requireContext().getPrefs().getFolderSorting(directory.path)
                                val folderOptions = requireContext().getPrefs().getFolderGrouping(directory.path)
                                // Date-taken is used if any of four bits is set; e.g. folder
                                // grouping 0x84 sets it through bit 4 alone.
                                val useDateTaken = (requireContext().getPrefs().getFileSorting() and 8) != 0 ||
                                        (folderFlags and 8) != 0 || (folderOptions and 4) != 0 || (folderOptions and 0x80) != 0
                                // Last-modified follows the same pattern; e.g. folder grouping
                                // 0x40 sets it even with all sorting bits clear.
                                val useLastModified = (requireContext().getPrefs().getFileSorting() and 2) != 0 ||
                                        (folderFlags and 2) != 0 || (folderOptions and 2) != 0 || (folderOptions and 0x40) != 0
                                val media = mediaScanner!!.getMedia(
                                    directory.path, false, false, useDateTaken, useLastModified, showAll,
                                    skipPaths, false, true, modifiedTimes, takenTimes
                                )
                                // An empty folder keeps its current object; its path is noted in
                                // removedPaths unless it is the temp folder.
                                val newDir = if (media.isEmpty()) {
                                    if (directory.path != tempFolderPath) {
                                        removedPaths.add(directory.path)
                                    }
                                    directory
                                } else {
                                    requireContext().createDirectoryFromMedia(
                                        directory.path, media, albumCovers, hiddenSuffix, pinnedFolders, showAll, excludedPaths
                                    )
                                }
                                // Fields are copied into the existing object only when the rebuilt
                                // entry differs from a copy, so the list keeps the same instances.
                                if (directory.copy() != newDir) {
                                    directory.tmb = newDir.tmb
                                    directory.name = newDir.name
                                    directory.mediaCnt = newDir.mediaCnt
                                    directory.modified = newDir.modified
                                    directory.taken = newDir.taken
                                    // Both subfolder fields below take the folder's own media
                                    // count.
                                    directory.subfoldersMediaCount = newDir.mediaCnt
                                    directory.location = newDir.location
                                    directory.sortValue = requireContext().getSortValue(
                                        media, directory.path, directory.name, directory.subfoldersMediaCount
                                    )
                                    directory.subfoldersCount = newDir.mediaCnt
                                }
                            }
                        } catch (e: Exception) { }

                        // Folders the scanner knows, plus favorites and, when the bin is shown,
                        // the recycle bin, minus paths already listed, are scanned as new entries.
                        val folderPaths = mediaScanner!!.getFolders(true)
                        folderPaths.add("favorites")
                        if (requireContext().getPrefs().isRecycleBinShown()) {
                            folderPaths.add("recycle_bin")
                        } else {
                            folderPaths.remove("recycle_bin")
                        }
                        for (directory in sortedDirs) {
                            folderPaths.remove(directory.path)
                        }

                        // Each remaining folder with media is appended and a
                        // VaultFolderUpdateRunnable thread is started for its media; empty ones
                        // are skipped.
                        for (folder in folderPaths) {
                            try {
                                if (scanCancelled || requireActivity().isDestroyed) return@callback
                                if (requireActivity().isFinishing) return@callback
                            } catch (e: Exception) { }
                            val folderFlags = requireContext().getPrefs().getFolderSorting(folder)
                            val folderOptions = requireContext().getPrefs().getFolderGrouping(folder)
                            val useDateTaken = (requireContext().getPrefs().getFileSorting() and 8) != 0 ||
                                    (folderFlags and 8) != 0 || (folderOptions and 4) != 0 || (folderOptions and 0x80) != 0
                            val useLastModified = (requireContext().getPrefs().getFileSorting() and 2) != 0 ||
                                    (folderFlags and 2) != 0 || (folderOptions and 2) != 0 || (folderOptions and 0x40) != 0
                            val media = mediaScanner!!.getMedia(
                                folder, false, false, useDateTaken, useLastModified, showAll,
                                skipPaths, false, true, modifiedTimes, takenTimes
                            )
                            if (media.isEmpty()) {
                                continue
                            }
                            sortedDirs.add(
                                requireContext().createDirectoryFromMedia(
                                    folder, media, albumCovers, hiddenSuffix, pinnedFolders, showAll, excludedPaths
                                )
                            )
                            Thread(VaultFolderUpdateRunnable(this, 7, media)).start()
                        }

                        // Marks the scan finished and posts ScanDoneRunnable before the final
                        // filtering.
                        scanFinished = true
                        requireActivity().runOnUiThread(ScanDoneRunnable(this, 4))
                        // The ever_shown_folders set is overwritten with an empty set on every
                        // completed scan.
                        requireContext().getPrefs().prefs.edit()
                            .putStringSet("ever_shown_folders", HashSet<String>()).apply()

                        // Third pass decides which folders stay; the rule is in the comment below.
                        val visibleDirs = Ref.ObjectRef<ArrayList<Directory>>()
                        visibleDirs.element = ArrayList()
                        for (directory in sortedDirs.toMutableList()) {
                            // Folders whose name lacks "hidden" (case-sensitive) and fail PathUtils.containsNoMedia are
                            // rescanned, and their count is replaced. Other folders are kept only if
                            // their existing mediaCnt is above zero.
                            if (!directory.name.contains("hidden", false) && !PathUtils.containsNoMedia(directory.path)) {
                                val folderFlags = requireContext().getPrefs().getFolderSorting(directory.path)
                                val folderOptions = requireContext().getPrefs().getFolderGrouping(directory.path)
                                val useDateTaken = (requireContext().getPrefs().getFileSorting() and 8) != 0 ||
                                        (folderFlags and 8) != 0 || (folderOptions and 4) != 0 || (folderOptions and 0x80) != 0
                                val useLastModified = (requireContext().getPrefs().getFileSorting() and 2) != 0 ||
                                        (folderFlags and 2) != 0 || (folderOptions and 2) != 0 || (folderOptions and 0x40) != 0
                                val media = mediaScanner!!.getMedia(
                                    directory.path, false, false, useDateTaken, useLastModified, showAll,
                                    skipPaths, false, true, modifiedTimes, takenTimes
                                )
                                if (media.size > 0) {
                                    directory.mediaCnt = media.size
                                    visibleDirs.element.add(directory)
                                    continue
                                }
                                visibleDirs.element.remove(directory)
                                continue
                            }
                            if (directory.mediaCnt > 0) {
                                visibleDirs.element.add(directory)
                            }
                        }

                        val otherAppDirs = ArrayList<Directory>()
                        for (directory in visibleDirs.element) {
                            // Leaves out every directory whose path is in galleryHiddenDirs. That list
                            // is filled by HiddenFoldersLoader on this thread through the shared ref,
                            // so it holds every folder the app hid.
                            if (galleryHiddenDirs.element.none { it.path == directory.path }) {
                                otherAppDirs.add(directory)
                            }
                        }
                        // The filtered list becomes both the other-apps list and the shown list
                        // before the grid is rebound.
                        visibleDirs.element = otherAppDirs
                        allDirectories = otherAppDirs
                        displayedFolders = otherAppDirs
                        setupAllDirectoriesAdapter(otherAppDirs)
                        // visibleDirs is handed to a background thread after the grid is updated.
                        Thread(HiddenFoldersSaveRunnable(this, 8, visibleDirs)).start()
                    } catch (e: IllegalStateException) {
                        // require calls throw once the user has left the vault; the load ends there.
                        if (isAdded) throw e
                    }
                }
            )
        } else {
            // Folders the gallery hid: each listed folder is rescanned, and only folders with
            // media are kept and bound.
            val context = requireContext()
            TaskRunner.execute(
                HiddenFoldersLoader(context) { folderList: ArrayList<Directory> ->
                    try {
                        val folders = requireContext().prepareDirectories(folderList)

                        isLoading = false
                        scanCancelled = false

                        refreshUi()
                        if (!requireContext().getPrefs().shouldShowHidden) {
                            val recycleBinDir = folders.firstOrNull { it.isRecycleBin() }
                            if (recycleBinDir != null && PathUtils.getFilenameFromPath(recycleBinDir.tmb).contains('.')) {
                                folders.remove(recycleBinDir)
                            }
                        }
                        val sortedDirs = requireContext().sortDirectories(folders)
                        // The sorted list is posted first, then replaced by the recounted
                        // galleryDirs below.
                        requireActivity().runOnUiThread(GalleryDirsRunnable(this, 3, sortedDirs))

                        mediaScanner?.cancelled = true
                        mediaScanner = MediaRepository(requireContext())
                        val hiddenSuffix = getString(R.string.hidden)
                        // Same showAll rule as the other-apps branch.
                        val showAll = (requireContext().getPrefs().getFileSorting() and 4) != 0
                        val skipPaths = ArrayList<String>()
                        val modifiedTimes = mediaScanner!!.getLastModifiedMap()
                        val takenTimes = mediaScanner!!.getDateTakenMap()
                        val galleryDirs = ArrayList<Directory>()

                        for (directory in sortedDirs.toMutableList()) {
                            val folderFlags = requireContext().getPrefs().getFolderSorting(directory.path)
                            val folderOptions = requireContext().getPrefs().getFolderGrouping(directory.path)
                            val useDateTaken = (requireContext().getPrefs().getFileSorting() and 8) != 0 ||
                                    (folderFlags and 8) != 0 || (folderOptions and 4) != 0 || (folderOptions and 0x80) != 0
                            val useLastModified = (requireContext().getPrefs().getFileSorting() and 2) != 0 ||
                                    (folderFlags and 2) != 0 || (folderOptions and 2) != 0 || (folderOptions and 0x40) != 0
                            // A folder lacking "hidden" in its name and failing
                            // PathUtils.containsNoMedia gets the hidden suffix appended when it
                            // has media; when empty, its row is deleted through getDirectoryDao.
                            if (!directory.name.contains("hidden", false) && !PathUtils.containsNoMedia(directory.path)) {
                                val media = mediaScanner!!.getMedia(
                                    directory.path, false, false, useDateTaken, useLastModified, showAll,
                                    skipPaths, false, true, modifiedTimes, takenTimes
                                )
                                if (media.size > 0) {
                                    directory.name = directory.name + hiddenSuffix
                                    directory.mediaCnt = media.size
                                    directory.tmb = media[0].path
                                    galleryDirs.add(directory)
                                } else {
                                    galleryDirs.remove(directory)
                                    requireContext().getDirectoryDao().deleteDirPath(directory.path)
                                }
                            } else {
                                // Other folders keep their name; with media they get the count and
                                // first item as thumbnail, and when empty they are left out
                                // without touching the database.
                                val media = mediaScanner!!.getMedia(
                                    directory.path, false, false, useDateTaken, useLastModified, showAll,
                                    skipPaths, false, true, modifiedTimes, takenTimes
                                )
                                if (media.size > 0) {
                                    directory.mediaCnt = media.size
                                    directory.tmb = media[0].path
                                    galleryDirs.add(directory)
                                }
                            }
                        }

                        // galleryDirectories and displayedFolders point to the same new list, so
                        // onResume's identity check picks the gallery grid.
                        galleryDirectories = galleryDirs
                        displayedFolders = galleryDirs
                        setupAdapter(galleryDirs)
                        // The list is handed to a background thread after being bound.
                        Thread(GalleryDirsSaveRunnable(this, 4, galleryDirs)).start()
                    } catch (e: IllegalStateException) {
                        // require calls throw once the user has left the vault; the load ends there.
                        if (isAdded) throw e
                    }
                }
            )
        }

    }

    /**
     * Shows the fingerprint prompt and starts listening only when the fingerprint pref is on, the
     * platform is at least M, hardware and enrolled prints are reported, and the lock's
     * FINGERPRINT_AUTH_ENABLED pref is true or absent; every other path hides the icon and text.
     */
    private fun setupFingerprint() {
        val isFingerprintEnabled = requireContext().getPrefs().prefs
            .getBoolean("is_fingerprint_enable", false)

        if (isFingerprintEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val manager = requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                    fingerprintManager = manager
                    // A new helper is built on each call, replacing the one the icon click
                    // stopped.
                    fingerprintHelper = FingerprintHelper(
                        manager,
                        binding.pinCodeFingerprintImageview,
                        binding.pinCodeFingerprintTextview,
                        this,
                    )
                    try {
                        if (fingerprintManager?.isHardwareDetected == true &&
                            fingerprintHelper!!.isFingerprintAuthAvailable()
                        ) {
                            lockManager!!
                            // The pref defaults to true, so a missing value allows fingerprint
                            // unlock.
                            if (LockManager.appLock.prefs.getBoolean("FINGERPRINT_AUTH_ENABLED_PREFERENCE_KEY", true)) {
                                binding.pinCodeFingerprintImageview.visibility = View.VISIBLE
                                binding.pinCodeFingerprintTextview.visibility = View.VISIBLE
                                binding.pinCodeFingerprintTextview.text = requireContext().getString(R.string.pin_code_fingerprint_text)
                                binding.pinCodeFingerprintTextview.setTextColor(ColorHelper.getTextColor(requireContext().resources))
                                fingerprintHelper!!.startListening()
                                // Cleared while listening, so icon taps are ignored until onError
                                // reports a failure.
                                fingerprintReady = false
                                return
                            }
                        }
                        binding.pinCodeFingerprintImageview.visibility = View.GONE
                        binding.pinCodeFingerprintTextview.visibility = View.GONE
                    } catch (e: SecurityException) {
                        binding.pinCodeFingerprintImageview.visibility = View.GONE
                        binding.pinCodeFingerprintTextview.visibility = View.GONE
                    }
                } else {
                    binding.pinCodeFingerprintImageview.visibility = View.GONE
                    binding.pinCodeFingerprintTextview.visibility = View.GONE
                }
            } else {
                binding.pinCodeFingerprintImageview.visibility = View.GONE
                binding.pinCodeFingerprintTextview.visibility = View.GONE
            }
    }

    fun isGetAnyContentIntent(intent: Intent): Boolean {
        return intent.action == "android.intent.action.GET_CONTENT" && intent.type != null && intent.type == "*/*"
    }

    /**
     * Opens a hidden folder in MediaActivity after openProtectedFolder grants access, ignoring the
     * Add Album card, repeated taps and the folder currently being hidden.
     */
    fun openFolder(path: String) {
        // ignore the "Add Album" card
        if (path == "Add Album") return

        // Debounce: ignore rapid clicks within the same debounce window
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < clickDebounceMs) {
            return
        }
        lastClickTime = currentTime

        // Prevent opening while a hiding operation is running for this folder
        if (requireContext().getPrefs().isHidingInProgress() && path == requireContext().getPrefs().getHidingFolderPath()) {
            ContextUtils.toast(requireActivity(), requireContext().getString(R.string.msg_operation_already_running), Toast.LENGTH_SHORT)
            return
        }

        // The activity starts only when the callback reports access granted; a refusal does
        // nothing.
        requireActivity().openProtectedFolder(path) { granted ->
            if (granted) {
                Intent(requireContext(), MediaActivity::class.java).apply {
                    // MediaActivity is told to skip its own authentication and show only hidden
                    // items, with every pick mode off.
                    putExtra("skip_authentication", true)
                    putExtra("directory", path)
                    putExtra("show_only_hidden", true)
                    putExtra("get_image_intent", false)
                    putExtra("get_video_intent", false)
                    putExtra("get_any_intent", false)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

                    startActivityForResult(this, pickRequestCode, null)
                }
            }
        }
    }

    /**
     * Clears the entry, empties the dots and plays the shake animation to signal a wrong or
     * mismatched PIN.
     */
    private fun resetPinInput() {
        enteredPin = ""
        binding.pinCodeRoundView.refresh(enteredPin!!.length)
        binding.pinCodeKeyboardView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake_lock))
    }

    private fun setPinInput(pin: String) {
        enteredPin = pin
        binding.pinCodeRoundView.refresh(enteredPin!!.length)
    }

    /**
     * Handles the result of the fake-vault PIN screen started with 501 in unlockVault; -1 is
     * Activity.RESULT_OK, and any other code or result is ignored.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 501 && resultCode == -1) {
            Toast.makeText(requireContext(), getString(R.string.msg_lock_set_sccessfully), Toast.LENGTH_SHORT)
                .show()

            val appCompatActivity = activity as? AppCompatActivity
            if (appCompatActivity != null) {
                Logger.debug("onHappyMoment: Activity=%s", appCompatActivity.javaClass.simpleName)
                // Shown only when the host is an AppCompatActivity.
                HappyMomentManager.getInstance().showHappyMoment(appCompatActivity, -1, 500, null)
            }
            binding.clVault.visibility = View.VISIBLE
            binding.clSetUpLock.visibility = View.GONE
            // Both lock prefs are written true, so the next onResume shows the vault panel rather
            // than set-up.
            requireContext().getPrefs().setAppLockSet(true)
            requireContext().getPrefs().setAppLockEnabled(true)
        }
    }

    /**
     * Steps 0 to 3 format their text with the PIN length 4; any value outside 0 to 4 clears the
     * text.
     */
    private fun updatePinStepText() {
        binding.pinCodeStepTextview.text =
            when(pinStep) {
                0 -> resources.getString(R.string.pin_code_step_create,4)
                1 -> resources.getString(R.string.pin_code_step_disable, 4)
                2 -> resources.getString(R.string.pin_code_step_change, 4)
                3 -> resources.getString(R.string.pin_code_step_enable_confirm, 4)
                4 -> getString(R.string.pin_code_step_unlock)
                else -> null
            }
    }

    /**
     * Binds through DirectoriesAdapterTask on the UI thread; calls made while the fragment is
     * detached are dropped.
     */
    fun setupAdapter(dirs: ArrayList<Directory>, textToSearch: String = "") {
        if (isAdded) {
            // runOnUiThread runs the task at once when already on the UI thread, otherwise it is
            // posted.
            requireActivity().runOnUiThread(DirectoriesAdapterTask(this, dirs, false, textToSearch))
        }
    }

    fun setupFakeVaultAdapter(dirs: ArrayList<Directory>, textToSearch: String = "") {
        if (isAdded) {
            requireActivity().runOnUiThread(FakeVaultAdapterTask(this, dirs, false, textToSearch))
        }
    }

    fun setupAllDirectoriesAdapter(dirs: ArrayList<Directory>) {
        if (isAdded) {
            requireActivity().runOnUiThread(AllDirectoriesAdapterTask(this, dirs, false, ""))
        }
    }

    /**
     * Posts VaultRefreshEndRunnable to the UI thread; loaders call it at the start of each
     * callback.
     */
    fun refreshUi() {
        requireActivity().runOnUiThread(VaultRefreshEndRunnable(this, 10))
    }
    /**
     * Grid events and both swipe-refresh layouts end here; the call is dropped while a load runs.
     */
    override fun onReloadRequested() {
        reloadFolders()  }

    /**
     * Saves the selected folders and updates the directory cache on a TaskRunner worker rather
     * than the caller's thread.
     */
    override fun onFoldersSelected(folders: ArrayList<Directory>) {
        TaskRunner.execute {
            val fragment: Fragment = this
            fragment.requireContext().saveDirectories(folders)
            fragment.requireContext().updateDirectoryCache(null)
        }
    }

    /**
     * Unlike getDirectoriesAdapter, this always reads the other-apps grid, whichever tab is
     * selected.
     */
    private fun getAllDirectoriesAdapter(): AlbumPresenter? {
        val grid = binding.AlldirectoriesGrid  // all other app dir
        // Null while the grid has no AlbumPresenter yet.
        val adapter = when {
            grid.adapter is AlbumPresenter -> grid.adapter as AlbumPresenter
            else -> null
        }
        return adapter
    }

    /**
     * Null until the fake grid has an AlbumPresenter.
     */
    fun getFakeVaultAdapter(): AlbumPresenter? {
        return binding.fakeVaultDirGrid.adapter as? AlbumPresenter
    }

    /**
     * A recognised fingerprint takes the same unlock path as a correct real PIN, never the fake
     * vault.
     */
    override fun onAuthenticated() {
        unlockVault()
    }


    /**
     * Marks the sensor as stopped so a tap on the icon restarts listening through onClick.
     */
    override fun onError() {
        fingerprintReady = true
    }



    /**
     * Returns null while the fragment has no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The folders the app hid, and those other apps hid (AllDirectoriesUpdater's names). */
    val galleryFolders get() = galleryDirectories
    /**
     * The setter replaces allDirectories, which the next other-apps tab click rebinds.
     */
    var otherAppFolders
        get() = allDirectories
        set(value) { allDirectories = value }

    fun isGetContentIntent(intent: Intent) = isGetAnyContentIntent(intent)

    /** The vault's lists load again. */
    fun refresh() = reloadFolders()

    /** The lock was turned on: the PIN pad asks for the PIN. */
    fun refreshVault() = setupPinLock()

    /** The grids of the two tabs (DirectoriesAdapter). */
    fun getItemsAdapter() = binding.directoriesGrid.adapter as? app.gallery.media.AlbumPresenter
    fun getFoldersAdapter() = binding.AlldirectoriesGrid.adapter as? app.gallery.media.AlbumPresenter

    /** The folders of dirs whose names hold text, in the group searchQuery opened, on the current tab. */
    fun updateSearch(dirs: ArrayList<Directory>, text: String) {
        // Example: with searchQuery "/storage/a" and text "pi", a folder at "/storage/a/Pics"
        // named "Pics" is kept, since the name match ignores case.
        val found = ArrayList(dirs.filter { it.path.startsWith(searchQuery) && it.name.contains(text, true) })
        // The filtered list is bound to the grid of the selected tab.
        if (isGalleryTabSelected) setupAdapter(found, text) else setupAllDirectoriesAdapter(found)
    }

    /** The same for the fake vault's folders. */
    fun updateSearchWithPaths(dirs: ArrayList<Directory>, text: String) =
        setupFakeVaultAdapter(ArrayList(dirs.filter { it.path.startsWith(searchQuery) && it.name.contains(text, true) }), text)
}
