package app.folders

import android.content.Context
import app.helpers.AppConfig

/** The app's settings; Java sees FolderUtilsKt.getPrefs(context). */
fun Context.getPrefs(): AppConfig = AppConfig(this)

/** The same settings for Kotlin callers that pass the context. */
@JvmName("getPrefsOf")
fun getPrefs(context: Context): AppConfig = context.getPrefs()

val Context.prefs: AppConfig
    @JvmName("prefsOf") get() = getPrefs()

val Context.config: AppConfig
    get() = getPrefs()
