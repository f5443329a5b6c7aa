/*
 * Three report sources; declaration order differs from their integer codes.
 */
package dashboard

enum class ReportSource(val enumValue: Int) {
    VAAHAN(0),
    TRACKING(2),
    TALTAZO(1)
}
