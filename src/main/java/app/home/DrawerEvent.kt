package app.home

/**
 * The drawer's pending events as its snackbar handler tells them apart: a name clash on create or
 * rename (the folder is already there), and any other failure.
 */
object DrawerEvent {
    @JvmField val FolderCreated: app.home.FolderError = app.home.FolderError.FailureFolderAlreadyExists
    @JvmField val FolderError: app.home.FolderError = app.home.FolderError.GenericFailure
}
