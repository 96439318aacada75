// Host stand-in: Google Play services' ApiException (a failed call's Status).
package com.google.android.gms.common.api

class ApiException(val status: Status) : Exception("${status.statusCode}: ") {
    val statusCode: Int get() = status.statusCode
}
