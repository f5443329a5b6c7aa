/*
 * Names three kinds of data update: UPDATE, RESET and NONE.
 */
package app.alertdetail

enum class DataUpdateType {
    UPDATE,
    RESET,
    NONE
}
