// Host stand-in: Google sign-in's GoogleSignInAccount: the signed-in Google account (e-mail, account id, ID token).
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val email: String?, val id: String?, val idToken: String?)
