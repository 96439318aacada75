// Stand-in: Coil's Scale (FILL, FIT) under the readable name a merged decode helper uses for it.
package state

typealias PasswordSetState = coil.size.Scale
