package app.mail.model

import app.R

/** The label a mail's access badge shows in the list. */
fun Badge.labelRes(): Int = when (this) {
    Badge.PAY_MAIL -> R.string.badge_pay_mail
    Badge.PAY_WALL -> R.string.badge_pay_wall
    Badge.COMMUNITY -> R.string.badge_community
    Badge.EMAIL_AS_A_WALLET -> R.string.badge_email_as_a_wallet
    Badge.NONE -> R.string.badge_none
}

/** The icon next to a badge's label; NONE has none. */
fun Badge.iconRes(): Int? = when (this) {
    Badge.PAY_MAIL, Badge.PAY_WALL -> R.drawable.ic_badge_paid
    Badge.COMMUNITY -> R.drawable.ic_badge_community
    Badge.EMAIL_AS_A_WALLET -> R.drawable.ic_badge_wallet
    Badge.NONE -> null
}
