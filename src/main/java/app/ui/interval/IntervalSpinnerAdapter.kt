/*
 * Shows label and value pairs in a spinner, with one row binding for the closed spinner and
 * another for the open drop-down list. Each row shows only the pair's first part. getView and
 * getDropDownView route to two inflate helpers. Each helper reuses a passed-in view or inflates a
 * new one, then builds a short-lived holder that writes the label. Count, items and ids all come
 * from the list given at construction.
 */
package app.ui.interval

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.ItemFilterSpinnerBinding
import app.binding.ObdSpinnerBinding
import com.ixlevio.R
import pairs.Pair2

@SuppressLint("ResourceType")
internal class IntervalSpinnerAdapter constructor(
    context: Context,
    private val intervalList: List<Pair2<String, Int>>
) : ArrayAdapter<Pair2<String, Int>>(
    context,
    R.layout.item_obd_spinner_view,
    R.layout.item_filter_spinner,
    intervalList
) {


    /**
     * Positions passed to getItem and the inflate helpers must fall in 0 until this size, because
     * they index intervalList directly.
     */
    override fun getCount(): Int = intervalList.size

    override fun getItem(position: Int): Pair2<String, Int> = intervalList[position]

    /**
     * The id is just the row position, so it does not follow an item if the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        inflateDropDownView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        inflateSpinnerView(position, convertView, parent)


    /**
     * A non-null convertView is rebound and reused; otherwise a fresh binding is inflated.
     */
    private fun inflateSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ObdSpinnerBinding = convertView?.let { ObdSpinnerBinding.bind(it) }
            ?: ObdSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder is not kept; constructing it only writes the label into the binding.
        SpinnerViewHolder(binding, intervalList[position].firstParam)
        return binding.root
    }

    private fun inflateDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Uses the same reuse rule as the closed view: a given convertView is rebound, otherwise a
        // new row is inflated without attaching it to parent.
        val binding: ItemFilterSpinnerBinding = convertView?.let { ItemFilterSpinnerBinding.bind(it) }
            ?: ItemFilterSpinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // As with the closed view, the holder is dropped at once; building it sets the drop-down
        // text.
        DropDownViewHolder(binding, intervalList[position].firstParam)
        return binding.root
    }

    /**
     * Writes the closed-spinner label into binding.name as soon as it is constructed.
     */
    private inner class SpinnerViewHolder(
        private val binding: ObdSpinnerBinding,
        interval: String
    ) {

        init {
            setLabel(interval)
        }

        private fun setLabel(interval: String) {
            binding.name.text = interval
        }

    }

    /**
     * Drop-down counterpart of SpinnerViewHolder; its label goes into binding.textView.
     */
    private inner class DropDownViewHolder(
        private val binding: ItemFilterSpinnerBinding,
        interval: String
    ) {
        init {
            setLabel(interval)
        }

        private fun setLabel(interval: String) {
            binding.textView.text = interval
        }


    }
}
