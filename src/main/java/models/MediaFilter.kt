package models

import java.io.Serializable

/**
 * What the caller of the picker asks for, sent as the "albumSetting" extra: taps toggle a selection when
 * multiSelect is set, and the finish button that returns it is shown when selectCountAsResult is set.
 */
class MediaFilter(
    @JvmField val multiSelect: Boolean = false,
    @JvmField val selectCountAsResult: Boolean = false
) : Serializable
