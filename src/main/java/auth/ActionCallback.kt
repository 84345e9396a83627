/*
 * A single callback whose no-argument execute() runs an action and returns nothing.
 */
package auth

interface ActionCallback {
    fun execute()
}
