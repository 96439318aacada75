package api.model

import i9.b_2

/**
 * path is nullable but has no default, so callers must pass it, even as null.
 */
data class UpdateFolderRequest(
    @b_2("path") var path: String?,
)
