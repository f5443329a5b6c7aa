/*
 * A stateless singleton State, which MapCollector treats as an error when received.
 */
package datastore

internal object Unset : State<Any>()
