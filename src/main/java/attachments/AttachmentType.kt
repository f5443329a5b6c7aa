/*
 * Gives each attachment kind the integer value used as an adapter view type.
 */
package attachments

enum class AttachmentType(val value : Int) {
    IMAGE(0), PDF(1)
}
