/*
 * Transaction states, each with an integer code of 0, 3, 6 or 9.
 */
package app.moneyrequest

enum class TransactionStatus(val enumValue: Int) {
    INITIATED(0),
    SUCCEEDED(3),
    FAILED(6),
    DELAYED(9)
}
