/*
 * Passes only the password from each emitted state on to the downstream collector.
 */
package password.set.ui

import kotlinx.coroutines.flow.FlowCollector

class PasswordStateMapCollector(
    val downstream: FlowCollector<String>
) : FlowCollector<PasswordSetState> {

    override suspend fun emit(value: PasswordSetState) {
        downstream.emit(value.password)
    }
}
