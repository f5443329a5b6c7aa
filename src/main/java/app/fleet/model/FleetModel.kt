package app.fleet.model

/**
 * The onboarding form that FleetModelSubmitter sends; nothing in the app fills or reads a field.
 */
class FleetModel
