/*
 * Receives a single query result of type T, which may be null.
 */
package com.evrodor.location

interface LocationQueryCallback<T> {
    fun onResult(result: T?)
}
