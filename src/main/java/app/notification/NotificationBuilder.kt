/*
 * Holds the copy notification's title, text, progress values and channel, and each build call
 * turns them into a new NotificationCompat notification. The small icon is read from the icon
 * field of the held notification object, so that field must be set before build.
 */
package app.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/** The copy progress notification: title, text, small icon, channel and progress bar. */
class NotificationBuilder(private val context: Context, @JvmField var channelId: String?) {
    @JvmField
    val notification = Notification()
    /**
     * With the defaults 0, 0 and false, setProgress shows no progress bar.
     */
    @JvmField
    var progressMax = 0
    @JvmField
    var progressValue = 0
    @JvmField
    var progressIndeterminate = false
    private var title: CharSequence? = null
    private var text: CharSequence? = null

    fun setContentTitle(title: CharSequence?): NotificationBuilder = apply { this.title = title }

    fun setContentText(text: CharSequence?): NotificationBuilder = apply { this.text = text }

    /**
     * A null channelId is passed on as an empty string.
     */
    fun build(): Notification = NotificationCompat.Builder(context, channelId ?: "")
        .setSmallIcon(notification.icon)
        .setContentTitle(title)
        .setContentText(text)
        .setProgress(progressMax, progressValue, progressIndeterminate)
        .build()
}
