package app.util2

/** One of the app's logging names; see logging.LogFacade. */
object Logger2 : logging.LogFacade()
