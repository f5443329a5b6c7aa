/*
 * An enum of four plain constants, with no fields or methods.
 */
package com.ixlevio.solbeTo.models

enum class ServiceRecordScreenMode {
    RECORD_EDIT,
    RECORD_MARK_AS_COMPLETE,
    ADD_NEW_RECORD,
    RECORD_DETAILS
}
