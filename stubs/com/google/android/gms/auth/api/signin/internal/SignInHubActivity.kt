// Host stand-in: Google's sign-in activity. It signs in the account that the system property
// `standin.google.account` names (an e-mail address) and replies at once; unset, the user cancels.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.security.MessageDigest
import java.util.Base64

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty(ACCOUNT_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
        if (email == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_ID, accountId(email)).putExtra(EXTRA_ID_TOKEN, idToken(email)))
        }
        finish()
    }

    companion object {
        const val ACCOUNT_PROPERTY = "standin.google.account"
        const val EXTRA_EMAIL = "standin.google.email"
        const val EXTRA_ID = "standin.google.id"
        const val EXTRA_ID_TOKEN = "standin.google.idToken"

        /** A stable numeric account id for [email], as Google's are (21 digits). */
        fun accountId(email: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(email.lowercase().toByteArray())
            return "1" + digest.take(10).joinToString("") { "%02d".format((it.toInt() and 0xff) % 100) }
        }

        /** An ID token naming the account (not signed: nothing here checks it). */
        fun idToken(email: String): String {
            val b64 = Base64.getUrlEncoder().withoutPadding()
            val header = b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
            val payload = b64.encodeToString("""{"iss":"accounts.google.com","sub":"${accountId(email)}","email":"$email"}""".toByteArray())
            return "$header.$payload."
        }
    }
}
