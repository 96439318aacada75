/*
 * Builds a Koin module in which the push base URL feeds a singleton Retrofit that uses a Moshi
 * converter and the shared OkHttp client, and that Retrofit creates the singleton PushService; it
 * also exposes a cached client ID and one shared map of decrypt use cases.
 */
package com.walletconnect.android.internal.common.di

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.walletconnect.android.push.network.PushService
import com.walletconnect.android.push.notifications.DecryptMessageUseCaseInterface
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

fun pushModule() = module {
    // A factory, so a new string is produced on each lookup; Retrofit rejects a base URL whose
    // path lacks a trailing slash.
    factory(named(AndroidCommonDITags.PUSH_URL)) { "https://echo.walletconnect.org/" }

    single(named(AndroidCommonDITags.PUSH_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl(get<String>(named(AndroidCommonDITags.PUSH_URL)))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .client(get<OkHttpClient>(named(AndroidCommonDITags.OK_HTTP)))
            .build()
    }

    single { get<Retrofit>(named(AndroidCommonDITags.PUSH_RETROFIT)).create(PushService::class.java) }

    single(named(AndroidCommonDITags.CLIENT_ID)) {
        // Throws IllegalArgumentException when "clientId" is absent; after the first successful
        // lookup the value is cached, so later preference changes are not seen.
        requireNotNull(get<SharedPreferences>().getString("clientId", null))
    }

    single(named(AndroidCommonDITags.DECRYPT_USE_CASES)) {
        // A single, so every component that resolves this qualifier shares and mutates the same
        // map.
        mutableMapOf<String, DecryptMessageUseCaseInterface>()
    }
}
