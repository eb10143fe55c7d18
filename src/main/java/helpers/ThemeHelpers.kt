package helpers

import android.content.Context
import android.content.res.Configuration

/** Whether the app shows in the night (dark) theme. */
fun isDarkTheme(context: Context) =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
