package comment

import app.binding.ItemCommentBinding
import app.ui.tint.secondsToMillis
import app.ui.tint.setTextOrHide
import app.ui.tint.takeFirstTwo
import app.viewholder.BaseViewHolder
import format.DateFormats
import java.util.Date

class CommentViewHolder(private val itemBinding: ItemCommentBinding) : BaseViewHolder<CommentItemModel>(itemBinding.root) {
    override fun setData(comment: CommentItemModel) {
        itemBinding.run {
            commentByTv.setTextOrHide(comment.userName)
            commentDescriptionTv.setTextOrHide(comment.commentBody)
            dateTv.text = comment.createdAtEpoch?.let {
                // The epoch is in seconds and is converted to milliseconds for Date; when null the
                // date view is cleared.
                DateFormats.getDisplayFormat().format(Date(it.secondsToMillis()))
            }
            // The icon shows the first two characters of the user name and is hidden when there is
            // no name.
            userIconTv.setTextOrHide(comment.userName?.takeFirstTwo())
        }
    }

    override fun setListeners() {
    }
}
