/*
 * Shows a paginated list of comments on an alert, one item_comment row per
 * AlertDetailCommentsModel. createViewHolder wraps a freshly inflated ItemCommentBinding in a
 * CommentViewHolder. onBindViewHolder hands the item at that position to setData, which fills in
 * the author, the text, the formatted date and a short user badge.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemCommentBinding
import app.ui.tint.secondsToMillis
import app.ui.tint.setTextOrHide
import app.ui.tint.takeFirstTwo
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import java.util.Date
import format.DateFormats

class CommentsAdapter : BasePaginatedListAdapter<AlertDetailCommentsModel>() {

    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<AlertDetailCommentsModel> {
        // The binding is inflated against parent with attachToParent false, because RecyclerView
        // attaches the row view itself.
        return CommentViewHolder(
            ItemCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AlertDetailCommentsModel>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(position: Int) = R.layout.item_comment


     inner class CommentViewHolder(itemBinding: ItemCommentBinding) :
        BaseViewHolder<AlertDetailCommentsModel>(itemBinding.root) {
         private val binding = itemBinding
         override fun setData(item: AlertDetailCommentsModel) {
             // setTextOrHide is given the nullable model fields directly, so nothing is checked
             // for null here.
             binding.commentByTv.setTextOrHide(item.createdBy)
             binding.commentDescriptionTv.setTextOrHide(item.commentDescription)
             // createdAtEpoch is in seconds and is converted to milliseconds, so 1000 becomes
             // 1,000,000 ms. When it is null, dateTv is cleared.
             binding.dateTv.text = item.createdAtEpoch?.let { it ->
                 DateFormats.DD_MMM_YYY_WITH_SPACES.format(Date(it.toLong().secondsToMillis()))
             } ?: ""
             // The badge text is takeFirstTwo of createdBy. When createdBy is null, the safe call
             // passes null to setTextOrHide.
             binding.userIconTv.setTextOrHide(item.createdBy?.takeFirstTwo())

         }

         override fun setListeners() {

         }

    }


}
