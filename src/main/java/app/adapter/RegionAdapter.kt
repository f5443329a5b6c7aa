/*
 * Shows a fixed list of regions as rows with a name and flag image, and reports the tapped region
 * through the callback. Each holder sets its click listener once, when it is created. The tap
 * reads the holder's current adapter position, so a recycled holder reports the region it shows
 * now.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RegionItemBinding
import app.ui.tint.loadUrl
import com.ixlevio.R
import com.ixlevio.user.data.model.RegionsModel
import pairs.ResponseCallback

class RegionAdapter(
    val regionList: List<RegionsModel>,
    val callback: ResponseCallback<RegionsModel>
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.bind(regionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_region, parent, false)
        return RegionViewHolder(itemView)
    }

    override fun getItemCount(): Int = regionList.size

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: RegionItemBinding =
            RegionItemBinding.bind(itemView)

        init {
            bindClickListener()
        }

        fun bindClickListener() {
            itemView.setOnClickListener {
                val currentPosition = adapterPosition
                // adapterPosition is negative while the row is being removed or is not yet laid
                // out, so the tap is ignored rather than indexing the list with -1.
                if (currentPosition < 0) return@setOnClickListener
                callback.onResponse(regionList[currentPosition])
            }
        }

        fun bind(region: RegionsModel) {
            binding.regionText.text = region.name
            binding.regionIcon.loadUrl(region.flagUrl)
        }
    }
}
