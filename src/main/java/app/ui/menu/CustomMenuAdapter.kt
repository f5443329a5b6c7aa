/*
 * Renders CustomMenuItem rows for a PowerMenu list, and adds a helper that appends a disabled copy
 * of an item. Each row fills in its dot image, title and optional subtitle, and drops to 40%
 * opacity when disabled. The filled view then goes to the base getView. Disabled rows also report
 * themselves as not enabled, which keeps them from being tapped.
 */
package app.ui.menu

import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.tint.setVisible
import com.ixlevio.R

class CustomMenuAdapter :
    MenuBaseAdapter<CustomMenuItem>() {
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val context = viewGroup.context
        // Reuses convertView when one is given, otherwise inflates menu_item_layout without
        // attaching it to viewGroup.
        val view: View = convertView
            ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.menu_item_layout, viewGroup, false)

        val menuItem = getItem(position) as CustomMenuItem
        view.findViewById<ImageView>(R.id.view_alert_red_circle).setImageDrawable(menuItem.dot)
        view.findViewById<TextView>(R.id.item_title).text = menuItem.title
        val subTitleTv = view.findViewById<TextView>(R.id.sub_title_tv)
        subTitleTv.text = menuItem.subTitle
        // The subtitle is hidden only when subTitle is null; an empty string still leaves the view
        // visible.
        subTitleTv.setVisible(menuItem.subTitle != null)
        // Alpha must be set on every bind because recycled views keep the alpha of their previous
        // item.
        view.alpha = if (menuItem.isEnabled) 1f else 0.4f
        return super.getView(position, view, viewGroup)
    }

    override fun isEnabled(position: Int) = (getItem(position) as CustomMenuItem).isEnabled
}

/** Adds a copy of [item] that shows greyed out and takes no tap; [item] itself stays enabled. */
fun CustomPowerMenu<CustomMenuItem, CustomMenuAdapter>.addDisabledItem(item: CustomMenuItem) =
    addItem(item.copy().apply { isEnabled = false })
