package sas.gallery.mainduplicate.activity.scanningactivities

import androidx.appcompat.app.AppCompatActivity

/** The duplicate scan screen, as far as DialogActionListener uses it; its issue fills it. */
class ScanningActivity : AppCompatActivity() {
    @JvmField
    var openedSettings = false

    companion object {
        @JvmField
        var companionValue = 0
    }
}
