/*
 * A bottom navigation bar that applies the brand primary color to item icons, labels and ripple.
 * It also tints single menu items through the setBadgeIcon extension. The two tint methods differ
 * only in the boolean they pass; both pass -1 as the last argument.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.helpers.ColorHelper
import app.ui.tint.setBadgeIcon

class LocoBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    fun tintMenuItemWithoutBadge(menuItem: MenuItem, colorInt: Int) {
        menuItem.setBadgeIcon(colorInt, false, -1)
    }

    fun tintMenuItem(menuItem: MenuItem, colorInt: Int) {
        menuItem.setBadgeIcon(colorInt, true, -1)
    }

    fun applyBrandItemColors() {
        val color = ColorHelper.getPrimaryColor()
        // The same color goes in for both arguments of each state list.
        itemIconTintList = ColorHelper.selectedColorStateList(color, color)
        itemTextColor = ColorHelper.checkedColorStateList(color, color)
        itemRippleColor = ColorHelper.pressedColorStateList(color)
    }
}
