/*
 * Builds a row of rounded tabs inside a LinearLayout and tracks which one is selected. Each Tab
 * keeps its title, subtitle, order and listener and inflates its view on first access; addTab
 * registers the Tab by id in insertion order, tags the view with it and routes clicks to
 * selectTab. selectTab recolours the previous and new tab, fires the listener callbacks and
 * scrolls an enclosing HorizontalScrollView to the chosen tab. When collapsing is on, tabs past
 * visibleLimit start hidden and a SeeMoreView toggles them. Text set through setText2 reaches the
 * screen only if it is set before the view is first inflated.
 */
package filtertab

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ItemActionTabBinding
import app.helpers.ColorHelper
import app.helpers.DimensionUtils
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.widget.LocoBrandColorTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomTabBar(
    private val mContext: Context,
    private val parentLayout: LinearLayout,
    private var dark: Boolean = false
) {

    companion object {
    }
    inner class Tab(val id: Int) {
        var binding: ItemActionTabBinding? = null
            private set
        private var text: CharSequence? = null
        private var subtitle: CharSequence? = null
        private var listener: TabSelectionListener? = null
        /**
         * Inflates lazily on first access; setTitle and setSubtitle also reach an existing view.
         */
        fun getView(): View? {
            // The binding is created once, and later calls return the same root. equalWidth is
            // read only here, so changing it does not affect tabs that are already inflated.
            if (binding == null) {
                binding = ItemActionTabBinding.inflate(inflater, parentLayout, false)
                binding!!.name.text = text
                if (TextUtils.isEmpty(subtitle)) {
                    binding?.subname?.let { hide(it) }
                } else {
                    binding?.subname?.let { show(it) }
                    binding!!.subname.text = subtitle
                }
                // Zero width with weight 1 splits the row evenly between tabs, with 5 dp of margin
                // on each side.
                if (equalWidth) {
                    val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    param.setMargins(
                        DimensionUtils.dpToPx(5f, mContext).toInt(), 0,
                        DimensionUtils.dpToPx(5f, mContext).toInt(), 0
                    )
                    binding!!.root.layoutParams = param
                }
                // New tabs start with the unselected look: grey text on white, or on grey_06 when
                // the bar is dark.
                applyThemeColors()
            }
            return binding?.root
        }


        val rootView: View?
            get() = getView()

        /**
         * Inflates the view if needed. The resource id goes to the start side, and the zeros leave
         * the other sides without a drawable.
         */
        fun setStartIcon(startIcon:Int): Tab {
            // Ensure the view is inflated
            val tabView = rootView ?: return this

            // Ensure context is not null
            if (tabView.context == null) return this

            binding?.run {
                binding!!.name.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, 0, 0, 0)

            }
            return this // Enables method chaining
        }

        /**
         * Only stores the text, so it shows only if it is set before getView first runs.
         */
        fun setText2(text: CharSequence?): Tab {
            this.text = text
            return this
        }

        /** Also reaches a view that setIcon has already inflated. */
        fun setTitle(title: CharSequence?): Tab = apply { updateTitle(title) }

        /** Also writes to an inflated view, so the title can change after the tab is shown. */
        fun updateTitle(title: CharSequence?) {
            setText2(title)
            binding?.name?.text = title
        }

        /** The icon at the start of the name, from its URL. */
        fun setIcon(url: String?): Tab {
            // Forces inflation, then returns without loading when the URL is null or empty. Glide
            // loads asynchronously, and the drawable replaces the start icon when it arrives. The
            // empty onLoadCleared leaves that drawable in place.
            val name = rootView?.let { binding?.name } ?: return this
            if (url.isNullOrEmpty()) return this
            Glide.with(mContext).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    name.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            return this
        }

        /**
         * Read only by refresh, which sorts the tabs by this value.
         */
        var order: Int = 0
            private set

        fun setOrder(order: Int): Tab {
            this.order = order
            return this
        }

        /**
         * Unlike setSubtitle, it neither stores the value nor changes the line's visibility, so it
         * does nothing before inflation and a hidden subtitle line stays hidden.
         */
        fun setLabel(label: String?) {
            binding?.subname?.text = label
        }

        /** Also reaches a view that setIcon has already inflated; an empty subtitle hides its line. */
        fun setSubtitle(subtitle: CharSequence?): Tab = apply {
            this.subtitle = subtitle
            binding?.subname?.let { it.text = subtitle; applyVisibility(it, !TextUtils.isEmpty(subtitle)) }
        }

        fun setListener(listener: TabSelectionListener?): Tab {
            this.listener = listener
            return this
        }

        /**
         * The selected look is white name and subtitle on the primary colour.
         */
        fun applyDefaultColors() {
            applyColors(R.color.white, R.color.white, ColorHelper.getPrimaryColor())
        }

        /**
         * Clears the selected state on the tab view and its children, then reports
         * onTabUnselected.
         */
        fun deselect() {
            (rootView as? ViewGroup)?.dispatchSetSelected(false)
            listener?.onTabUnselected(this)
        }

        /**
         * Sets the selected state without calling the listener; selectTab uses it for the first
         * selection.
         */
        fun markSelected() {
            (rootView as? ViewGroup)?.dispatchSetSelected(true)
        }

        fun notifySelected() {
            (rootView as? ViewGroup)?.dispatchSetSelected(true)
            listener?.onTabSelected(this)
        }

        /**
         * Reports onTabReselected; selectTab calls it when the tab that is already selected is
         * chosen again.
         */
        fun notifyUnselected() {
            listener?.onTabReselected(this)
        }

        /**
         * nameColor and subnameColor are colour resource ids resolved in setTextColors, while
         * bgColor is an already resolved colour value.
         */
        private fun applyColors(
            nameColor: Int,
            subnameColor: Int,
            bgColor: Int
        ) {
            binding?.root?.background = createBackground(bgColor)
            setTextColors(nameColor, subnameColor)
        }

        fun setTextColors(nameColor: Int, subnameColor: Int) {
            binding?.name?.setTextColor(ContextCompat.getColor(mContext, nameColor))
            binding?.subname?.setTextColor(ContextCompat.getColor(mContext, subnameColor))
        }

        fun applyThemeColors() {
            applyColors(
                R.color.grey_01, R.color.grey_03, ContextCompat.getColor(
                    mContext, if (isDark()) R.color.grey_06 else R.color.white
                )
            )
        }
    }


    /**
     * A text button added after the tabs. It starts with hideTabs true, and each click flips that
     * flag and switches the label between see more and see less.
     */
    inner class SeeMoreView(context: Context) : LocoBrandColorTextView(context) {
        var hideTabs = true

        init {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(
                    DimensionUtils.dpToPx(5f, this@CustomTabBar.mContext).toInt(), 0,
                    DimensionUtils.dpToPx(5f, this@CustomTabBar.mContext).toInt(), 0
                )
            }
            setTextAppearance(context, R.style.SmallTextRegular12sp4sp)
            gravity = Gravity.CENTER
            text = this@CustomTabBar.mContext.getString(R.string.see_more)
            setOnClickListener { toggleTabs() }
        }

        fun toggleTabs() {
            hideTabs = !hideTabs
            updateTabsVisibility(hideTabs)
            text = if (hideTabs)
                this@CustomTabBar.mContext.getString(R.string.see_more)
            else
                this@CustomTabBar.mContext.getString(R.string.see_less)
        }
    }

    /**
     * mutate keeps the colour change off other users of the same drawable resource. If the
     * resource is not a GradientDrawable this returns null, which clears the tab's background.
     */
    private fun createBackground(color: Int): Drawable? {
        val background = ContextCompat.getDrawable(mContext, R.drawable.all_rounded_20)?.mutate()
        return (background as? GradientDrawable)?.apply {
            setColor(color)
            cornerRadius = mContext.resources.getDimension(R.dimen.dimen_20_dp)
        }
    }

    /**
     * Keyed by tab id in insertion order, and that order is what visibleLimit counts against.
     * Adding a Tab with an existing id replaces the entry but keeps its original position.
     */
    private val tabs = LinkedHashMap<Int, Tab>()
    private val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * firstSelection has to be read before selectTab, because selectTab sets selectedTab.
     */
    private var clickListener = View.OnClickListener {
        val firstSelection = selectedTab == null
        selectTab(it.tag as Tab)
        // selectTab only marks a first selection (a screen's preselected tab); a tap is the user's
        if (firstSelection) (it.tag as Tab).notifySelected()
    }

    private var selectedTab: Tab? = null
    /**
     * Stops a listener that calls selectTab while being notified from starting a nested selection.
     */
    private var selecting = false
    private var collapsible = false
    private var visibleLimit = 0
    private var seeMoreView: SeeMoreView? = null
    private var equalWidth = false

    /**
     * Insertion index of the id, or -1 if it is absent. For example, after adding ids 7, 3 and 9,
     * indexOfTab(9) is 2.
     */
    private fun indexOfTab(position: Int): Int = tabs.keys.toList().indexOf(position)

    /**
     * With visibleLimit 2, the tab added third (index 2) is hidden. An unknown id gives -1 and is
     * never hidden.
     */
    private fun shouldHideTab(position: Int): Boolean {
        return collapsible && indexOfTab(position) >= visibleLimit
    }

    /**
     * Runs later on the main thread and applies the same flag to every inflated tab, not only
     * those past visibleLimit. Tabs are shown when hideTabs is false or when there are fewer tabs
     * than visibleLimit; for example, with limit 3 and 2 tabs they stay visible.
     */
    fun updateTabsVisibility(hideTabs: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            tabs.values.forEach { tab ->
                tab.binding?.root?.let {
                    applyVisibility(it, !hideTabs || tabs.values.size < visibleLimit)
                }
            }
        }
    }

    /**
     * Works only when parentLayout sits directly inside a HorizontalScrollView. post waits for
     * layout so that left and right are set; for example, a tab at 400..500 scrolls to 400 - 150 =
     * 250.
     */
    private fun scrollToTab(tabView: View?) {
        val scrollView = parentLayout.parent as? HorizontalScrollView ?: return
        scrollView.post {
            val left = tabView?.left
            val right = tabView?.right
            if (left != null && right != null) {
                // Leave one and a half tab widths of room before the tab
                scrollView.smoothScrollTo((left - (right - left) * 1.5).toInt(), 0)
            }
        }
    }

    /**
     * A selected tab that is among the hidden ones expands the see-more section first, so there is
     * something to scroll to.
     */
    private fun onTabSelected(tab: Tab) {
        val isPartiallyVisible = shouldHideTab(tab.id)
        if (isPartiallyVisible && seeMoreView?.hideTabs == true) {
            seeMoreView?.toggleTabs()
        }
        scrollToTab(tab.getView())
    }

    fun createTab(idCode: Int): Tab {
        return Tab(idCode)
    }

    /**
     * Same as createTab; the Tab is not added to the bar until addTab.
     */
    fun newTab(idCode: Int): Tab = createTab(idCode)

    fun findTab(id: Int): Tab? = getTab(id)

    /** Lays the added tabs out again in their order, with the see-more button when needed. */
    fun refresh() {
        // sortedBy is stable, so tabs with equal order keep their insertion order. Removing and
        // re-adding each view moves it to the end, which leaves the children in the sorted order.
        // An existing see-more view is not moved, so the re-added tabs end up after it.
        val ordered = tabs.values.sortedBy { it.order }
        ordered.forEach { tab -> tab.rootView?.let { parentLayout.removeView(it); parentLayout.addView(it) } }
        if (seeMoreView == null) addSeeMoreButton()
    }

    /**
     * Adds the button only when collapsing is on and there are more tabs than visibleLimit.
     * refresh calls it only while no see-more view exists.
     */
    fun addSeeMoreButton() {
        if (collapsible && tabs.size > visibleLimit) {
            seeMoreView = SeeMoreView(mContext)
            parentLayout.addView(seeMoreView)
        }
    }

    /**
     * Reading rootView inflates the view before registration. Visibility is worked out after the
     * map insert, so the tab already has an index.
     */
    fun addTab(tab: Tab) {
        val view = tab.rootView
        tabs[tab.id] = tab

        tab.binding?.root?.let {
            applyVisibility(it, !shouldHideTab(tab.id))
        }

        parentLayout.addView(view)
        // The tag lets clickListener get the Tab back. The content description is the home-tabs
        // string followed by the id, for example the label plus "4" for id 4.
        view?.tag = tab
        view?.id = tab.id
        view?.contentDescription = "${mContext.resources.getString(R.string.cont_desc_home_tabs)}${tab.id}"

        view?.setOnClickListener(clickListener)
    }

    /**
     * -1 when nothing is selected.
     */
    fun getSelectedTabId(): Int = selectedTab?.id ?: -1

    fun getTab(id: Int): Tab? = tabs[id]

    fun isDark(): Boolean = dark


    /**
     * Choosing the selected tab again only reports a reselect. Otherwise the previous tab gets
     * theme colours and the new tab becomes selectedTab. A first selection is only marked, while
     * later ones notify the new tab before the previous one is deselected. Any tab that gets past
     * the guard is then scrolled to and given the selected colours.
     */
    fun selectTab(tab: Tab?) {
        if (tab == null || selecting) return
        selecting = true
        if (selectedTab?.id == tab.id) {
            tab.notifyUnselected()
        } else {
            selectedTab?.applyThemeColors()
            val prev = selectedTab
            selectedTab = tab
            if (prev == null) {
                tab.markSelected()
            } else {
                tab.notifySelected()
            }
            prev?.deselect()
        }

        selecting = false
        onTabSelected(tab)
        tab.applyDefaultColors()
    }

    /**
     * selectedTab is left set, so choosing this tab again counts as a reselect.
     */
    fun deselectCurrent() {
        selectedTab?.run {
            deselect()
            applyThemeColors()
        }
    }

}
