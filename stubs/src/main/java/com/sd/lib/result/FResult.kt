// Stand-in for the com.sd.lib result library: a success, failure or loading result.
package com.sd.lib.result

abstract class FResult<out T> {
    data class Success<out T>(val data: T) : FResult<T>()

    data class Failure(val exception: Exception) : FResult<Nothing>()

    object Loading : FResult<Nothing>()

    companion object {
        @JvmStatic
        fun <T> success(data: T): FResult<T> = Success(data)

        @JvmStatic
        fun <T> failure(exception: Exception): FResult<T> = Failure(exception)

        @JvmStatic
        fun <T> failure(message: String?): FResult<T> = Failure(Exception(message))

        @JvmStatic
        fun <T> loading(): FResult<T> = Loading
    }
}
