package app.coroutines

/** The push preference store under the name the push-permission dialog uses. */
typealias DispatcherProvider = store.PreferenceStore
