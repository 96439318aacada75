package query

import app.mail.model.MailBoxEntity

/** True when the mailbox's special use is one of [specialUses]. */
fun MailBoxEntity.matchesSpecialUse(vararg specialUses: String): Boolean =
    specialUse != null && specialUse in specialUses
