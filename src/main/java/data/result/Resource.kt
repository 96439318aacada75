package data.result

/**
 * A sealed class to represent the state of a resource.
 * It can be either loading, an error, or a success.
 */
sealed class Resource<out T> {
    /**
     * Represents a loading state.
     * Can optionally include data that is being refreshed.
     * @param data The optional existing data.
     * @param loadingState The type of loading operation.
     */
    data class Loading<T>(
        val data: T? = null,
        val loadingState: LoadType = LoadType.REFRESH,
    ) : Resource<T>()

    /**
     * Represents an error state.
     * @param error The throwable that caused the error.
     */
    data class Error<T>(val error: Throwable) : Resource<T>()

    /**
     * Represents a success state.
     * @param data The loaded data.
     */
    data class Success<T>(val data: T) : Resource<T>()
}
