// Host stand-in: the Play Install Referrer client API (no Play Store here); see k3.a_2 for the client the app builds.
package com.android.installreferrer.api

abstract class InstallReferrerClient {
    abstract fun startConnection(listener: InstallReferrerStateListener)
    abstract fun endConnection()
    abstract fun isReady(): Boolean
    abstract val installReferrer: ReferrerDetails

    object InstallReferrerResponse {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2
        const val DEVELOPER_ERROR = 3
        const val PERMISSION_ERROR = 4
    }
}
