/*
 * Identifies a step by id and name, with equality and hashing over both fields.
 */
package app.stepper

class StepDataProvider(val id: Int, val name: String) {

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is StepDataProvider) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts the hash from the id itself, then folds in the name hash with multiplier 31.
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocoStepDataProvider(id=$id, name=$name)"
    }
}
