package api

/**
 * The backend's Retrofit service under the name eta imports; one service, built by NetworkModule.
 */
typealias HttpApiService = app.api.ApiService
