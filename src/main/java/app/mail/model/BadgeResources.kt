package app.mail.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

/** The label of a mail's access badge (NONE shows no badge and has none). */
@StringRes
fun Badge.labelRes(): Int = when (this) {
    Badge.PAY_MAIL -> R.string.badge_pay_mail
    Badge.PAY_WALL -> R.string.badge_pay_wall
    Badge.COMMUNITY -> R.string.badge_community
    Badge.EMAIL_AS_A_WALLET -> R.string.badge_email_as_a_wallet
    Badge.NONE -> 0
}

/** The icon of a mail's access badge, or null when it is shown as text only. */
@DrawableRes
fun Badge.iconRes(): Int? = when (this) {
    Badge.PAY_MAIL, Badge.PAY_WALL -> R.drawable.ic_badge_paid
    Badge.COMMUNITY -> R.drawable.ic_badge_community
    Badge.EMAIL_AS_A_WALLET, Badge.NONE -> null
}
