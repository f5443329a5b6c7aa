package api

/**
 * The unauthenticated Retrofit service under the name the language screen imports.
 */
typealias UnAuthApiService = app.api.UnAuthApiService
