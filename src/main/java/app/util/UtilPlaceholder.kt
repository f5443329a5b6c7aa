/*
 * Declares an empty singleton object that holds no state or behavior.
 */
package app.util

object UtilPlaceholder
