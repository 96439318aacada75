package com.zalnelia.zalnelia_android.jsBridge

import auth.AuthRequest

/**
 * The names the bridge steps read a signed-in user's platform by: the provider's platform name
 * ("google"), under each name a step uses, so sign-up and recovery build the same key text.
 */
internal class PlatformName(val name: String) {
    val provider: String get() = name
}

internal val AuthRequest.platform: PlatformName get() = PlatformName(provider.platform)

internal val AuthRequest.platformUserId: String get() = userId

internal fun AuthRequest.platformUserId(): String = userId

/** The platform name and the user's id on it. */
internal fun AuthRequest.platformInfo(): Pair<String, String> = provider.platform to userId
