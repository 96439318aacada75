package app.mail.ui

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * The pattern has no arguments, so only this exact URI matches.
 */
val mailDeepLinkConfig: NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = "app://mailclient.example/mail"
}

/** The mail deep link's pattern, as the root host's drawer route reads it. */
object DeepLinkConfig {
    const val deepLinkUrlPatten = "app://mailclient.example/mail"
}
