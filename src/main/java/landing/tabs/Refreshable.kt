/*
 * Single-method contract for anything that can reload its content on demand.
 */
package landing.tabs

interface Refreshable {
    fun refresh()
}
