package api.model

import i9.b_2

/**
 * Wraps a UtmTagsBody under "utmTags"; every UTM field inside may be null.
 */
data class StoreUtmTagsRequest(
    @b_2("utmTags") var utmTags: UtmTagsBody
)
