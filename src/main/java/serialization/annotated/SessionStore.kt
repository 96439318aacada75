package serialization.annotated

/** The mail data source's folder configuration: the paths of the server's default folders. */
class SessionStore {
    var folders: List<String> = emptyList()
}
