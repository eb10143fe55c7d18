package html

import android.text.Html
import android.text.Spanned

/** Text with HTML markup (dialog titles and buttons). */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
