package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * The list behind a popup menu: subclasses fill each row's view and hand it back through
 * getView, which returns it as given.
 */
open class BaseMenuAdapter<T> : BaseAdapter() {
    private val items = ArrayList<T>()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? = convertView
}
