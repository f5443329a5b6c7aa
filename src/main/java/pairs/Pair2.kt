package pairs

/** Two values, read as first/second or, in the date-range code, as firstParam/secondParam. */
data class Pair2<A, B>(val first: A, val second: B) {
    val firstParam: A get() = first
    val secondParam: B get() = second
}
