package app.solribex.ui

/** The injector of SecondaryEmailFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface ThemeShapes
