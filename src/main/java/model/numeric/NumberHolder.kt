package model.numeric

/**
 * Holds a number.
 */

interface NumberHolder {
    /**
     * The value carried by the implementing object.
     */
    val number: Int
}
