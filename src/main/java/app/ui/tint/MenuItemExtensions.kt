/*
 * Sets menu item icons from drawable resources. A selected state is shown either by recoloring
 * named paths inside a vector or by switching to a bullet variant of the icon.
 */
package app.ui.tint

import android.content.Context
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.helpers.ColorHelper
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.richpath.RichPathView
import viewmodel.MenuItemType

fun MenuItem.setBadgeIcon(
    iconRes: Int,
    isSelected: Boolean,
    strokeColor: Int
) {
    // The vector is parsed into a RichPathView created from the application instance, so its named
    // paths can be recolored before its drawable becomes the icon.
    val richPathView = RichPathView(LocoApplication.getInstance(), null)
    richPathView.setVectorDrawable(iconRes)

    // If the vector lacks either named path, the safe calls below leave that layer untouched.
    val insideLayer = richPathView.findRichPathByName("badge_inside")
    val borderLayer = richPathView.findRichPathByName("badge_border")

    if (isSelected) {
        insideLayer?.fillColor = ColorHelper.getDotColor()
        insideLayer?.strokeColor = ColorHelper.getTransparentColor()
        borderLayer?.fillColor = ColorHelper.getTransparentColor()
        borderLayer?.strokeColor = strokeColor
    } else {
        // When the item is not selected, the fill and stroke of both layers are transparent, which
        // hides the badge.
        insideLayer?.fillColor = ColorHelper.getTransparentColor()
        insideLayer?.strokeColor = ColorHelper.getTransparentColor()
        borderLayer?.fillColor = ColorHelper.getTransparentColor()
        borderLayer?.strokeColor = ColorHelper.getTransparentColor()
    }

    icon = richPathView.drawable
}

fun MenuItem.setMenuItemIcon(
    menuItemEnum: MenuItemType,
    context: Context,
    isSelected: Boolean
) {
    // This when has no else branch, so a new MenuItemType value will not compile until it gets a
    // branch here.
    val drawable = when (menuItemEnum) {
        MenuItemType.EDIT -> ContextCompat.getDrawable(context, getEditIconRes(isSelected))
        MenuItemType.THREE_DOT -> ContextCompat.getDrawable(context, getThreeDotIconRes(isSelected))
    }
    icon = drawable
}

private fun getEditIconRes(isSelected: Boolean): Int =
    if (isSelected) R.drawable.ic_edit_grey02_bullet else R.drawable.ic_edit_grey02

private fun getThreeDotIconRes(isSelected: Boolean): Int =
    if (isSelected) R.drawable.ic_three_dot_grey02_bullet else R.drawable.ic_three_dot_grey02
