/*
 * Collects independent helpers. StateCollector builds type projections and returns a value chosen
 * by its kind. The Compose helpers turn flows into state, keep remembered or derived state, and
 * create snapshot flows. Small checks cover ints, EditText input, navigation arguments and
 * parallel string arrays. collectStateFlowAsState delegates to collectFlowAsState, and that
 * function and rememberMutableState must run inside composition.
 */
package ui.compose.util

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavArgument
import c7.J_2
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznn
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzox
import Hd.q0_2
import T.F_2
import T.Y0_2
import V.c_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import reflect.builtIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * kind is read only by zza, and the projection methods ignore it.
 */
class StateCollector(@JvmField val kind: Int) : J_2 {

    /**
     * Picks a projection for a type parameter from the flexibility of its attributes and the
     * erased upper bound of that parameter.
     */
    fun computeProjection(
        parameter: TypeParameterDescriptor,
        typeAttr: JavaTypeAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType
    ): TypeProjection {
        if (typeAttr !is JavaTypeAttributes) {
            return computeOutProjection(parameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound)
        }
        var attr = typeAttr
        // Non-raw attributes are switched to INFLEXIBLE before branching, so only raw attributes
        // keep their own flexibility.
        if (!attr.isRaw) {
            attr = attr.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
        }
        return when (attr.flexibility.ordinal) {
            // A parameter that can't be used in out position gets an invariant Nothing projection.
            // An erased bound that has its own type parameters is out-projected. Every other case
            // is passed to q0_2.n.
            0, 1 -> if (!parameter.variance.allowsOutPosition) {
                TypeProjectionImpl(Variance.INVARIANT, parameter.builtIns.nothingType)
            } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
            } else {
                q0_2.n(parameter, attr)
            }
            2 -> TypeProjectionImpl(Variance.INVARIANT, erasedUpperBound)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Whatever the other arguments hold, this always wraps erasedUpperBound in an out-variance
     * projection.
     */
    fun computeOutProjection(
        parameter: TypeParameterDescriptor,
        typeAttr: JavaTypeAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType
    ): TypeProjection {
        return TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
    }

    // Returns the value supplied for this kind; any other kind falls back to zznm.
    override fun zza(): Any = when (kind) {
        4 -> zznn.zzb()
        5 -> zzox.zzd()
        6 -> zzow.zzc()
        else -> zznm.zzb()
    }
}

fun Int.checkNonNegative(fieldName: String) {
    // A failed check throws IllegalArgumentException, for example "size cannot be negative but
    // was: -3".
    require(this >= 0) { "$fieldName cannot be negative but was: $this" }
}

/**
 * The min check comes first, so 15 clamped to 0..10 gives 10 and -2 gives 0. If min is greater
 * than max, a value below min still returns min.
 */
fun Int.clampToRange(min: Int, max: Int): Int = when {
    this < min -> min
    this > max -> max
    else -> this
}

@Composable
fun <T> collectFlowAsState(
    flow: Flow<T>,
    initialValue: T,
    context: CoroutineContext = EmptyCoroutineContext
): MutableState<T> {
    // The state is remembered without keys, so initialValue counts only on first composition.
    // After the flow changes, the last collected value stays until the new flow emits.
    val state = remember { mutableStateOf(initialValue) }

    // The effect restarts whenever flow or context changes, which cancels the previous collection.
    LaunchedEffect(flow, context) {
        // Switching context is skipped when no context is given, so collection runs in the
        // effect's own scope.
        if (context == EmptyCoroutineContext) {
            flow.collect {
                state.value = it
            }
        } else {
            withContext(context) {
                flow.collect {
                    state.value = it
                }
            }
        }
    }
    return state
}

@Composable
fun <T> StateFlow<T>.collectStateFlowAsState(): MutableState<T> =
    collectFlowAsState(
        flow = this,
        initialValue = value,
        context = EmptyCoroutineContext
    )

// Per-thread list of derived state observers, created on first use.
fun currentDerivedStateObservers(): c_2<F_2> {
    val observers = Y0_2.b
    var vector = observers.a()
    // When a() yields null, an instance built on an empty array is passed to b() and returned, so
    // later calls get a non-null value back.
    if (vector == null) {
        vector = c_2(arrayOfNulls<F_2>(0))
        observers.b(vector)
    }
    return vector
}

fun <T> createComputedState(calculation: () -> T): State<T> =
    derivedStateOf(calculation)

/**
 * The policy decides when a recomputed value counts as changed, which controls whether readers are
 * notified.
 */
fun <T> createComputedState(calculation: () -> T, policy: SnapshotMutationPolicy<T>): State<T> =
    derivedStateOf(policy, calculation)

/**
 * TYPE_NULL means the field takes no text input, so any other input type counts as accepting
 * input.
 */
fun EditText.hasInput(): Boolean = inputType != EditorInfo.TYPE_NULL

fun LinkedHashMap<String, NavArgument?>.missingRequiredArguments(
    isArgumentMissing: (String) -> Boolean
): List<String> {
    // An argument counts as required only if its entry is non-null, not nullable and has no
    // default. Entries with a null value are never reported.
    val requiredArguments = filterValues { it != null && !it.isNullable && !it.isDefaultValuePresent }
    // Keys come back in the map's insertion order. For example, if "id" and "page" are required
    // and only "id" is missing, the result is ["id"].
    return requiredArguments.keys.filter { isArgumentMissing(it) }
}

fun <T> createMutableState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> {
    return mutableStateOf(value, policy)
}

@Composable
fun <T> rememberMutableState(
    value: T
): MutableState<T> {
    val state = remember {
        mutableStateOf(value)
    }
    // Writing during every composition keeps the state equal to the latest argument, not the first
    // one.
    state.value = value
    return state
}

fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
    // fromIndex is inclusive and toIndex is exclusive, so (2, 2) clears nothing. An index outside
    // the array throws ArrayIndexOutOfBoundsException.
    for (i in fromIndex until toIndex) {
        this[i] = null
    }
}

fun <T> createSnapshotFlow(block: () -> T): Flow<T> = snapshotFlow(block)

infix fun Int?.pairWith(that: Int?): Pair<Int?, Int?> = this to that

fun getMapValueForKey(
    keyOfKey: String?,
    keys: Array<out String?>,
    values: Array<out String?>
): String? {
    // Only indices present in both arrays are searched. With keys ["a","b"] and values ["1"],
    // looking up "b" returns null.
    val size = minOf(keys.size, values.size)
    for (i in 0..<size) {
        // Equality here is null-safe, so a null keyOfKey matches the first null key, and the first
        // match wins over later duplicates.
        if (keyOfKey == keys[i]) {
            return values[i]
        }
    }
    return null
}
