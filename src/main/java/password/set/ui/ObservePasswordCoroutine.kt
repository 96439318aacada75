package password.set.ui

import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel

// Re-evaluates the password rules whenever the state changes
class ObservePasswordCoroutine(val viewModel: SetPasswordViewModel) {

    /**
     * Suspends until cancelled, because collecting a state flow never completes on its own.
     */
    suspend fun run() {
        viewModel.mutableState
            .collect(PasswordStateMapCollector(PasswordStrengthCollector(viewModel)))
    }
}
