package app.home

import java.util.UUID

sealed class FolderError {
    /**
     * Data objects are singletons, so each keeps one id for the whole process.
     */
    val id: String = UUID.randomUUID().toString()
    data object FailureFolderAlreadyExists : FolderError()
    data object GenericFailure : FolderError()
}
