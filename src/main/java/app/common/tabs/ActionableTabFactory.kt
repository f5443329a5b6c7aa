/*
 * Builds the three expiry filter tabs for an actionable list. Each tab carries its count as its
 * subtitle, and takes its label and color from its position. The first tab holds the sum of the
 * other two counts.
 */
package app.common.tabs

import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import app.ui.tint.getAppString

object ActionableTabFactory {

    fun buildTabs(expired: Int = 0, expiringSoon: Int = 0): ArrayList<ActionableTab> {
        val list = ArrayList<ActionableTab>()
        // This tab has id and position -1, so it gets the else label and the non-red color. Its
        // count sums both inputs, so 2 expired and 3 expiring soon give the subtitle "5".
        list.add(createTab(-1, -1, expired + expiringSoon))
        list.add(createTab(0, 0, expired))
        list.add(createTab(1, 1, expiringSoon))
        return list
    }

    private fun createTab(
        id: Int,
        position: Int,
        count: Int
    ): ActionableTab = ActionableTab().apply {
        this.id = id
        this.name = position.getTabName()
        this.type = 1.toByte()
        this.subTitle = count.toString()
        this.color = position.getTabColor()
    }

    fun Int.getTabName(): String =
        when (this) {
            0 -> this@ActionableTabFactory.getAppString(R.string.expired_text)
            1 -> this@ActionableTabFactory.getAppString(R.string.expiring_soon)
            else -> this@ActionableTabFactory.getAppString(R.string.all_text)
        }

    /**
     * Only position 0 maps to red_01. Positions 1 and -1 both get yellow_01.
     */
    fun Int.getTabColor(): Int = if (this == 0) R.color.red_01 else R.color.yellow_01
}
