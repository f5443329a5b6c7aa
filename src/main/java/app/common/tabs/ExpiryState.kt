/*
 * Pairs each expiry state with the lowercase string kept as its value.
 */
package app.common.tabs

enum class ExpiryState(val value: String) {
    EXPIRED("expired"),
    ACTIVE("active")
}
