/*
 * Callback for accepting a choice and receiving a nullable key-value result.
 */
package callbacks

interface SelectionListener {
    fun onAccept()
    fun onResult(key: String?, value: String?)
}
