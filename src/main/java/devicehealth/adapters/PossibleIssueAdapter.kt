/*
 * Fills RecyclerView rows with possible device issues, each with a title, a description, an icon
 * and an optional possible-solution block. The list lives in mConfigList from BaseRecyclerAdapter:
 * onBindViewHolder and getItemCount read it, and updateList swaps it. Null items and null fields
 * are allowed and render as empty text with the default icon.
 */
package devicehealth.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.IssueItemBinding
import app.ui.tint.hide
import extensions.loadImage
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vehicle1.deviceHealth.model.PossibleDeviceIssuesModel

class PossibleIssueAdapter(mConfigList: List<PossibleDeviceIssuesModel?>?) :
    BaseRecyclerAdapter<PossibleIssueAdapter.PossibleIssueViewHolder, PossibleDeviceIssuesModel?>() {

    init {
        // The constructor list goes into the base class field, which every bind and count reads.
        this.mConfigList = mConfigList
    }

    inner class PossibleIssueViewHolder(private val binding: IssueItemBinding) :
        BaseViewHolder<PossibleDeviceIssuesModel?>(binding.root) {
        override fun setData(data: PossibleDeviceIssuesModel?) {
            binding.apply {
                issueTitleTv.text = data?.issueTitle.orEmpty()
                issueDescriptionTv.text = data?.issueDescription.orEmpty()
                // Both branches set the image, so a recycled row never shows the icon of an item
                // it displayed before.
                data?.iconUrl?.let {
                    issueIv.loadImage(it)
                } ?: issueIv.setImageResource(R.drawable.ic_possible_issue_default)

                // The block shows only for non-empty solution text; the else branch hides it again
                // for recycled rows that showed it earlier.
                if (data?.possibleSolution?.isNotEmpty() == true) {
                    show(possibleSolutionLl)
                    // The heading is built by placing the possible_solution label into the
                    // str_s_colon format string.
                    possibleSolutionTitleTv.setText(
                        binding.root.context.getString(
                            R.string.str_s_colon,
                            binding.root.context.getString(R.string.possible_solution)
                        )
                    )
                    possibleSolutionDescriptionTv.setText(data.possibleSolution)
                } else {
                    hide(possibleSolutionLl)
                }
            }
        }

        override fun setListeners() {
        }
    }

    override fun onBindViewHolder(holder: PossibleIssueViewHolder, position: Int) {
        val data = mConfigList.get(position)
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PossibleIssueViewHolder {
        return PossibleIssueViewHolder(
            IssueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun updateList(mConfigList: List<PossibleDeviceIssuesModel?>?) {
        this.mConfigList = mConfigList
        // No diff is computed, so notifyDataSetChanged rebinds every visible row after the swap.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }
}
