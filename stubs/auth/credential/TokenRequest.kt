// Host stand-in: Firebase's GoogleAuthProvider credential (ID token, access token) under the name the first commit uses.
package auth.credential

class TokenRequest(val idToken: String?, val accessToken: String?)
