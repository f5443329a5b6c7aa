/*
 * Lists the picker modes: camera, gallery, both, or camera with files.
 */
package app.attachment

enum class PickerSource {
    CAMERAONLY, GALERYONLY, CAMERAGALLERY, CAMERAFILE
}
