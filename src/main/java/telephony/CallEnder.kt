/*
 * Abstracts ending the ongoing call and reporting whether it worked.
 */
package telephony

interface CallEnder {
    fun endCall(): Boolean
}
