package app.valmebex

/**
 * Identifies which source the user picked in [FilePickerDialog].
 * Returned to the caller via the listener set with [FilePickerDialog.setSourceSelectedListener].
 */
enum class FilePickerOption {
    /**
     * Picks the device camera.
     */
    OPEN_DEFAULT_CAMERA,
    OPEN_DEFAULT_GALLERY,
    OPEN_DEFAULT_FILE
}
