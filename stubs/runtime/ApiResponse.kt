// Stand-in: Compose runtime's DisposableEffectResult under the readable name a merged class uses.
package runtime

interface ApiResponse {
    fun dispose()
}
