package app.state2

/**
 * What the app needs from the user next, in priority order: an account, onboarding, a key backup,
 * the push permission, a review. An action with an activity is handled by starting it (the intent
 * carries [action]); the others are handled in place and then acknowledged.
 */
sealed class ActionRequired(private val activityClassName: String?) {
    /** The intent action the started activity hands back with its result. */
    val action: String? get() = activityClassName?.let { "app.action." + javaClass.simpleName }

    /** The activity that handles this action, or null. Looked up by name, so the state code does not depend on the screens. */
    val activityClass: Class<*>? get() = activityClassName?.let { Class.forName(it) }

    /** No account: sign in. */
    data object NoAccount : ActionRequired("com.zalnelia.zalnelia_android.login.LoginActivity")

    /** Onboarding is not complete. */
    data object OnboardingRequired : ActionRequired("com.zalnelia.zalnelia_android.onboarding.OnboardingActivity")

    /** The account holds no private PGP keys yet: activate them. */
    data object BackupRequired : ActionRequired("com.zalnelia.zalnelia_android.solribex.SolriBexActivity")

    /** The push permission was never asked. */
    data object PushNotificationPermission : ActionRequired(null)

    /** Time to ask for a store review. */
    data object ReviewPrompt : ActionRequired(null)

    /** Nothing to do. */
    data object NoAction : ActionRequired(null)

    /** The names the screens use for the same actions. */
    companion object {
        val PushPermissionRequired: ActionRequired get() = PushNotificationPermission
        val PushNotificationsRationale: ActionRequired get() = PushNotificationPermission
        val RequestReview: ActionRequired get() = ReviewPrompt
        val ShowScreen: ActionRequired get() = NoAccount
        val OpenScreen: ActionRequired get() = OnboardingRequired
        val LaunchScreen: ActionRequired get() = BackupRequired
    }
}

/** The same type under the name the push-permission screen uses. */
typealias AppAction = ActionRequired
