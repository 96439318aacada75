package api.model

import i9.b_2

/**
 * Both fields are nullable, so callers must handle a missing success flag or key list.
 */
data class TmpKeysResponse(
    @b_2("success") var success: Boolean?,
    @b_2("tmpKeys") var tmpKeys: List<String>?
)
