package app.mpc.passwordconfirm

/** The injector of ConfirmPasswordFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface ColorTokens
