/*
 * Runs one of several small UI or state actions chosen by an integer kind. The constructor stores
 * a target object and a kind, and run() casts the target to the type that kind expects and acts on
 * it. The caller must pair each kind with the matching target type, or the cast throws
 * ClassCastException. Any kind outside 0 to 6 treats the target as a ProgressTimer and starts its
 * animator. TaskRunnable's kind 4 schedules this class with kind 4 one second later on the main
 * looper.
 */
package app.copy;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.directories.AlbumFragment;
import fragments.CreateFolderFragment;
import app.gallery.directories.VaultFragment;
import app.tabs.ActivityHolder;
import app.gallery.media.AlbumPresenter;
import app.timer.ProgressTimer;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.activity.MainActivity;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; it is stored untyped and cast inside run().
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                VaultItem item = (VaultItem) target;
                item.updateProgress();
                // Integer division truncates, so against maxProgress 4 a currentProgress of 4999
                // gives 4 and is not yet complete, while 5000 gives 5 and sets completed.
                if (item.currentProgress / 1000 > item.maxProgress) {
                    item.completed = true;
                }
                break;
            }
            case 1: {
                Function1 callback = (Function1) target;
                // A null callback is allowed and is skipped; otherwise it receives false.
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                break;
            }
            case 2: {
                Function0 action = (Function0) target;
                action.invoke();
                break;
            }
            case 3:
                RewardedAd.a((RewardedAd) target);
                break;
            case 4: {
                MainActivity activity = (MainActivity) target;
                activity.onMediaHidden();
                // These static flags let the album, create-folder and vault screens reload the
                // next time they check them, even if they are not on screen now.
                AlbumFragment.refreshNeeded = true;
                CreateFolderFragment.refreshNeeded = true;
                VaultFragment.refreshRequested = true;
                Toast.makeText(activity, "Media hide successfully.", Toast.LENGTH_SHORT).show();
                // The fragment is looked up by the home pager's current index, so only the page on
                // screen is examined. It is refreshed at once only if it is a VaultFragment.
                Fragment fragment = activity.getPagerAdapter().getFragment(((ViewPager2) activity.findCachedViewById(R.id.viewPagerHome)).getCurrentItem());
                if (fragment instanceof VaultFragment) {
                    try {
                        ((VaultFragment) fragment).refresh();
                    } catch (Exception e) {
                        // A refresh failure is printed and swallowed, so the hide still counts as
                        // done.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5: {
                AlbumFragment fragment = (AlbumFragment) target;
                // Reloads from the fragment's own current item list, then stops the
                // pull-to-refresh spinner.
                fragment.loadItems(fragment.items);
                ((SwipeRefreshLayout) fragment.findCachedViewById(R.id.directories_refresh_layout)).setRefreshing(false);
                break;
            }
            case 6: {
                VaultFragment fragment = (VaultFragment) target;
                AlbumFragment.refreshNeeded = true;
                CreateFolderFragment.refreshNeeded = true;
                // Both adapters are optional. Each one present is notified of the change and then
                // reset, and only after that does the fragment refresh. The same adapter object is
                // used both as an ActivityHolder and as an AlbumPresenter.
                if (fragment.getItemsAdapter() != null) {
                    ActivityHolder holder = fragment.getItemsAdapter();
                    Intrinsics.checkNotNull(holder);
                    holder.notifyChanged();
                    AlbumPresenter presenter = fragment.getItemsAdapter();
                    Intrinsics.checkNotNull(presenter);
                    presenter.reset();
                }
                if (fragment.getFoldersAdapter() != null) {
                    ActivityHolder holder = fragment.getFoldersAdapter();
                    Intrinsics.checkNotNull(holder);
                    holder.notifyChanged();
                    AlbumPresenter presenter = fragment.getFoldersAdapter();
                    Intrinsics.checkNotNull(presenter);
                    presenter.reset();
                }
                fragment.refresh();
                break;
            }
            default:
                ((ProgressTimer) target).animator.start();
                break;
        }
    }
}
