package app.mailformat

import android.util.Patterns

/** Whether a typed recipient is an e-mail address. */
object EmailValidator {
    fun isValid(address: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(address).matches()
}
