/*
 * Fixed list of support ticket comments rendered by the shared CommentViewHolder. Each
 * SupportTicketComment is mapped at bind time into a CommentItemModel holding its body, author and
 * creation time.
 */
package app.helpdesk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemCommentBinding
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.helpdesk.models.SupportTicketComment
import comment.CommentItemModel
import comment.CommentViewHolder

class SupportTicketCommentAdapter(supportTicketComments: List<SupportTicketComment>) :
    BaseRecyclerAdapter<CommentViewHolder, SupportTicketComment>() {

    init {
        // The list is assigned once at construction; nothing in this class replaces it afterwards.
        mConfigList = supportTicketComments
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val supportTicketComment = mConfigList[position]
        holder.setData(
            CommentItemModel(
                supportTicketComment.commentBody,
                supportTicketComment.author,
                supportTicketComment.createdAt
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }
}
