package app.util3

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.mail.model.MailBoxEntity

/** The folder's shown name, as the mailbox menu calls it (receiver form of mailBoxDisplayName). */
fun Resources.mailBoxDisplayName(mailBox: MailBoxEntity): String = mailBoxDisplayName(this, mailBox)

/** The folder's icon, as the mailbox menu calls it (receiver form of mailBoxIconRes). */
@DrawableRes
fun MailBoxEntity.mailBoxIconRes(): Int = mailBoxIconRes(this)
