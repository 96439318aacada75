package view

/** A [SizeResolver] which always returns the same [size]. */
internal class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolveSize(): Size = size

    /**
     * Equal sizes give equal resolvers, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
