/*
 * Declares one suspending operation that consumes a TaskInput.
 */
package clock

interface SuspendTask {
    suspend fun execute(input: TaskInput)
}
