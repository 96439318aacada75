package app.composemail

/** The injector of ComposeEmailActivity, whose activity has no injected fields: a marker the activity component implements. */
interface ColorTokens
