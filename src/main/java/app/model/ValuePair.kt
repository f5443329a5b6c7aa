package app.model

/** Two related values, such as the first and last visible positions of a list. */
data class ValuePair<A, B>(val first: A, val second: B)
