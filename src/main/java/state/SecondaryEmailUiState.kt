package state

import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailEvent

/**
 * The onboarding secondary e-mail screen: the address it starts with, whether the last typed
 * address was malformed, a request in flight, and the one-time events the fragment consumes.
 */
data class SecondaryEmailUiState(
    val email: String,
    val isInvalid: Boolean = false,
    val isLoading: Boolean = false,
    val events: List<SecondaryEmailEvent> = emptyList(),
) {
    /** Continue stays disabled while the typed address is malformed. */
    val isContinueDisabled: Boolean get() = isInvalid
}
