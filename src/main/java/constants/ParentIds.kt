package constants

/**
 * Stored as the parent id when the user data carries none: the dashboard reads the stored id as a
 * number, with "0" for a missing one, so "" made its billing-status request throw.
 */
object ParentIds {
    const val DEFAULT = "0"
}
