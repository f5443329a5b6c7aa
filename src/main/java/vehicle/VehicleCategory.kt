/*
 * Lists vehicle categories, each paired with a fixed number from 0 to 5.
 */
package vehicle

enum class VehicleCategory(val num: Int) {
    TRUCK(0),
    BUS(1),
    TAXI(2),
    CAR(3),
    BIKE(4),
    OTHER(5)
}
