/*
 * Binds a list of strings from mConfigList to rows, each of which shows one title in its text
 * view.
 */
package app.generatedreports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import app.binding.ReportColumnItemBinding
import app.viewholder.BaseViewHolder

internal class TitleAdapter: BaseRecyclerAdapter<TitleAdapter.TitleViewHolder, String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = ReportColumnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    /**
     * Each row only shows its string; setListeners is empty, so titles do not respond to taps.
     */
    inner class TitleViewHolder(private val binding: ReportColumnItemBinding): BaseViewHolder<String>(binding.root) {
        override fun setData(title: String) {
            binding.titleText.text = title
        }

        override fun setListeners() {}
    }
}
