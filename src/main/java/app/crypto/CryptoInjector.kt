package app.crypto

/** The injector of JsBridgeActivity, whose activity has no injected fields: a marker the activity component implements. */
interface CryptoInjector
