package serialization.annotated

import Qc.m_2
import Sc.f_2
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import c7.U2_2
import c7.a0_2
import com.google.gson.internal.j_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import kotlin.math.abs
import kotlin.math.sign
import u.k_2
import app.gesture.P_2
import x.d_2

/**
 * One delegate serves every interface. Each member casts it on use, so a mismatched delegate fails
 * only when that member is called.
 */
open class AnnotatedWrapper(val delegate: Any) : Qd.a_2.c_2<Rc.e_2>, Sc.a_2, a0_2, j_2<Any>, x.b_2 {

    constructor(annotations: f_2) : this(annotations as Any)

    // Casts delegate to Type, checks that it is a ParameterizedType, and creates an empty EnumSet of its element type
    @Suppress("UNCHECKED_CAST")
    override fun C0(): Any {
        val type = delegate as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.h_2("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        // Only a concrete class is accepted here. A wildcard or type-variable argument is
        // rejected.
        if (elementType !is Class<*>) {
            throw com.google.gson.h_2("Invalid EnumSet type: $type")
        }

        // EnumSet.noneOf throws if the class is not an enum.
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    // Casts delegate to U2_2 and invokes the q method
    override fun e0(
        pathDescriptor: String?,
        phaseIdx: Int,
        error: Throwable?,
        payload: ByteArray?,
        attrs: MutableMap<String, Any?>?
    ) {
        (delegate as U2_2).q(pathDescriptor, phaseIdx, error, payload, attrs)
    }

    // Casts delegate to f_2 and exposes it as the annotations
    override val annotations: f_2
        get() = delegate as f_2

    // Casts delegate to m_2 and maps the class descriptor of each supertype through it,
    // skipping supertypes without a class descriptor or without a mapped result
    override fun w(classDescriptor: Rc.e_2): Iterable<Rc.e_2> {
        val component = delegate as m_2

        // toList runs the mapping once per call and returns a finished list.
        return classDescriptor.j().o().iterator().asSequence()
            .mapNotNull { supertype ->
                val classifier = supertype.K0().p()?.a()
                (classifier as? Rc.e_2)?.let { component.f(it) }
            }
            .toList()
    }

    // Casts delegate to k_2 and passes it with the state built from the second value to x.m_2.b;
    // the target keeps the magnitude of the first value with the sign of the second
    override suspend fun z(
        typeConverter: P_2,
        velocity: Float,
        friction: Float,
        clamping: d_2.b
    ): x.a_2 {
        val spec = Cf.c_2.a(0f, friction)

        // For example, velocity -3f with friction 2f gives 3f, and friction 0f gives 0f.
        val animationState = abs(velocity).let { sign(friction) * it }

        return x.m_2.b(typeConverter, animationState, velocity, spec, delegate as k_2, clamping)
    }

    /**
     * The layout is discarded, and only the button becomes the delegate.
     */
    constructor(layout: ConstraintLayout, button: AppCompatButton) : this(button)
}
