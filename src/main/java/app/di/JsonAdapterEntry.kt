/*
 * Pairs a Java class with a function that builds a Moshi adapter for that class from a given Moshi
 * instance.
 */
package app.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.walletconnect.sign.common.model.vo.clientsync.session.payload.SessionRequestVO

internal data class JsonAdapterEntry<T : Any>(
    // Entries are registered for the session request payload type.
    @Suppress("UNCHECKED_CAST")
    val type: Class<T> = SessionRequestVO::class.java as Class<T>,
    val factory: (Moshi) -> JsonAdapter<T>
) {
    /**
     * Shows only the type's name and leaves the factory lambda out of the text.
     */
    override fun toString(): String = "JsonAdapterEntry(type=${type.name})"
}
