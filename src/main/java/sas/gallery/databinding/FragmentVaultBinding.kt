/*
 * Wraps one inflated fragment_vault layout and finds each of its views by id once, as the binding
 * is built, so callers read plain fields instead of calling findViewById again. The inflate
 * factory is the only way to get one: it inflates the layout and hands the result to the private
 * constructor, whose field initializers then search that root in declaration order. The fields are
 * JVM fields, so Java callers read them directly without getters.
 */
package sas.gallery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R
import sas.gallery.lock.views.KeyboardView
import sas.gallery.lock.views.PinCodeRoundView

/** The views of fragment_vault.xml that VaultFragment uses. */
class FragmentVaultBinding private constructor(@JvmField val root: View) {
    /**
     * The layout holds three separate lists: directoriesGrid, AlldirectoriesGrid and
     * fakeVaultDirGrid. The first two each have their own SwipeRefreshLayout further down.
     */
    @JvmField val directoriesGrid: MyRecyclerView = root.findViewById(R.id.directories_grid)
    @JvmField val AlldirectoriesGrid: MyRecyclerView = root.findViewById(R.id.Alldirectories_grid)
    @JvmField val fakeVaultDirGrid: MyRecyclerView = root.findViewById(R.id.fakeVaultDir_grid)
    @JvmField val directoriesVerticalFastscroller: FastScroller = root.findViewById(R.id.directories_vertical_fastscroller)
    /**
     * These are the lock-entry views. A PinCodeRoundView draws one dot per digit, and a
     * KeyboardView reports digit and clear taps. Text views and an icon show the step, the
     * forgotten-PIN option and the fingerprint state.
     */
    @JvmField val pinCodeStepTextview: TextView = root.findViewById(R.id.pin_code_step_textview)
    @JvmField val pinCodeRoundView: PinCodeRoundView = root.findViewById(R.id.pin_code_round_view)
    @JvmField val pinCodeForgotTextview: TextView = root.findViewById(R.id.pin_code_forgot_textview)
    @JvmField val pinCodeKeyboardView: KeyboardView = root.findViewById(R.id.pin_code_keyboard_view)
    @JvmField val pinCodeFingerprintImageview: ImageView = root.findViewById(R.id.pin_code_fingerprint_imageview)
    @JvmField val pinCodeFingerprintTextview: TextView = root.findViewById(R.id.pin_code_fingerprint_textview)
    @JvmField val clConfirmLock: View = root.findViewById(R.id.clConfirmLock)
    @JvmField val tvHiddenByGallery: TextView = root.findViewById(R.id.tvHiddenByGallery)
    @JvmField val tvHiddenByOtherApp: TextView = root.findViewById(R.id.tvHiddenByOtherApp)
    @JvmField val llTab: View = root.findViewById(R.id.llTab)
    @JvmField val llIndicator: View = root.findViewById(R.id.llIndicator)
    @JvmField val flFakeVaultMain: View = root.findViewById(R.id.flFakeVaultMain)
    @JvmField val flAppHidden: View = root.findViewById(R.id.flAppHidden)
    @JvmField val clVault: View = root.findViewById(R.id.clVault)
    @JvmField val clSetUpLock: View = root.findViewById(R.id.clSetUpLock)
    @JvmField val tvSetSecurity: TextView = root.findViewById(R.id.tvSetSecurity)
    @JvmField val llMainLinearlayout: View = root.findViewById(R.id.llMainLinearlayout)
    @JvmField val nsvSetUpLock: View = root.findViewById(R.id.nsvSetUpLock)
    @JvmField val llSetSecurity: View = root.findViewById(R.id.llSetSecurity)
    @JvmField val directoriesRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.directories_refresh_layout)
    @JvmField val AlldirectoriesRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.Alldirectories_refresh_layout)
    @JvmField val indicatorHiddenByGallery: View = root.findViewById(R.id.indicatorHiddenByGallery)
    @JvmField val indicatorHiddenByOther: View = root.findViewById(R.id.indicatorHiddenByOther)
    @JvmField val flHiddenByGalleryApp: View = root.findViewById(R.id.flHiddenByGalleryApp)
    @JvmField val flHiddenByOtherApp: View = root.findViewById(R.id.flHiddenByOtherApp)
    @JvmField val rlAddHiddenPhotoVideo: View = root.findViewById(R.id.rlAddHiddenPhotoVideo)
    @JvmField val llAllMediaprogress: View = root.findViewById(R.id.llAllMediaprogress)
    @JvmField val llProgress: View = root.findViewById(R.id.ll_progress)
    @JvmField val rlAllMediaProgress: View = root.findViewById(R.id.rlAllMediaProgress)

    companion object {
        // JvmStatic lets Java call FragmentVaultBinding.inflate directly. With attachToParent
        // true, LayoutInflater.inflate returns the parent rather than the layout's own root, so
        // root is then the parent and every lookup searches the whole parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentVaultBinding(inflater.inflate(R.layout.fragment_vault, parent, attachToParent))
    }
}
