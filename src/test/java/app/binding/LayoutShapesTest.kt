package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
     * an empty list) shows before its code finds the condition. The failed report's row is its
     * condition's own row.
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
            fun walk(v: View) {
                val id = runCatching { activity.resources.getResourceEntryName(v.id) }.getOrDefault("")
                val wraps = v.layoutParams?.run { width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT } == true
                val fault = when {
                    (v.javaClass == View::class.java || v is LocoSeparator) && wraps -> "a line that fills"
                    v is Group && v.referencedIds.isEmpty() -> "a Group that names no views"
                    v is TextInputLayout && v.editText == null -> "an input layout that holds no edit text"
                    v is TextView && shown(v) && condition.containsMatchIn(v.text) && id != "generation_failure_tv" -> "'${v.text}' shown from the start"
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
     * A screen reads from the top down: its toolbar stands first (in a ConstraintLayout, at the
     * parent's top), a stepper stands above the steps it counts, a list, pager, map or fragment holder that doesn't scroll with its screen takes
     * the room that's left rather than a fixed height, a chart has a height of its own (wrapping its
     * content it measures 0 px), and a row's radio button or check box leaves the row's click, which
     * the adapter listens for, to the row. Meant: the nearest-vehicles screens' map stands at a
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
