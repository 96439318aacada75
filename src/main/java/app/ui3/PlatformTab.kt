package app.ui3

/** The platform tabs, in tab order: index is the tab's position, label its text. */
enum class MailEvent(val index: Int, val label: String) {
    MOBILE(0, "Mobile"),
    DESKTOP(1, "Desktop"),
}
