package com.zalnelia.zalnelia_android.mpc

/** The message a wallet signs to sign in, and the server's nonce it carries. */
data class SignMessage(val message: String, val nonce: Int)
