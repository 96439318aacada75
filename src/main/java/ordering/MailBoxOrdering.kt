package ordering

/** The mail repository's ordering dependency; the repository orders its folders itself (DefaultFolders, MailBoxComparator). */
class MailBoxOrdering
