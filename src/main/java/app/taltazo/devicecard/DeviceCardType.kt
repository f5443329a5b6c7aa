/*
 * Enumerates the three device card kinds as distinct constants.
 */
package app.taltazo.devicecard

enum class DeviceCardType {
    ADD_DEVICE_CARD,
    BUY_DEVICE_CARD,
    HOW_TO_INSTALL_DEVICE_CARD
}
