package app.dialogs

import android.os.Handler
import android.os.Looper

/** Tells the bulk-rename dialog on the main thread that the renames are done. */
class RenameFinishedCallback(private val onFinished: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        Handler(Looper.getMainLooper()).post { onFinished(success) }
    }
}
