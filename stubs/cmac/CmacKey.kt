// Stand-in: Tink's AesCmacKey under the readable name a merged key-manager callback uses.
package cmac

typealias CmacKey = com.google.crypto.tink.mac.AesCmacKey
