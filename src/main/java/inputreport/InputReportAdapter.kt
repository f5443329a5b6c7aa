/*
 * Feeds the expandable list from a map of group key to ListState. Keys copied in the map's
 * iteration order give the group positions, and each state's items are that group's children.
 * updateData swaps in a new map and re-snapshots the keys before notifying, so positions index the
 * current keys. Group and child rows reuse a holder stored in the row view's tag.
 */
package inputreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.InputListHeadingBinding
import app.binding.InputListItemBinding
import map.ListState

class InputReportAdapter(
    private val context: Context,
    private var layoutInflater: LayoutInflater,
    inputReportKeyConfigMap: Map<String, ListState<*>>,
    private val reportType: String
) : BaseExpandableListAdapter() {

    private var configMap = inputReportKeyConfigMap
    private val keys = ArrayList<String>()

    init {
        keys.addAll(configMap.keys)
    }

    fun updateData(keyConfigMap: Map<String, ListState<*>>) {
        configMap = keyConfigMap
        keys.clear()
        keys.addAll(configMap.keys)
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val key = keys[groupPosition]
        // Returns null when the group's state or item list is null.
        return configMap[key]?.items?.get(childPosition)
    }

    /**
     * Child ids are positions within the group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // Children must be InputRequestResponseData, or the cast fails.
        val inputRequestResponseData = getChild(groupPosition, childPosition) as InputRequestResponseData
        val viewHolder: InputChildViewHolder = if (convertView == null) {
            // A recycled row keeps its holder in the tag, so inflation happens only when no
            // convertView is given.
            val binding = InputListItemBinding.inflate(LayoutInflater.from(context))
            InputChildViewHolder(binding.root, binding).also {
                it.root?.tag = it
            }
        } else {
            convertView.tag as InputChildViewHolder
        }
        viewHolder.bind(inputRequestResponseData)
        return viewHolder.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val key = keys[groupPosition]
        // A key without a ListState throws IllegalStateException, while a state without items
        // reports no children.
        val state = checkNotNull(configMap[key]) { "" }
        return state.items?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return keys[groupPosition]
    }

    override fun getGroupCount(): Int {
        return keys.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids come from the key, so they follow the group when updateData reorders keys.
        return keys[groupPosition].hashCode().toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: ChartListParentViewHolder = if (convertView == null) {
            val binding = InputListHeadingBinding.inflate(LayoutInflater.from(context))
            ChartListParentViewHolder(binding.getRoot(), binding).also {
                it.rootView?.tag = it
            }
        } else {
            convertView.tag as ChartListParentViewHolder
        }
        // Passes the whole key list so the heading can look up its own key and state.
        viewHolder.bind(reportType, keys, groupPosition, configMap, isExpanded)
        return viewHolder.rootView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
