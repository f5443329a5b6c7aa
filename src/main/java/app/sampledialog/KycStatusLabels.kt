/*
 * Turns the stored KYC status code into an English label by comparing it with each KycStatus
 * value.
 */
package app.sampledialog

import app.helpers.UserUtil

object KycStatusLabels {
    fun statusLabel(): String {
        val kycStatus = UserUtil.getKycStatus()
        // A code that matches no status, for example 7, yields an empty string.
        return when {
            kycStatus == KycStatus.PENDING.statusValue -> "Pending"
            kycStatus == KycStatus.IN_REVIEW.statusValue -> "In Review"
            kycStatus == KycStatus.REJECTED.statusValue -> "Rejected"
            kycStatus == KycStatus.VERIFIED.statusValue -> "Verified"
            else -> ""
        }
    }

}
