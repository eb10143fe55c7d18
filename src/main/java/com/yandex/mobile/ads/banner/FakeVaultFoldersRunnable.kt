package com.yandex.mobile.ads.banner

import app.gallery.directories.VaultFragment
import app.gallery.tasks.DispatchRunnable2
import sas.gallery.models.Directory

/**
 * Kind 3: after the fake vault's folders were counted, DispatchRunnable2's fake vault case (its
 * kinds above 3) shows them, or the add card when there are none.
 */
class FakeVaultFoldersRunnable(fragment: VaultFragment, kind: Int, dirs: ArrayList<Directory>) : Runnable by DispatchRunnable2(fragment, 4, dirs)
