package app.login.support

import client.data.ClientDataModel

/** Receives the browser's client data (time zone, platform) read for the digital fingerprint. */
typealias ClientDataRetrievedHandler = (ClientDataModel) -> Unit
