/*
 * Pairs each request kind with a numeric code and a label. getStringForEnumValue maps a code back
 * to its label.
 */
package app.landing2

enum class RequestKind(val enumValue: Int, val stringValue: String) {
    REQUEST_KIND_PHONE(0, "Phone"),
    REQUEST_KIND_EMAIL(1, "Email"),
    REQUEST_KIND_MOBILE_DEEP_LINK(2, "Deeplink"),
    REQUEST_KIND_WHATSAPP_LINK(3, "Whatsapp");

    companion object {
        fun getStringForEnumValue(integer: Int?): String {
            return values().first {
                it.enumValue == integer
            }.stringValue
        }
    }
}
