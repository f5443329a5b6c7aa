/*
 * Marks an object that can report whether it is currently active.
 */
package app.landing

interface Toggleable {
    fun isActive(): Boolean
}
