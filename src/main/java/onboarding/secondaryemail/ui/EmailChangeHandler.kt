package onboarding.secondaryemail.ui

import androidx.compose.runtime.MutableState

/** Stores the typed address before notifying the listener. */
class EmailChangeHandler(
    val onEmailChanged: (String) -> Unit,
    val email: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        // Must come before the callback, whose listener may read email.value instead of the
        // argument.
        email.value = newValue
        onEmailChanged(newValue)
    }

}
