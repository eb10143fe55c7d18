package app.helpers

/** The standard folders of the shared storage. */
object PrimaryDirs {
    const val PRIMARY_DIR_1 = "DCIM"
    const val PRIMARY_DIR_2 = "Pictures"
    const val PRIMARY_DIR_3 = "Movies"
    const val PRIMARY_DIR_4 = "Download"
    const val PRIMARY_DIR_5 = "Music"
}
