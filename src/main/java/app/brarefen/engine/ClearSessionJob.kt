/*
 * Deletes stored session data through the engine's use case when invoked.
 */
package app.brarefen.engine

class ClearSessionJob(private val engine: BrareFenEngine) {
    suspend operator fun invoke() {
        engine.deleteSessionDataUseCase()
    }
}
