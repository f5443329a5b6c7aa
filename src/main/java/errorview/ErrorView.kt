package errorview

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlevio.nodata.LayoutNotAddedToXmlException

/**
 * The empty or error state of a list screen: an icon and three lines (message, detail and a hint
 * such as "pull to refresh"), added at the end of the screen's root layout and hidden until shown.
 */
class ErrorView(root: View, message: String?, detail: String?, hint: String?) {

    private val container = LinearLayout(root.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    private val icon = ImageView(root.context).apply { visibility = View.GONE }
    private val lines = List(3) { TextView(root.context).apply { gravity = Gravity.CENTER } }

    init {
        container.addView(icon)
        lines.forEach { container.addView(it) }
        val group = root as? ViewGroup
            ?: throw LayoutNotAddedToXmlException("The error view needs a layout to add itself to")
        group.addView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        setMessages(message, detail, hint)
    }

    /** Blank lines are left out. */
    fun setMessages(message: String?, detail: String?, hint: String?) {
        listOf(message, detail, hint).forEachIndexed { i, text ->
            lines[i].text = text
            lines[i].visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setIcon(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
        icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun show() {
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }

    fun showError() = show()

    fun showImage() {
        if (icon.drawable != null) icon.visibility = View.VISIBLE
        show()
    }

    fun hideError() = hide()

    fun hideMessage() = hide()

    fun hideImage() {
        icon.visibility = View.GONE
    }
}
