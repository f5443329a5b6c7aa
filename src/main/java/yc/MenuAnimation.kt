package yc

/**
 * How a popup menu appears: the window animation it is shown with.
 */
enum class MenuAnimation(val style: Int) {
    SHOWUP_TOP_RIGHT(android.R.style.Animation_Dialog)
}
