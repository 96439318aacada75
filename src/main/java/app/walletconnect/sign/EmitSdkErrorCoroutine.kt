/*
 * Wraps the throwable in an SDKError and emits it on k.
 */
package app.walletconnect.sign

import com.walletconnect.android.internal.common.model.SDKError
import app.walletconnect.sign.c_2

suspend fun c_2.EmitSdkErrorCoroutine(throwable: Throwable) {
    this.k.emit(SDKError(throwable))
}
