/*
 * Holds a read-only map of named entries, each pairing a value with an optional cache key, and
 * offers iteration, equality by content and conversion to a plain name-to-cache-key map. Changes
 * go through Builder, which copies the map when created and again in build, so a built Parameters
 * never shares its map with the builder that made it.
 */
package app.imageload

/**
 * A collection of parameters, each entry holding a value and an optional cache key.
 */
class Parameters private constructor(private val map: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /** Returns the cache key of every entry that has one. */
    fun toPlainMap(): Map<String, String> {
        // Empty parameters return the shared empty map; otherwise entries with a null cache key
        // are skipped, so {a=(1,"x"), b=(2,null)} yields {a="x"}, kept in insertion order.
        return if (isEmpty()) {
            emptyMap()
        } else {
            val plainMap = LinkedHashMap<String, String>()
            for ((key, entry) in map) {
                val cacheKey = entry.cacheKey
                if (cacheKey != null) plainMap[key] = cacheKey
            }
            plainMap
        }
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    override fun equals(other: kotlin.Any?): Boolean {
        // Two instances are equal when their maps match; Entry is a data class, so entries compare
        // by value and cache key.
        return this === other || other is Parameters && map == other.map
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun iterator(): kotlin.collections.Iterator<Pair<String, Entry>> {
        // Builds a fresh list of pairs on each call, so every iteration walks a snapshot of the
        // map.
        return map.map { (key, entry) -> key to entry }.iterator()
    }

    override fun toString() = "Parameters(map=$map)"

    data class Entry(
        val value: kotlin.Any?,

        val cacheKey: String?
    )

    class Builder(parameters: Parameters) {

        private val map: MutableMap<String, Entry> = parameters.map.toMutableMap()

        fun build(): Parameters {
            return Parameters(map.toMap())
        }
    }

    companion object {

        /** Singleton empty parameters. */
        @JvmField
        val EMPTY = Parameters()
    }
}
