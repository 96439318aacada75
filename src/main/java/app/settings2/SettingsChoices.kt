package app.settings2

/** The gender a user may give in the reward preferences. */
enum class Gender { MALE, FEMALE }

/** The web2 e-mail filter: whose mail gets through (all, non-members too, members only); stored by its constant name. */
enum class AgeRange { FREE, FREE_ADULT, MEMBER }

/** The web3 e-mail filter: NFT mail only, included, or excluded; stored by its constant name. */
enum class Mode { ONLY, INCLUDE, EXCLUDE }

/** A number the user can pick (reward rate, monthly frequency), and whether it is picked. */
data class NumericSelectionEntity(val value: Int, val selected: Boolean)
