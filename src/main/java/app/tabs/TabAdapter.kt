/*
 * Binds a fixed list of landing tabs to rows that show each tab's title and icon and report taps
 * through tabSelectionCallback. TabViewHolder is an inner class so its click listener can reach
 * that callback. setData installs a fresh debounced listener on every bind, so a recycled row
 * reports the item it currently shows.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LandingTabBinding
import app.landing.LandingTabListItem
import app.landing.navigation.LandingNavigationUtil
import app.ui.tint.setDebouncedClickListener
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter

class TabAdapter(
    private val tabList: List<LandingTabListItem>,
    val tabSelectionCallback: (LandingTabListItem) -> Unit
) :
    BaseRecyclerAdapter<TabAdapter.TabViewHolder, LandingTabListItem>() {
    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // Positions index tabList directly, matching the count that getItemCount returns.
        holder.setData(tabList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = LandingTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tabList.size
    }

    inner class TabViewHolder(private val binding: LandingTabBinding) :
        BaseViewHolder<LandingTabListItem>(binding.root) {
        override fun setListeners() {
        }

        override fun setData(t: LandingTabListItem) {
            binding.title.text = t.tabTitle
            bindIcon(t)
            bindClickListener(t)
        }

        private fun bindIcon(data: LandingTabListItem) {
            // The icon resource is looked up from the tab's tag rather than stored on the item.
            binding.icon.setImageResource(LandingNavigationUtil.getTabIcon(data.tabTag))
        }

        private fun bindClickListener(data: LandingTabListItem) {
            binding.root.setDebouncedClickListener {
                tabSelectionCallback(data)
            }
        }
    }
}
