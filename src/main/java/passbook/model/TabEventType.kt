package passbook.model

/**
 * The passbook's tabs; each tab carries its type as its tag, and a deep link names one by type.
 */
enum class TabEventType {
    All,
    MOVING,
    STOPPED,
    ALERTS,
    DTC_FAULTS
}
