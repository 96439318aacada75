/*
 * A shared function object that does nothing when invoked.
 */
package app.email.ui2

internal class NoOpAction : () -> Unit {

	override fun invoke() {
	}

	companion object {

		val empty =
			NoOpAction()
	}
}
