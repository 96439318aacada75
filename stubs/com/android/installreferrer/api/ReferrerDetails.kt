// Host stand-in: the Play Install Referrer details (the referrer query string and its times).
package com.android.installreferrer.api

class ReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long = 0L,
    val installBeginTimestampSeconds: Long = 0L,
    val googlePlayInstantParam: Boolean = false,
)
