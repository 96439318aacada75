// Stand-in: WalletConnect Core's Koin qualifiers (AndroidCommonDITags), the ones the first commit's di modules use.
package com.walletconnect.android.internal.common.di

enum class AndroidCommonDITags {
    OK_HTTP,
    PUSH_URL,
    PUSH_RETROFIT,
    CLIENT_ID,
    DECRYPT_USE_CASES,
}
