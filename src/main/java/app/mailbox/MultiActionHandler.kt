/*
 * One function object whose behaviour is chosen by switchId. ctrl and the argument are cast to the
 * types each branch needs, and a mismatched cast throws ClassCastException. Branch 0 maps an index
 * to the uiItemType of that email, branch 1 filters reflected methods, branch 2 launches a
 * coroutine in scope for a throwable, and any other id navigates to the "qr_code" route.
 */
package app.mailbox

import com.walletconnect.android.internal.common.scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import ui.item.UiEmailItem

class MultiActionHandler(
    val ctrl: Any,
    val switchId: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? = when (switchId) {
        0 -> {
            // An index outside the list throws IndexOutOfBoundsException.
            val index = it as Int
            (ctrl as List<UiEmailItem>)[index].uiItemType
        }
        1 -> {
            // keeps non-synthetic methods, except an enum's values() and valueOf(String)
            val method = it as Method
            (if (method.isSynthetic) true else {
                // The values and valueOf checks apply only when a is an enum class. For an enum, a
                // values() method with no parameters gives true here and is dropped, while a
                // values(Int) method is kept.
                if ((ctrl as Xc.q).a.isEnum()) {
                    val methodName = method.getName()
                    if (methodName == "values") {
                        method.getParameterTypes().isEmpty()
                    } else if (methodName == "valueOf") {
                        method.getParameterTypes().contentEquals(arrayOf(String::class.java))
                    } else {
                        false
                    }
                } else {
                    false
                }
            }).let { !it }
        }
        2 -> {
            val th = it as Throwable
            scope.launch(block = qa.l(ctrl as qa.v, th, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        else -> {
            // The cast only checks that the argument is a String; its value is not used.
            it as String

            kb.d.CHOOSE_NETWORK
            (ctrl as tb.j).navigateTo("qr_code")
            Unit
        }
    }

}
