package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.ixlevio.common.newWidgets.LocoSeparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * Every layout in the shape that its code reads: each binding class inflates its layout (a
 * missing view, an include that isn't one, a data-binding root without its tag all throw), every
 * layout inflates and binds through the data-binding mapper, and each ViewPager2 page fills its
 * pager; and no layout hides what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutShapesTest {
    @Test
    fun everyLayoutHasTheShapeItsCodeReads() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val faults = mutableListOf<String>()
        fun check(name: String, inflate: (ViewGroup) -> Any?) =
            try { inflate(FrameLayout(activity)) } catch (e: Throwable) {
                faults += "$name: ${generateSequence(e) { it.cause }.last()}"; null
            }

        val forms = listOf(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java),
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java), arrayOf(LayoutInflater::class.java))
        val classes = File("target/classes")
        File(classes, "app").walk().filter { it.name.matches(Regex("[^$]+Binding\\d*(Impl)?\\.class")) }
            .map { Class.forName(it.path.drop(classes.path.length + 1).removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
            .forEach { c ->
                forms.firstNotNullOfOrNull { runCatching { c.getDeclaredMethod("inflate", *it) }.getOrNull() }?.let { m ->
                    check(c.simpleName) { m.invoke(null, *arrayOf(inflater, it, false).copyOf(m.parameterCount)) }
                }
            }

        File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.forEach { name ->
            check(name) { DataBindingUtil.inflate(inflater, activity.resources.getIdentifier(name, "layout", activity.packageName), it, true) }
        }

        val pager = androidx.viewpager2.widget.ViewPager2(activity).getChildAt(0)
        listOf(ImageAttachmentBinding::class.java, PdfAttachmentViewBinding::class.java, OnBoardingBinding::class.java).forEach { c ->
            val binding = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, pager, false)
            val root = c.getMethod("getRoot").invoke(binding) as android.view.View
            if (root.layoutParams.run { width != -1 || height != -1 }) faults += "${c.simpleName}: page doesn't fill its pager"
        }
        assertEquals("", faults.joinToString("\n"))
    }

    /**
     * A line or separator that wraps its content takes all the room its parent offers; a Group that
     * names no views hides nothing; an input layout with no edit text in it is an empty frame, its
     * field's hint and error shown apart from the field; a line that tells of a condition (an error,
     * an empty list) shows before its code finds the condition; a view drawn over the middle of a
     * field, laid out on a phone's width, takes the finger that would type into it. The failed
     * report's row is its condition's own row.
     */
    @Test
    fun noLayoutHidesWhatItsScreenShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val condition = Regex("invalid|error|no \\w+ (found|yet)|not found|no result|no data|required|at least|cannot|failed", RegexOption.IGNORE_CASE)
        val faults = mutableListOf<String>()
        File("src/main/res/layout").list()!!.sorted().map { it.removeSuffix(".xml") }.forEach { layout ->
            val root = runCatching { inflater.inflate(activity.resources.getIdentifier(layout, "layout", activity.packageName), FrameLayout(activity), true) }
                .getOrNull() ?: return@forEach
            fun shown(v: View): Boolean = v.visibility == View.VISIBLE && (v === root || (v.parent as? View)?.let(::shown) != false)
            // On a phone's width; a view that can't measure before its code sets it up leaves its layout unplaced.
            runCatching { root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.AT_MOST)) }
                .onSuccess { root.layout(0, 0, root.measuredWidth, root.measuredHeight) }
            fun walk(v: View) {
                val id = runCatching { activity.resources.getResourceEntryName(v.id) }.getOrDefault("")
                val wraps = v.layoutParams?.run { width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT } == true
                val fault = when {
                    (v.javaClass == View::class.java || v is LocoSeparator) && wraps -> "a line that fills"
                    v is Group && v.referencedIds.isEmpty() -> "a Group that names no views"
                    v is TextInputLayout && v.editText == null -> "an input layout that holds no edit text"
                    v is TextView && shown(v) && condition.containsMatchIn(v.text) && id != "generation_failure_tv" -> "'${v.text}' shown from the start"
                    v is EditText && shown(v) && (v.parent as ViewGroup).run { (indexOfChild(v) + 1 until childCount).map(::getChildAt) }
                        .any { shown(it) && it.left <= (v.left + v.right) / 2 && it.right >= (v.left + v.right) / 2 && it.top <= (v.top + v.bottom) / 2 && it.bottom >= (v.top + v.bottom) / 2 } ->
                        "a view over the field's middle"
                    else -> null
                }
                fault?.let { faults += "$layout: $id $it" }
                (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } }
            }
            walk(root)
        }
        assertEquals("", faults.joinToString("\n"))
    }

    /**
     * A heading, title or description line shows words: its layout gives them, or the code that binds the
     * layout sets them through the binding's field or the view's id; else it is a blank line that says
     * nothing of what the screen or dialog is for. Code that only shows, hides or taps the view fills nothing.
     */
    @Test
    fun everyHeadingHasWords() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sources = File("src/main/java").walk().filter { it.extension in setOf("kt", "java") }.associate { it.path to it.readText() }
        val code = sources.filterKeys { !it.startsWith("src/main/java/app/binding/") }.values
        val faults = mutableListOf<String>()
        sources.filterKeys { it.startsWith("src/main/java/app/binding/") && !it.endsWith("Impl.java") }.forEach { (path, source) ->
            val layout = Regex("R\\.layout\\.(\\w+)").find(source)?.groupValues?.get(1) ?: return@forEach
            val name = File(path).nameWithoutExtension
            val users = code.filter { name in it && Regex("\\b$name\\b").containsMatchIn(it) }.ifEmpty { return@forEach }
            val type = Class.forName("app.binding.$name")
            val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
            val bind = type.methods.firstOrNull { it.name == "bind" && it.parameterTypes.toList() == listOf(View::class.java) }
            val binding = inflate?.invoke(null, *arrayOf(activity.layoutInflater, null, false).copyOf(inflate.parameterCount))
                ?: bind?.invoke(null, activity.layoutInflater.inflate(activity.resources.getIdentifier(layout, "layout", activity.packageName), null)) ?: return@forEach
            val fields = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }.groupBy({ it.get(binding) as View? }, { it.name })
            // A measure applies each Group's visibility to the views it names.
            runCatching { (binding.javaClass.getMethod("getRoot").invoke(binding) as View).measure(0, 0) }
            fields.keys.filterIsInstance<TextView>().forEach { view ->
                val id = runCatching { activity.resources.getResourceEntryName(view.id) }.getOrDefault("")
                fun shown(v: View): Boolean = v.visibility == View.VISIBLE && (v.parent as? View)?.let(::shown) != false
                val fills = Regex("\\b(${fields[view]!!.joinToString("|")})\\b(?!\\??\\.(setVisible|show|hide|visibility|applyVisibility|setOnClickListener)\\b)")
                if (Regex("(^|_)(title|heading|header|description)(_|$)").containsMatchIn(id) && view.text.isEmpty() && view.hint.isNullOrEmpty() && shown(view) &&
                    (users + code.filter { "R.layout.$layout" in it }).none { "R.id.$id" in it } && users.none { fills.containsMatchIn(it) })
                    faults += "$layout: $id"
            }
        }
        assertEquals("", faults.sorted().joinToString("\n"))
    }

    /**
     * A screen reads from the top down: its toolbar stands first (in a ConstraintLayout, at the
     * parent's top), a stepper stands above the steps it counts, a list, pager, map or fragment holder that doesn't scroll with its screen takes
     * the room that's left rather than a fixed height, a chart has a height of its own (wrapping its
     * content it measures 0 px), a dialog's list that wraps its content leaves no room (0 px) for the buttons below it
     * once it is longer than the screen, a screen's last list that wraps its content with nothing holding its bottom runs past
 * the screen's bottom (its last rows out of a finger's reach), and a row's radio button or check box leaves the row's click, which
     * the adapter listens for, to the row, and a row's text columns stand from its top (lined up by their
     * first lines, a column whose first line is taller, as a place with its map picture, pushes the others
     * down and their last lines out of the row). Meant: the nearest-vehicles screens' map stands at a
     * height of its own above the list that takes the rest, and the device's vehicle row is its
     * radio button (it carries the number and the click).
     */
    @Test
    fun everyScreenReadsFromItsToolbarDown() {
        val meant = setOf("fragment_nearest_asset_locator: map_fragment", "fragment_vehicle_detail_nal: map_fragment",
            "item_device_vehicle_list: vehicle_radio_button")
        val android = "http://schemas.android.com/apk/res/android"
        val app = "http://schemas.android.com/apk/res-auto"
        val builder = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
        fun Element.kids() = (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()
        fun Element.type() = tagName.substringAfterLast('.')
        fun Element.attr(name: String) = getAttributeNS(android, name)
        fun Element.id() = attr("id").substringAfter('/')
        fun Element.isBar() = type().endsWith("Toolbar") || type() == "AppBarLayout" ||
            tagName == "include" && getAttribute("layout").matches(Regex("@layout/(toolbar|partial_appbar.*)"))
        val holder = Regex(".*(RecyclerView|ListView|ViewPager2?|FragmentContainerView|fragment|MapView)")
        val faults = mutableListOf<String>()
        File("src/main/res/layout").listFiles()!!.sorted().forEach { file ->
            val layout = file.name.removeSuffix(".xml")
            val root = builder.parse(file).documentElement
            var screen = root
            while (screen.kids().size == 1 && screen.kids()[0].kids().isNotEmpty() && !screen.kids()[0].isBar()) screen = screen.kids()[0]
            if (!root.isBar()) screen.kids().forEachIndexed { i, view ->
                val atTop = i == 0 || screen.type() == "ConstraintLayout" && view.getAttributeNS(app, "layout_constraintTop_toTopOf") == "parent"
                if (view.isBar() && (!atTop || view.getAttributeNS(app, "layout_constraintTop_toBottomOf").isNotEmpty()))
                    faults += "$layout: toolbar ${view.id()} below the content"
                val steps = screen.kids().take(i).filter { holder.matches(it.type()) }.map { it.id() }
                if (view.type() == "LocoStepperView" && steps.isNotEmpty() && (screen.type() != "ConstraintLayout" ||
                        view.getAttributeNS(app, "layout_constraintTop_toBottomOf").substringAfter('/') in steps))
                    faults += "$layout: stepper ${view.id()} below its steps"
            }
            fun walk(view: Element, scrolls: Boolean) {
                if ("$layout: ${view.id()}" in meant) return
                val height = view.attr("layout_height")
                if (!scrolls && holder.matches(view.type()) && Regex("\\d+dp").matches(height) && height.dropLast(2).toInt() >= 120)
                    faults += "$layout: ${view.id()} a fixed $height"
                if (view.type().endsWith("Chart") && height == "wrap_content") faults += "$layout: ${view.id()} a chart that wraps its content"
                val column = view.parentNode as? Element
                if (!scrolls && layout.startsWith("dialog_") && view.type().matches(Regex("RecyclerView|ListView")) && height == "wrap_content" &&
                    view.attr("layout_weight").isEmpty() && column?.type()?.startsWith("LinearLayout") == true && column.attr("orientation") == "vertical" &&
                    column.kids().dropWhile { it !== view }.drop(1).any { it.attr("visibility") != "gone" })
                    faults += "$layout: ${view.id()} a list that leaves the views below it 0 px"
                if (!scrolls && view.type().matches(Regex("RecyclerView|ListView")) && height == "wrap_content" && column?.type() == "ConstraintLayout" &&
                    column.attr("layout_height") == "match_parent" && listOf("toBottomOf", "toTopOf").all { view.getAttributeNS(app, "layout_constraintBottom_$it").isEmpty() } &&
                    column.kids().none { it.getAttributeNS(app, "layout_constraintTop_toBottomOf").substringAfter('/') == view.id() })
                    faults += "$layout: ${view.id()} a list that runs past the screen's bottom"
                if (layout.startsWith("item_") && view.type().startsWith("LinearLayout") && view.attr("orientation") == "horizontal" && view.attr("baselineAligned") != "false" &&
                    view.kids().count { it.type().endsWith("TextView") && it.attr("layout_weight").isNotEmpty() } >= 2)
                    faults += "$layout: ${view.id()} text columns lined up by their first lines' baselines"
                if (layout.startsWith("item_") && view.type().matches(Regex(".*(RadioButton|CheckBox)")) &&
                    view.attr("layout_width") == "match_parent" && view.attr("clickable") != "false")
                    faults += "$layout: ${view.id()} a mark as wide as its row that takes the row's click"
                view.kids().forEach { walk(it, scrolls || view.type().endsWith("ScrollView")) }
            }
            walk(root, false)
        }
        assertEquals("", faults.joinToString("\n"))
    }
}
