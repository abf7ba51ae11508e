package network

/** The outcome of a call to a server: its data, or the error that stopped it. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val error: Throwable) : Resource<Nothing>()
}
