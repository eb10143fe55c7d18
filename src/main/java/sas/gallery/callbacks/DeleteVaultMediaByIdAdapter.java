package sas.gallery.callbacks;

import app.gallery.tasks.d;
import app.gallery.tasks.x;
import ul.VaultMediaEntity;

public final class DeleteVaultMediaByIdAdapter extends d<VaultMediaEntity> {
   public DeleteVaultMediaByIdAdapter(x database) {
      super(database);
   }

   @Override
   public final String c() {
      // Matches on id alone, so the entity's path plays no part.
      return "DELETE FROM `fakeVaultMedia` WHERE `id` = ?";
   }
}
