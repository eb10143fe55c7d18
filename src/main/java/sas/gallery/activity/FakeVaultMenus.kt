package sas.gallery.activity

/** The fake vault has no folders left (DispatchRunnable2): the vault tab shows its state again. */
fun MainActivity.onFakeVaultEmpty() = updateVaultTabState()

/** The header's options follow the vault's state (DispatchRunnable2). */
fun MainActivity.refreshMenu() = invalidateOptionsMenu()
