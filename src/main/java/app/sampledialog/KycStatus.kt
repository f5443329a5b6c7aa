/*
 * Maps each KYC state to an integer code; the codes do not rise in declaration order.
 */
package app.sampledialog

enum class KycStatus(val statusValue: Int) {
    PENDING(0), IN_REVIEW(10), VERIFIED(15), REJECTED(5)
}
