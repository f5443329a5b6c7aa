/*
 * Limit check outcomes; codes 2, 4 and 5 equal those of the same-named AddMoneyLimitError
 * constants.
 */
package app.moneyrequest

enum class LimitCheckType(val enumvalue: Int) {
    DAILY_LIMIT_WILL_BE_EXCEEDED(0),
    PER_TXN_LIMIT_WILL_BE_EXCEEDED(1),
    ALREADY_EXCEEDED_TODAYS_LIMIT(2),
    OWN_ACCOUNT_HAVING_LESS_BALANCE(4),
    LAST_TXN_IN_PROGRESS(5)
}
