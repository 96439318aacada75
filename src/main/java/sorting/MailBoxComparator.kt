package sorting

import app.mail.model.MailBoxEntity

/** The user's folders by path, ignoring case, so a sub-folder follows its parent. */
class MailBoxComparator : Comparator<MailBoxEntity> {
    override fun compare(a: MailBoxEntity, b: MailBoxEntity): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.path, b.path)
}
