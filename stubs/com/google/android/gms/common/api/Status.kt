// Host stand-in: Google Play services' Status (a status code) as the sign-in stand-in reports it.
package com.google.android.gms.common.api

class Status(val statusCode: Int) {
    companion object {
        /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
        const val SIGN_IN_CANCELLED = 12501
    }
}
