package viewmodel

/** The toolbar menu items whose icon follows the selected state. */
enum class MenuItemType {
    EDIT,
    THREE_DOT
}
