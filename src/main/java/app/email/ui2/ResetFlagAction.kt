/*
 * A function object that sets a Compose boolean state flag to false when invoked.
 */
package app.email.ui2

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val flag: MutableState<Boolean>) :
	() -> Unit {

	override fun invoke() {
		flag.value = false
	}
}
