package constants

/**
 * Stored as the parent id when the user data carries none; readers take "" as no parent.
 */
object ParentIds {
    const val DEFAULT = ""
}
