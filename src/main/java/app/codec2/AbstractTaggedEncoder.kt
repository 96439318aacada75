/*
 * Encodes values for kotlinx.serialization by keeping a stack of tags, and also carries helpers
 * for keyframe lists, ripple state layers and ASN.1 context-tagged objects. Element-level calls
 * work out a tag from the descriptor's element name and pass it straight to the abstract
 * encodeTagged hooks. Plain encodeX calls instead pop the tag that encodeSerializableElement or
 * encodeNullableSerializableElement pushed just before. The one field `stack` holds a different
 * object for each role: a tag list, a keyframe list, a StateLayer or a Class. Each method casts
 * `stack` to the type it needs, so a method only works on an instance built for its role.
 */
package app.codec2

import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import animatable.AnimatableValue
import drawscope.DrawScope
import drawscope.DrawScopeDefaults
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import geometry.Size
import graphics.Colors
import indication.IndicationInstance
import androidx.compose.foundation.interaction.PressInteraction
import com.airbnb.lottie.value.Keyframe
import ripple.RippleRadius
import ripple.StateLayer
import androidx.compose.runtime.State
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

/**
 * Subclasses supply the tagged primitive writers, endEncode, the whole-value encoder and the
 * ripple add and remove hooks; this class only routes calls to them.
 */
@Suppress("UNCHECKED_CAST")
abstract class AbstractTaggedEncoder : IndicationInstance, Encoder, CompositeEncoder, AnimatableValue {
    /**
     * Chooses behaviour in the constructor, equals and toString: 0 uses identity equality, 4
     * prints its values, 5 skips creating a tag list, and 2 is set by the StateLayer constructor.
     */
    @JvmField
    val variant: Int

    /**
     * Its type depends on the constructor and role: an ArrayList of tags, a List of keyframes, a
     * StateLayer for drawStateLayer or a Class for checkedCast.
     */
    @JvmField
    var stack: Any? = null

    /**
     * Every variant except 5 starts with a fresh empty ArrayList; with 5, `stack` stays null until
     * something assigns it.
     */
    constructor(variant: Int) {
        this.variant = variant
        // Variant 5 starts without a tag stack.
        when (variant) {
            5 -> {}
            else -> stack = ArrayList<Any?>()
        }
    }

    /**
     * Lets the caller supply the object directly, for example a keyframe list or the Class that
     * checkedCast tests against.
     */
    constructor(stack: Any?, variant: Int) {
        this.variant = variant
        this.stack = stack
    }

    /**
     * Builds the ripple role: drawStateLayer later reads this StateLayer's bounded flag and alpha
     * State.
     */
    constructor(bounded: Boolean, rippleAlpha: State<*>) {
        variant = 2
        stack = StateLayer(bounded, rippleAlpha)
    }

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    abstract fun removeRipple(interaction: PressInteraction)
    abstract fun addRipple(interaction: PressInteraction, scope: CoroutineScope)

    abstract fun encodeTaggedBoolean(tag: Any?, value: Boolean)
    abstract fun encodeTaggedByte(tag: Any?, value: Byte)
    abstract fun encodeTaggedChar(tag: Any?, value: Char)
    abstract fun encodeTaggedDouble(tag: Any?, value: Double)
    abstract fun encodeTaggedEnum(tag: Any?, enumDescriptor: SerialDescriptor, ordinal: Int)
    abstract fun encodeTaggedFloat(tag: Any?, value: Float)
    abstract fun encodeTaggedInline(tag: Any?, inlineDescriptor: SerialDescriptor): Encoder
    abstract fun encodeTaggedInt(value: Int, tag: Any?)
    abstract fun encodeTaggedLong(tag: Any?, value: Long)
    abstract fun encodeTaggedShort(tag: Any?, value: Short)
    abstract fun encodeTaggedString(tag: Any?, value: String)
    abstract fun endEncode(descriptor: SerialDescriptor)

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) { encodeTaggedShort(getNestedName(descriptor, index), value) }
    override fun encodeFloat(value: Float) { encodeTaggedFloat(popTag(), value) }
    /**
     * The name pushed here is consumed by the popTag in whichever plain encodeX call the
     * serializer makes next. A serializer that emits one primitive therefore leaves the stack as
     * it found it.
     */
    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        val name = getNestedName(descriptor, index)
        (stack as ArrayList<Any?>).add(name)
        encodeSerializableValue(serializer, value)
    }
    /**
     * Unlike the other hooks, encodeTaggedInt takes the value before the tag.
     */
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) { encodeTaggedInt(value, getNestedName(descriptor, index)) }
    override fun encodeChar(value: Char) { encodeTaggedChar(popTag(), value) }
    override fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder { return encodeTaggedInline(popTag(), inlineDescriptor) }
    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) { encodeTaggedByte(getNestedName(descriptor, index), value) }
    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) { encodeTaggedString(getNestedName(descriptor, index), value) }
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) { encodeTaggedDouble(getNestedName(descriptor, index), value) }
    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) { encodeTaggedChar(getNestedName(descriptor, index), value) }
    override fun encodeInt(value: Int) { encodeTaggedInt(value, popTag()) }
    /**
     * The collection size is ignored; collections open exactly like structures.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder { return beginStructure(descriptor) }
    override fun encodeLong(value: Long) { encodeTaggedLong(popTag(), value) }
    /**
     * The tag pushed for a nested structure is dropped here. A top-level structure has no tag, and
     * the emptiness check keeps popTag from throwing for it.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
        if ((stack as ArrayList<Any?>).isNotEmpty()) {
            popTag()
        }
        endEncode(descriptor)
    }
    /**
     * Same push-then-delegate order as encodeSerializableElement, so a null value still consumes
     * its tag through the nullable path.
     */
    override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        val name = getNestedName(descriptor, index)
        (stack as ArrayList<Any?>).add(name)
        encodeNullableSerializableValue(serializer, value)
    }
    /**
     * Returns the stored list itself, not a copy, so later changes to it are visible to the
     * caller.
     */
    override fun getKeyframes(): List<Any?> { return stack as List<Any?> }
    override fun equals(other: Any?): Boolean {
        return when (variant) {
            0 -> this === other
            else -> super.equals(other)
        }
    }
    override fun encodeString(value: String) { encodeTaggedString(popTag(), value) }
    /**
     * True for an empty list, or for exactly one keyframe that is static itself. Two or more
     * keyframes always give false. The single element is cast to Keyframe.
     */
    override fun isStatic(): Boolean {
        val currentTagStack = stack as List<Any?>
        return currentTagStack.isEmpty() || (currentTagStack.size == 1 && (currentTagStack[0] as Keyframe<*>).isStatic())
    }
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) { encodeTaggedEnum(popTag(), enumDescriptor, index) }
    override fun hashCode(): Int {
        return when (variant) {
            0 -> super.hashCode()
            else -> super.hashCode()
        }
    }
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) { encodeTaggedBoolean(getNestedName(descriptor, index), value) }
    override fun encodeDouble(value: Double) { encodeTaggedDouble(popTag(), value) }
    override fun encodeShort(value: Short) { encodeTaggedShort(popTag(), value) }
    /**
     * Variant 4 prints, for example, "values=[a, b]" for two keyframes and an empty string for
     * none; other variants use the inherited text.
     */
    override fun toString(): String {
        when (variant) {
            4 -> {
                val builder = StringBuilder()
                val keyframes = stack as List<Any?>
                if (keyframes.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(keyframes.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
    override fun encodeByte(value: Byte) { encodeTaggedByte(popTag(), value) }
    override fun encodeBoolean(value: Boolean) { encodeTaggedBoolean(popTag(), value) }
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) { encodeTaggedLong(getNestedName(descriptor, index), value) }
    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) { encodeTaggedFloat(getNestedName(descriptor, index), value) }

    /**
     * Returns only the element's own name; the parent tag read into fullName is not combined into
     * the result.
     */
    open fun getNestedName(descriptor: SerialDescriptor, index: Int): String {
        val childName = getElementName(descriptor, index)
        val fullName = (stack as ArrayList<String?>).lastOrNull()
        return childName
    }

    open fun getElementName(descriptor: SerialDescriptor, index: Int): String = descriptor.getElementName(index)

    /**
     * Removes from the end, so tags come off in last-in, first-out order. For example, encodeInt
     * called with no element pushed before it throws SerializationException.
     */
    open fun popTag(): Any? {
        val currentTagStack = stack as ArrayList<Any?>

        if (currentTagStack.isEmpty()) {
            throw SerializationException("No tag in stack for requested element")
        }
        return currentTagStack.removeAt(currentTagStack.lastIndex)
    }

    /**
     * Compares the runtime class of the primitive with the Class held in `stack`, and names the
     * offending class in the exception.
     */
    open fun checkedCast(primitive: AsnPrimitive) {
        if (!(stack as Class<*>).isInstance(primitive)) {
            throw IllegalStateException("unexpected object: " + primitive.javaClass.name)
        }
    }

    /**
     * Draws one translucent circle per call, reading the alpha State each time. An alpha of zero
     * or below draws nothing. A radius that is not NaN is converted with toPx before drawing.
     */
    open fun drawStateLayer(drawScope: DrawScope, radius: Float, color: Long) {
        val stateLayer = stack as StateLayer
        val naN = radius.isNaN()
        val bounded = stateLayer.bounded
        // A NaN radius means the radius is derived from the drawing bounds.
        val targetRadius = if (naN) RippleRadius.endRadius(drawScope, bounded, drawScope.size) else drawScope.toPx(radius)
        val alpha = (stateLayer.rippleAlpha.value as Number).toFloat()
        if (alpha > 0.0f) {
            val layerColor = Colors.withAlpha(alpha, color)
            // When bounded, the canvas is saved, clipped to the rectangle from the origin to the
            // current size, drawn on, then restored. The saved size is put back so the clip does
            // not change later drawing.
            if (bounded) {
                val width = Size.width(drawScope.size)
                val height = Size.height(drawScope.size)
                val drawContext = drawScope.drawContext
                val previousSize = drawContext.size
                drawContext.canvas.save()
                drawContext.transform.clipRect(0.0f, 0.0f, width, height, 1)
                DrawScopeDefaults.drawCircle(drawScope, layerColor, targetRadius, 0L, 124)
                drawContext.canvas.restore()
                drawContext.size = previousSize
            } else {
                DrawScopeDefaults.drawCircle(drawScope, layerColor, targetRadius, 0L, 124)
            }
        }
    }

    /**
     * The default rejects implicit constructed content; subclasses override this to accept it.
     */
    open fun fromImplicitConstructed(sequence: AsnSequence): AsnPrimitive {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    /**
     * The default rejects implicit primitive content; subclasses override this to accept it.
     */
    open fun fromImplicitPrimitive(octets: AsnOctetString): AsnPrimitive {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * Accepts only tag class 128, then unwraps the tagged object into a primitive and checks it
     * against the Class in `stack`. The declaredExplicit flag decides whether the object must be
     * explicit or must not be.
     */
    open fun getContextInstance(taggedObject: AsnTaggedObject, declaredExplicit: Boolean): AsnPrimitive {
        if (128 != taggedObject.tagClass) {
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        }
        val obj = taggedObject.obj
        var primitive: AsnPrimitive
        if (declaredExplicit) {
            if (!taggedObject.isExplicit()) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            primitive = obj.toAsnPrimitive()
            checkedCast(primitive)
        } else {
            // Explicitness 1 is refused. Value 3 rebuilds constructed content and sends it to
            // fromImplicitConstructed. Value 4 sends a sequence to fromImplicitConstructed and
            // anything else, cast as an octet string, to fromImplicitPrimitive. Any other value
            // only has its primitive type-checked.
            val explicitness = taggedObject.explicitness
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            primitive = obj.toAsnPrimitive()
            if (explicitness != 3) {
                if (explicitness != 4) {
                    checkedCast(primitive)
                } else if (primitive is AsnSequence) {
                    primitive = fromImplicitConstructed(primitive)
                } else {
                    primitive = fromImplicitPrimitive(primitive as AsnOctetString)
                }
            } else {
                primitive = fromImplicitConstructed(taggedObject.rebuildConstructed(primitive))
            }
        }
        // Whatever branch ran, the final result is checked again before it is returned.
        checkedCast(primitive)
        return primitive
    }
}
