package app.config

/**
 * Flags of this build. It is not installed from the Play Store, so updates go through the
 * downloaded-APK path instead of the store's in-app update.
 */
object BuildFlags {
    val isPlayStoreBuild: Boolean? = false
}
