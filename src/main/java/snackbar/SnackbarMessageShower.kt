package snackbar

/** The app's snackbar helper under the name the e-mail filter screen imports. */
typealias SnackbarMessageShower = app.mail2.SnackbarMessageShower
