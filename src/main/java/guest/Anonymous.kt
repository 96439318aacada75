package guest

import auth.AuthProvider
import auth.AuthRequest

/** A sign-in with no provider credentials (the demo account): it skips Firebase. */
val Anonymous: AuthRequest = AuthRequest(AuthProvider.Google, token = "", userId = "", email = "", firebaseToken = null)
