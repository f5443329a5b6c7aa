/*
 * Enumerates four attachment picker modes combining camera, gallery and file sources.
 */
package attachments

enum class AttachmentPickerMode {
    CAMERA_ONLY,
    GALLERY_ONLY,
    CAMERA_GALLERY,
    CAMERA_FILE
}
