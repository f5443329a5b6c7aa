package util

import android.content.res.Resources
import com.ixlevio.R

/**
 * The renewal prompt's counts as text: "3 Expired, 2 Expiring soon", a zero count left out.
 */
fun formatPeriod(expired: Int, expiring: Int, resources: Resources): String =
    listOfNotNull(
        expired.takeIf { it > 0 }?.let { "$it ${resources.getString(R.string.expired_text)}" },
        expiring.takeIf { it > 0 }?.let { "$it ${resources.getString(R.string.expiring_soon)}" }
    ).joinToString(", ")
