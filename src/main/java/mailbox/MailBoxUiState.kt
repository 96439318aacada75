package mailbox

/** The injector of SolriBexActivity, whose activity has no injected fields: a marker the activity component implements. */
interface MailBoxUiState
