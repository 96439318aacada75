package app.snackbar

/** The app's snackbar helper under the name the compose screen imports. */
typealias SnackbarMessageShower = app.mail2.SnackbarMessageShower
