package app.mail.ui2

/** Which bar the mailbox's top bar shows: the title bar, the search field, or the multi-select actions. */
enum class ThemeTypography { DEFAULT, SEARCH, MULTI_SELECT }
