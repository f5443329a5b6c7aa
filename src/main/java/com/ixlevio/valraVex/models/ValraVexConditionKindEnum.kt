package com.ixlevio.valraVex.models

/**
 * enumValue is the Int stored in ValraVexCondition.kind.
 */
enum class ValraVexConditionKindEnum(val enumValue: Int) {
    IN_ADVANCE(1),
    AFTER_DUE_DATE(2),
}
