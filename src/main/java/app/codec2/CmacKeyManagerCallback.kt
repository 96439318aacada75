/*
 * Gathers several unrelated callbacks that share no state. One turns an AES-CMAC key into a MAC
 * primitive but refuses in FIPS mode. The others are an identity double function, a failure
 * listener that logs review errors, a task continuation that returns a constant, and static
 * helpers for building strings and closing Composer groups.
 */
package app.codec2

import com.google.crypto.tink.mac.AesCmacKey
import cmacimpl.CmacPrimitive
import colorspace.DoubleFunction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import fips.Fips
import com.google.crypto.tink.Key
import logging.Logger
import review.ReviewException
import runtime.Composer
import java.io.IOException
import java.security.GeneralSecurityException

class CmacKeyManagerCallback : OnFailureListener, com.google.crypto.tink.internal.q.a_2, Continuation<Any?, Any>, DoubleFunction {
    /**
     * Non-AesCmacKey keys fail the cast with ClassCastException. The primitive is created before the
     * FIPS check, but it is only returned when ALGORITHM_NOT_FIPS is compatible.
     */
    @Throws(GeneralSecurityException::class)
    override fun b(key: Key): Any {
        key as AesCmacKey
        val mac = CmacPrimitive()
        if (!Fips.FipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        return mac
    }

    /**
     * Returns its input unchanged, e.g. 2.5 gives 2.5.
     */
    override fun apply(x: Double): Double {
        return x
    }

    override fun onFailure(e: Exception) {
        // Only ReviewException carries an error code; any other exception is logged with code 0.
        val errorCode = if (e is ReviewException) e.errorCode else 0
        Logger.instance.error(e, "Review request failed with error code: $errorCode")
    }

    /**
     * The task and its result are ignored; every call returns the boxed Int 403.
     */
    override fun then(task: Task<Any?>): Any {
        return 403
    }

    companion object {
        @JvmStatic
        fun appendMessage(e: IOException, builder: StringBuilder): String {
            builder.append(e.message)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoth(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String, third: String): StringBuilder {
            // Returns the builder itself rather than a String, so callers can keep appending.
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun endGroups(composer: Composer) {
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
        }
    }
}
