// Stand-in: Compose runtime's Composer (shrunk name T.j_2) and its shrunk members; decompiled callers reach
// the members with `import T.*`.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package T

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias j_2 = Composer

/** startReplaceGroup */
inline fun Composer.e(key: Int) = startReplaceGroup(key)
/** endReplaceGroup */
inline fun Composer.F() = endReplaceGroup()
/** skipping */
inline fun Composer.r(): Boolean = skipping
/** skipToGroupEnd */
inline fun Composer.v() = skipToGroupEnd()
/** changed(Any?) */
inline fun Composer.H(value: Any?): Boolean = changed(value)
/** changed(Boolean) */
inline fun Composer.c(value: Boolean): Boolean = changed(value)
/** changed(Int) */
inline fun Composer.d(value: Int): Boolean = changed(value)
/** changed(Long) */
inline fun Composer.g(value: Long): Boolean = changed(value)
/** changed(Float) */
inline fun Composer.b(value: Float): Boolean = changed(value)
/** changedInstance */
inline fun Composer.k(value: Any?): Boolean = changedInstance(value)
/** startRestartGroup */
inline fun Composer.o(key: Int): Composer = startRestartGroup(key)
/** endRestartGroup: the scope whose `d` takes the restart lambda */
fun Composer.X(): RestartScope? = endRestartGroup()?.let { RestartScope(it) }
/** compoundKeyHash */
inline fun Composer.C(): Int = compoundKeyHash
/** currentCompositionLocalMap */
inline fun Composer.x(): CompositionLocalMap = currentCompositionLocalMap
/** applier */
inline fun Composer.u(): Applier<*> = applier
/** startReusableNode */
inline fun Composer.q() = startReusableNode()
/** inserting */
inline fun Composer.l(): Boolean = inserting
/** createNode */
@Suppress("UNCHECKED_CAST")
fun Composer.s(factory: Any) = createNode(factory as () -> Any?)
/** useNode */
inline fun Composer.z() = useNode()
/** endNode */
inline fun Composer.G() = endNode()
/** rememberedValue */
inline fun Composer.f(): Any? = rememberedValue()
/** updateRememberedValue */
inline fun Composer.U(value: Any?) = updateRememberedValue(value)
/** consume(CompositionLocal) */
inline fun <T> Composer.B(local: CompositionLocal<T>): T = consume(local)

/** Compose's ScopeUpdateScope seen as the recompose scope whose block field `d` is set. */
class RestartScope(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
    var d: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope(value)
        }
}
