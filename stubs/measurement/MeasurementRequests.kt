// Stand-in: androidx.privacysandbox.ads' measurement request types (DeletionRequest, WebSourceRegistrationRequest,
// WebTriggerRegistrationRequest) and their SDK-extension checks, under the names measurement/ uses.
package measurement

class RegistrationDeletionRequest
class WebSourceRequest
class WebTriggerRequest

/** Checks that the platform can take the request; nothing to check here. */
object DeletionRequestSupport {
    fun check() {}
}

object WebSourceRequestSupport {
    fun check() {}
}
