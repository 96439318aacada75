// Stand-in: Play services measurement's flag supplier interface (shrunk c7.J_2): zza() supplies the value.
package c7

interface J_2 {
    fun zza(): Any
}
