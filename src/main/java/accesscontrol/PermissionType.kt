/*
 * Constants give bit codes in a permission mask; PermissionsManager.hasPermission requires every
 * bit of a code to be set.
 */
package accesscontrol

enum class PermissionType(val code: Long) {
    READ_PERMISSION(512),
    SHARE_PERMISSION(264),
    DETAILS_PERMISSION(128),
    VEHICLE_STATE_PERMISSION(64),
    VEHICLE_GROUP_PERMISSION(32),
    IMMOBILIZE_PERMISSION(16),
    TRACKING_PERMISSION(8),
    EVVELIN_PERMISSION(4),
    DOOR_PERMISSION(2),
    UPDATE_PERMISSION(1),
}
