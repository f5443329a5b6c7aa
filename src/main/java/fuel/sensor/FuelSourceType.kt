/*
 * Fuel source kinds, each carrying the string value it maps to.
 */
package fuel.sensor

enum class FuelSourceType(val value: String) {
	OBD("obd"),
	FUEL_ROAD("fuel_rod")
}
