/*
 * Open generic holder that pairs a nullable item list with a nullable flag.
 */
package map

open class ListState<T>(var items: List<T>? = null, var flag: Boolean? = null)
