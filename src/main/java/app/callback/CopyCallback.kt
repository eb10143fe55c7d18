package app.callback

/** Told how a copy or move ended (CopyTask); BaseActivity.Listener is this. */
interface CopyCallback {
    fun onFinished(destinationPath: String)

    fun onFailed()
}
