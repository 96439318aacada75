package app.home

import java.util.UUID

sealed class FolderError {
    /**
     * Data objects are singletons, so each keeps one id for the whole process.
     */
    val id: String = UUID.randomUUID().toString()
    data object FailureFolderAlreadyExists : FolderError()
    data object GenericFailure : FolderError()

    /** The same errors under the names the folder create, rename and delete blocks use. */
    companion object {
        @JvmField val FAILURE_FOLDER_ALREADY_EXISTS: FolderError = FailureFolderAlreadyExists
        @JvmField val GENERIC_FAILURE: FolderError = GenericFailure
    }
}
