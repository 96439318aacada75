// Stand-in: androidx.security.crypto.EncryptedSharedPreferences under the shrunk name the first commit uses.
package s2

typealias a_2 = androidx.security.crypto.EncryptedSharedPreferences
