// Stand-in: Tink's Key under the readable name a merged key-manager callback uses.
package keyset

typealias CryptoKey = com.google.crypto.tink.Key
