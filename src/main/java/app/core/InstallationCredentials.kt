/*
 * Holds an installation id and auth token, either of which may be null.
 */
package app.core

data class InstallationCredentials(val fid: String?, val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
