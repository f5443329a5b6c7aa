/*
 * Callback that submits a renewal from subscription ids, order id, token and response.
 */
package subscription.renew

interface RenewOrderCallback {
    fun submitRenewal(subscriptionIds: String, orderId: String, token: String, response: String)
}
