/*
 * Maps translation keys to labels, and payment or subscription status strings to a pair of color
 * resources for display.
 */
package status

import com.ixlevio.R
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse

object StatusHelper {

    /**
     * A null key or a missing translation chain both yield an empty label rather than null.
     */
    fun translateLabel(key: String?,  staticTranslationResponse :StaticTranslationApiResponse?):String{
       return  if (key != null) {
            staticTranslationResponse?.staticTranslationDataModel?.staticTranslationEnums?.getLabelFor(key) ?: ""
        } else {
            ""
        }
    }

    /**
     * Matching is exact and case-sensitive. Any unlisted status gets the same grey pair as the
     * pending group, so "Active" falls to grey.
     */
    fun paymentStatusColors(paymentStatus: String): Pair<Int, Int> {
       return when (paymentStatus) {
            "active",
            "PAYMENT_COLLECTED",
            "SUCCESS" -> {
                Pair(R.color.green_01, R.color.green_03)
            }
            "expired",
            "REJECTED",
            "FAILED" -> {
                Pair(R.color.red_01, R.color.red_03)
            }
            "terminated",
            "PENDING",
            "CREATED",
            "APPROVED" -> {
                Pair(R.color.grey_02, R.color.grey_06)
            }

            "PAYMENT_BYPASSED",
            "inactive" -> {
                Pair(R.color.yellow_01, R.color.yellow_03)
            }

            else -> {
                Pair(R.color.grey_02, R.color.grey_06)
            }
        }
    }
}
