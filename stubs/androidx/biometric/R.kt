// Stand-in: androidx.biometric's R (not a dependency here) for the one string the MPC screen's
// failure toast reads from it; the text is the app's own (strings_mpc_screens.xml).
package androidx.biometric

object R {
    object string {
        @JvmField
        val fingerprint_error_hw_not_available = com.zalnelia.zalnelia_android.R.string.fingerprint_error_hw_not_available
    }
}
