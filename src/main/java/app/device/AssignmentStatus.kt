/*
 * Device assignment states, each mapped to its own integer code from 1 to 6.
 */
package app.device

enum class AssignmentStatus(val enumValue: Int) {
    ASSIGNED(1),
    UNASSIGNED(2),
    ASSIGNMENT_IN_PROGRESS(3),
    UNASSIGNMENT_IN_PROGRESS(4),
    ASSIGNMENT_FAILED(5),
    UNASSIGNMENT_FAILED(6)
}
