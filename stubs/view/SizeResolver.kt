// Stand-in for Coil's SizeResolver (coil.size), under the name the first commit's view/ files use.
package view

interface SizeResolver {
    suspend fun resolveSize(): Size
}
