/*
 * Holds a comment's optional body, author name and creation time in epoch seconds.
 */
package comment

data class CommentItemModel(
    val commentBody: String? = null,
    val userName: String? = null,
    val createdAtEpoch: Long? = null
)
