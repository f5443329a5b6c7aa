/*
 * Callback contract that hands one Int result to onResult.
 */
package callbacks2

interface IntCallback {
    fun onResult(value: Int)
}
