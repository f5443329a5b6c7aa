/*
 * Holds the API services and user helper that field injection fills in for update code.
 */
package app.update

import app.api.ApiService
import app.api.UnAuthApiService
import app.helpers.UserUtil
import javax.inject.Inject

class UpdateDependencies @Inject constructor() {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var updateInfoSource: UnAuthApiService
    @Inject
    lateinit var user: UserUtil
}
