/*
 * A handler with one parameterless execute() method that returns nothing.
 */
package auth

interface ActionHandler {
    fun execute()
}
