package app.ui.button

/**
 * A kit button's look. The order is the one app.util.AppUtils reads by ordinal; a LOADING button
 * is drawn but takes no clicks.
 */
enum class ButtonVariant { MAIN, ACCENT, SHADE, LOADING, ACCOUNT, LINK }

/** A kit button's size: M and ACCOUNT_M are 40 dp high, S and ACCOUNT_S 32 dp (app.util.AppUtils). */
enum class ButtonSize { M, S, ACCOUNT_M, ACCOUNT_S }

// The other names the kit's button files give the same two enums.
typealias ThemeShapes = ButtonVariant
typealias AccountRepository = ButtonSize
typealias LinkButtonStyle = ButtonSize
