/*
 * Packs several unrelated no-argument callbacks into one Function0 class, with the kind code given
 * at construction picking the behaviour and target cast to whatever that branch needs. Kind 0 sets
 * a boolean state to true, kind 1 passes CONFIRM_DELETE to a callback, kind 2 computes a value
 * from target's fields and its d() result, and any other kind removes an entry from the shared
 * OkioStorage.e while holding OkioStorage.f. A target of the wrong type fails with
 * ClassCastException only when invoked, not at construction.
 */
package app.mail.ui

import androidx.compose.runtime.MutableState
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.core.okio.d
import androidx.datastore.core.okio.e
import androidx.datastore.core.okio.f
import app.ui.dialog.MailBoxDialogState

internal class DrawerConfirmAction(private val kind: Int, private val target: Any) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = true
            }
            1 -> {
                (target as Function1<MailBoxDialogState, Unit>).invoke(MailBoxDialogState.CONFIRM_DELETE)
            }
            2 -> {
                target as K.p_2
                // A non-null l.value is returned as is, and the rest of this branch runs only when
                // it is null.
                var newVal: Any? = target.l.value
                if (newVal == null) {
                    val draggedValue = target.j.j()
                    if (!java.lang.Float.isNaN(draggedValue)) {
                        newVal = target.g.value
                        val anchors = target.d()
                        val calculatedNewVal = anchors.d(newVal)
                        // If calculatedNewVal equals draggedValue or is NaN, g.value is kept;
                        // otherwise b gets true when calculatedNewVal is below draggedValue and
                        // false when above, so 10 against 25 calls b(25, true), and a null answer
                        // also keeps g.value.
                        if (calculatedNewVal != draggedValue && !java.lang.Float.isNaN(calculatedNewVal)) {
                            if (calculatedNewVal < draggedValue) {
                                val result = anchors.b(draggedValue, true)
                                if (result != null) {
                                    newVal = result
                                }
                            } else {
                                val result = anchors.b(draggedValue, false)
                                if (result != null) {
                                    newVal = result
                                }
                            }
                        }
                    } else {
                        newVal = target.g.value
                    }
                }
                // This branch may return null, unlike the other kinds, which return Unit.
                return newVal
            }
            else -> {
                val sSettingsSignal = OkioStorage.f
                val storage = target as OkioStorage<*>
                synchronized(sSettingsSignal) {
                    OkioStorage.e.remove((storage.d.value as we.A_2).a.y())
                }
            }
        }
        return Unit
    }
}
