/*
 * Top-level shortcut to the shared FunctionApi instance for Kotlin callers.
 */
package app.tool

val commonApi: FunctionApi
    get() = FunctionApi.api
