// Stand-in: Compose animation's AnimationVector1D as the merged helpers read it (its one value as a field).
package animation

class FloatVector(@JvmField val value: Float)
