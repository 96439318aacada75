/*
 * Gson request body for creation, holding hashes, encrypted shares, the password share and three
 * salts. Each @SerializedName fixes the JSON key, so renaming a Kotlin property does not change
 * the wire format.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null Strings, so every key is always present in the serialized body.
 */
data class CreateRequest(
        @SerializedName("emailHash")
        val emailHash: String,
        @SerializedName("platformHash")
        val platformHash: String,
        @SerializedName("encryptedShareEmail")
        val encryptedShareEmail: String,
        @SerializedName("encryptedSharePlatform")
        val encryptedSharePlatform: String,
        @SerializedName("entropyHash")
        val entropyHash: String,
        @SerializedName("passwordShare")
        val passwordShare: String,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("emailSalt")
        val emailSalt: String,
        @SerializedName("platformSalt")
        val platformSalt: String,
        @SerializedName("passwordSalt")
        val passwordSalt: String
)
