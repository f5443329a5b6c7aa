package entity

/** The entity types the session stores under "entity_type"; any other type is a customer. */
object EntityTypes {
    const val AGENCY = "agency"
    const val INDIVIDUAL = "individual"
}
