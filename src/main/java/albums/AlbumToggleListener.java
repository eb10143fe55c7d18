/*
 * Shows or hides the album picker when a compound button changes state: checked adds a new
 * AlbumSelectFragment to albumContainer, and unchecked removes whatever fragment that container
 * holds.
 */
package albums;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.vaultgallery.ui.GalleryEngine;

public final class AlbumToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final GalleryEngine engine;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    Intrinsics.checkNotNullParameter(engine, "this$0");
    FragmentManager supportFragmentManager = engine.getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    if (isChecked) {
      AlbumSelectFragment albumSelectFragment = new AlbumSelectFragment();
      // adds the fragment to the container
      transaction.add(R.id.albumContainer, albumSelectFragment);
    } else {
      Fragment fragment = engine.getSupportFragmentManager().findFragmentById(R.id.albumContainer);
      // If the container is empty, the transaction is committed with no operations.
      if (fragment != null) transaction.remove(fragment);
    }
    transaction.commit();
    // Runs the commit at once, so the container holds or lacks the fragment by the time this
    // listener returns.
    engine.getSupportFragmentManager().executePendingTransactions();
  }

  public AlbumToggleListener(GalleryEngine galleryEngine) {
    this.engine = galleryEngine;
  }
}
