package tracking.conversion

/** How the attribution data at sign-in was found. */
enum class ReferrerMatchType {
    /** Install-referrer data is stored. */
    FULL,
    /** Only fingerprint (or other) data is stored. */
    PARTIAL,
    /** No attribution data. */
    NONE,
}

/** The UTM values the sign-in attribution compares against. */
object ReferrerLists {
    /** Values that carry no campaign attribution (organic Play Store installs, unset fields). */
    val unattributedValues: Set<String?> = setOf(null, "", "(not set)", "(not%20set)", "(none)", "(direct)", "organic", "google-play")

    /** Referrer mediums for which fingerprint UTM data, when present, is the better source. */
    val geolocationPreferredMediums: Set<String?> = setOf("referral", "web")
}
