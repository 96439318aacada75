package security

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** Opens the app's encrypted preferences (session token, account, wallet), file "mailapp_secure_prefs". */
object SecurePrefsFactory {
    const val FILE_NAME = "mailapp_secure_prefs"

    /** Throws GeneralSecurityException when the key store or the file cannot be used. */
    @JvmStatic
    fun create(context: Context): EncryptedSharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ) as EncryptedSharedPreferences
    }
}
