package q5

/** The injector of SolriBexActivateFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface ColorTokens
