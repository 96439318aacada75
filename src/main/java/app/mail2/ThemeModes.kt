package app.mail2

/** The app's night-mode setting (store.Mode: LIGHT, DARK, SYSTEM) under the names the settings screens use. */
typealias ThemeMode = store.Mode
typealias ThemePreference = store.Mode
