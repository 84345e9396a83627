/*
 * A task with one parameterless execute() call and no result.
 */
package auth

interface ActionTask {
    fun execute()
}
