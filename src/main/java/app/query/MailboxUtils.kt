package app.query

/**
 * A merged helper built with its role id; the key activation view model receives it (role 5) and
 * calls nothing on it.
 */
class MailboxUtils(private val id: Int) {
    companion object {
        /** Compose UI's resources(): the resources of the composition's LocalContext. */
        @JvmStatic
        fun resources(composer: runtime.Composer): android.content.res.Resources =
            composer.read(androidx.compose.ui.platform.LocalContext).resources
    }
}
