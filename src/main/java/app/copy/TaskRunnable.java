/*
 * Runs one action chosen by an integer kind against a stored target, which run() casts to the type
 * that kind expects; a mismatched pair throws ClassCastException. Kind 4 defers ActionRunnable's
 * post-hide handling by one second on the main looper. Kind 5 marks a MediaListPresenter as
 * closing, closes its trash DAO if it has one, and then calls onClosed. Any kind above 5 treats
 * the target as an AlbumFragment and queues a reload on its activity's UI thread.
 */
package app.copy;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.yandex.mobile.ads.impl.r9_2;
import com.yandex.mobile.ads.impl.ve1;

import sas.gallery.callbacks.TrashDao;
import app.gallery.directories.AlbumFragment;
import app.gallery.media.MediaListPresenter;

import kotlin.jvm.functions.Function0;

import sas.gallery.activity.MainActivity;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunnable(Object target, int kind) {
       this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
       int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
             VaultItem.tick((VaultItem) target);
            break;
         case 1:
             ((MediaCodec) target).start();
            break;
         case 2:
             r9_2.b((Function0) target);
            break;
         case 3:
             ve1.a((ve1) target);
            break;
         case 4: {
             MainActivity activity = (MainActivity) target;
             // A main-looper Handler makes the follow-up run on the UI thread, whatever thread
             // runs this.
             new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 4), 1000L);
            break;
         }
         case 5: {
             MediaListPresenter presenter = (MediaListPresenter) target;
             // closing is set before the DAO closes and onClosed runs; a missing DAO is skipped.
             presenter.closing = true;
             TrashDao dao = presenter.trashDao;
             if (dao != null) {
                 dao.close();
             }
             presenter.onClosed();
            break;
         }
        default: {
            Fragment fragment = (AlbumFragment) target;
            // The reload runnable is given kind 7 and runs through the fragment's activity.
            fragment.getActivity().runOnUiThread(new androidx.activity.AlbumListReloadRunnable(fragment, 7));
            break;
        }
      }
   }
}
