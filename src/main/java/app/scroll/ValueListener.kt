/*
 * Holds a single callback reporting whether some value is currently valid.
 */
package app.scroll

interface ValueListener {
    fun onChanged(isValid: Boolean)
}
