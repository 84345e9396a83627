package com.evrodor.location

interface LocationCallback2<T> {
    /**
     * Receives a single result, which may be null.
     */
    fun onResult(result: T?)
}
