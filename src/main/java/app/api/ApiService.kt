/*
 * Declares the backend's endpoints as Retrofit methods. Each annotation gives the HTTP verb and a
 * path resolved against the base URL: @Path fills the braces, @Query and @QueryMap add URL
 * parameters, @Body goes through the converter, and @Multipart methods send form parts. Methods
 * returning Call<T> yield a single-use call that must be executed or enqueued. Suspend methods
 * returning Response<T> return error statuses to be checked, while those returning a bare type
 * throw HttpException on a non-2xx status. Some paths serve several methods that differ in verb,
 * parameters or response type.
 */
package app.api

import app.consent.ConsentRequest
import app.consent.ShowConsentDialogResponse
import app.device.AllDeviceResponse
import app.device.Device
import app.device.DeviceInstallationResponse
import app.device.PortableDeviceVehicle
import app.device.ScannedDeviceResponse
import app.fleet.model.FleetModel
import app.landing.banner.BannerListResponse
import app.landing.banner.ThirdPartyLink
import app.performance.TruckMileage
import app.taltazo.limit.CreateLimitModel
import app.taltazo.limit.LimitDetailsResponse
import campaign.DeactivateCampaignRequest
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.CreateOrUpdateAlertSubscriptionsModel
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionEntityListResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListResponseModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.common.model.PartnerPreferencesResponseModel
import com.ixlevio.common.model.RatingPostReqModel
import com.ixlevio.common.model.RatingPostResModel
import com.ixlevio.common.model.ReferrerDetailModel
import com.ixlevio.common.model.ReferrerDetails
import com.ixlevio.common.model.ShowRatingModel
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentEmptyStateModel
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.drivers.model.creation.DriverCreateResponse
import com.ixlevio.helpdesk.models.ContactInfoResponseModel
import com.ixlevio.helpdesk.models.IssueCategoryModelResponse
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel
import com.ixlevio.helpdesk.models.SupportCommentsResponseModel
import com.ixlevio.helpdesk.models.SupportFAQResponseModel
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody
import com.ixlevio.helpdesk.models.SupportFeedbackStaticDataResponseModel
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import com.ixlevio.helpdesk.models.SupportTicketResponseModel
import com.ixlevio.ixdetix.model.VehicleLiteDataModel
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.landingdashboard.model.ContactInfo
import app.contacts.ContactUploadObj
import com.ixlevio.landing.landingdashboard.model.EntityBrandingResponse
import com.ixlevio.landing.updater.model.VersionInfoResponse
import com.ixlevio.landing.vehiclefragment.model.ExpiringVehiclesListResponse
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandRequestBody
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.language.model.UserLanguageModel
import com.ixlevio.newNavigation.landing.models.AmazonLinkAndCustomerCareNumberResponseModel
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.RecentReportsResponse
import com.ixlevio.newReports.model.ReportDetailModel
import com.ixlevio.newReports.model.ReportDownloadFileResponse
import com.ixlevio.newReports.model.ReportEmailRequestModel
import com.ixlevio.newReports.model.ReportEmailResponseModel
import com.ixlevio.newReports.model.ReportListModel
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationSoundListResponseDataModel
import com.ixlevio.notification.model.NotificationSoundRequestDataModel
import com.ixlevio.notification.model.NotificationSoundResponseDataModel
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import com.ixlevio.notificationCentre.model.NotificationCountResponse
import com.ixlevio.notificationCentre.model.NotificationFilterResponse
import com.ixlevio.notificationCentre.model.NotificationResponse
import com.ixlevio.renewSubscription.dataModels.AddOnsRequestBodyModel
import com.ixlevio.renewSubscription.dataModels.AddOnsResponseModel
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel
import com.ixlevio.renewSubscription.dataModels.ItemsPricingDataModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderResponse
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import com.ixlevio.renewSubscription.dataModels.RenewalSubscriptionItemDataModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel
import com.ixlevio.reports.asset.model.AssetInputResponse
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import com.ixlevio.reports.input.InputRequestResponse
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.reports.obd_fuel.model.LanriVoSensorCardResponse
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.speed.BranoZaRequestResponse
import com.ixlevio.reports.stoppage.BraroTiaRequestResponse
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.solbeTo.models.AddServiceTaskRequest
import com.ixlevio.solbeTo.models.AddVendorRequest
import com.ixlevio.solbeTo.models.DeleteRecordResponse
import com.ixlevio.solbeTo.models.RemindersCountModel
import com.ixlevio.solbeTo.models.ServiceRecordModel
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import com.ixlevio.solbeTo.models.ServiceTask
import com.ixlevio.solbeTo.models.VendorModel
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import com.ixlevio.syleTia.model.DeviceOnBoardingSuccessResponse
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel
import com.ixlevio.syleTia.model.InstallDeviceRequestModel
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse
import com.ixlevio.taltazo.emptyState.model.TaltaZoEmptyStateApiModel
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse
import com.ixlevio.taltazo.model.TaltazoCertiExists
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.user.data.model.AddNumberResponse
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import com.ixlevio.user.geofence.model.CreateGeofenceRes
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import com.ixlevio.user.login.model.SignInOtpResponse
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.duty.model.DutyResponse
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.deviceHealth.model.DeviceTroubleshootResponse
import com.ixlevio.vehicle1.deviceHealth.model.VehicleAndDeviceDetailResponse
import com.ixlevio.vehicle1.evvelin.model.EvvelinRequest
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import com.ixlevio.vehicle1.history.HistoryData
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import com.ixlevio.vehicle1.model.VehicleStateResponseModel
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsResponse
import com.ixlevio.vehicle1.obbetix.data.ObbetixResponse
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import com.ixlevio.vt.dvr.data.DvrItemModel
import com.ixlevio.vt.dvr.data.DvrRequestModel
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionResponseModel
import com.ixlevio.vt.model.VTLookupData
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse
import com.ixlevio.wallet.model.PassbookReportResponse
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.model.WalletPassbookData
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.*
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

/**
 * The app's backend, as Retrofit builds it from NetworkModule: one method a call the code makes,
 * each path named after its method. Requests go out with the saved session's auth header.
 */
interface ApiService {
    /**
     * A POST with no body: both the comment text and commentableType travel as percent-encoded
     * query parameters, so a long comment lengthens the URL itself. getAlertComments reads
     * comments back with the same commentable_type parameter.
     */
    @POST("comment/{alertId}")
    fun addComment(@Path("alertId") alertId: Int, @Query("commentable_type") commentableType: String, @Query("comment") comment: String): Call<AlertDetailAddCommentResponseModel>

    /**
     * The four documents/{entity}/... adders share one shape: entity fills the path segment, the
     * request model is the body, and the answer parses as a single DocumentSearch.
     */
    @POST("documents/{entity}/consigners")
    fun addConsigner(@Path("entity") entity: String, @Body addEntityRequest: AddConsignerRequest): Call<DocumentSearch>

    /**
     * Same shape as addConsigner; only the last path segment and the request type differ.
     */
    @POST("documents/{entity}/drivers")
    fun addDriver(@Path("entity") entity: String, @Body addEntityRequest: AddDriverRequest): Call<DocumentSearch>

    /**
     * Answers with one ServiceTask, the same type that getServiceTasks pages through.
     */
    @POST("service-task")
    fun addServiceTask(@Body addServiceTaskRequest: AddServiceTaskRequest): Call<ServiceTask>

    @POST("documents/{entity}/users")
    fun addUser(@Path("entity") entity: String, @Body addEntityRequest: AddUserRequest): Call<DocumentSearch>

    /**
     * The vehicle variant of the documents/{entity}/... adders; getDocumentEntities lists entities
     * of one kind as DocumentSearch items of the same type.
     */
    @POST("documents/{entity}/vehicles")
    fun addVehicleDocument(@Path("entity") entity: String, @Body addEntityRequest: AddVehicleRequest): Call<DocumentSearch>

    /**
     * Answers with one VendorModel, the same type that getVendors lists page by page.
     */
    @POST("vendor")
    fun addVendor(@Body addVendorRequest: AddVendorRequest): Call<VendorModel>

    /**
     * The vehicle id goes in the path and the driver choice in the body. unassignDriver takes the
     * same ChangeDriverRequest type for the reverse step.
     */
    @PUT("drivers/{vehicleId}/vehicle")
    fun assignDriverToVehicle(@Path("vehicleId") vehicleId: Long, @Body changeDriverRequest: ChangeDriverRequest): Call<DriverCreateResponse>

    /**
     * The vehicle id goes in the path and companyId as the company_id query value. endDuty closes
     * the duty with the vehicle id alone, and both parse a DutyResponse.
     */
    @POST("assign-duty/{vehicleId}")
    fun assignDuty(@Path("vehicleId") vehicleId: Long, @Query("company_id") companyId: Int): Call<DutyResponse>

    /**
     * Returns a raw ResponseBody that the converter leaves untouched; the caller reads and closes
     * it to free the connection. unblockTaltazo is the same call on its own path.
     */
    @POST("block-taltazo/{id}")
    fun blockTaltazo(@Path("id") id: String): Call<ResponseBody>

    /**
     * Sent while signed in; changePasswordAfterReset is the variant used once the forgot-password
     * OTP has been verified, with its own request and response types.
     */
    @PUT("change-password")
    fun changePassword(@Body reqObject: ChangePasswordRequest): Call<ChangePasswordResponse>

    /**
     * Parses ResetPasswordResponse, like generateForgotPasswordOtp, verifyForgotPasswordOtp and
     * logoutAccount.
     */
    @PUT("change-password-after-reset")
    fun changePasswordAfterReset(@Body resetpwd: ResetPasswordRequest): Call<ResetPasswordResponse>

    /**
     * A POST whose only input is the invoice id in the path; it parses the same
     * PgCheckStatusResponse as checkUpiPaymentProgress and getPaymentProgress.
     */
    @POST("check-taltazo-payment-progress/{invoiceId}")
    fun checkTaltazoPaymentProgress(@Path("invoiceId") invoiceId: String): Call<PgCheckStatusResponse>

    /**
     * Unlike the other two progress checks, this one also sends a PgCheckStatusBody as the request
     * body.
     */
    @POST("check-upi-payment-progress/{uniqueId}")
    fun checkUpiPaymentProgress(@Path("uniqueId") uniqueId: String, @Body pgCheckStatusBody: PgCheckStatusBody): Call<PgCheckStatusResponse>

    /**
     * Both part lists are added in order, attachments first, then details. OkHttp refuses to build
     * a multipart body with no parts, so at least one list must hold a part.
     */
    @Multipart
    @POST("documents/{entityName}")
    fun createDocument(@Path("entityName") entityName: String, @Part attachmentParts: List<MultipartBody.Part>, @Part docDetailsParts: List<MultipartBody.Part>): Call<DocumentDetail>

    /**
     * Same part layout as createDocument, with entityId as an extra path segment that ties the
     * document to one entity.
     */
    @Multipart
    @POST("documents/{entityName}/{entityId}")
    fun createDocumentDetails(@Path("entityName") entityName: String, @Path("entityId") entityId: String, @Part attachmentParts: List<MultipartBody.Part>, @Part docDetailsParts: List<MultipartBody.Part>): Call<DocumentDetail>

    @POST("driver")
    fun createDriver(@Body driverCreateRequest: DriverCreateRequest?): Call<DriverCreateResponse>

    /**
     * Answers with the stored configuration as a FuelCapacityResponse.
     */
    @POST("fuel-tank-configuration")
    fun createFuelTankConfiguration(@Body fuelCapacityRequest: FuelCapacityRequest): Call<FuelCapacityResponse>

    /**
     * Both ids are path segments and there is no body. updateInstallation later PUTs by a single
     * id to installation/{id}.
     */
    @POST("installation/{vehicleId}/{installationId}")
    fun createInstallation(@Path("vehicleId") vehicleId: Int, @Path("installationId") installationId: Int): Call<DeviceInstallationResponse>

    /**
     * Suspends until the reply arrives; a non-2xx status still returns normally, so callers check
     * isSuccessful before reading body(). getNotificationSound reads a sound back.
     */
    @POST("notification-sound")
    suspend fun createNotificationSound(@Body dataModel: NotificationSoundRequestDataModel): Response<BasicSuccessResponse>

    /**
     * All three values are query parameters; addViaOtp is written as true or false. sendOtp and
     * verifyOtp then address the number by a phone-number id in their paths.
     */
    @POST("phone-number")
    fun createPhoneNumber(@Query("add_via_otp") addViaOtp: Boolean, @Query("country_code") countryCode: String, @Query("number") number: String): Call<AddNumberResponse>

    /**
     * updatePolygon sends the same GeofenceBuilder to polygon/{geofenceId}. The response type is
     * nullable, so a successful call can still give a null body.
     */
    @POST("polygon")
    fun createPolygon(@Body geofenceBuilder: GeofenceBuilder): Call<CreateGeofenceRes?>

    /**
     * Each partMap entry becomes a form part named by its key, and a null value in the map fails
     * the call. Record details follow as raw parts, then attachments.
     */
    @Multipart
    @POST("service-record")
    fun createServiceRecord(@PartMap partMap: HashMap<String, RequestBody>, @Part serviceRecordDetails: List<MultipartBody.Part>, @Part attachmentPartsList: List<MultipartBody.Part>): Call<ServiceRecordModel>

    /**
     * The same ServiceSchedule type is sent and returned, as it is by updateServiceSchedule and
     * deleteServiceSchedule.
     */
    @POST("service-schedule")
    fun createServiceSchedule(@Body serviceSchedule: ServiceSchedule): Call<ServiceSchedule>

    /**
     * Takes the same order model as estimateSubscriptionOrder and getDiscountCodes and returns the
     * estimate's response type, so the estimated summary and the created order parse alike.
     */
    @POST("subscription-order")
    suspend fun createSubscriptionOrder(@Body subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Response<SubscriptionOrderSummaryResponse>

    /**
     * Text fields go in partMap and files in parts. With an empty map and an empty list the
     * multipart body has no parts and cannot be built.
     */
    @Multipart
    @POST("support-issue-ticket")
    fun createSupportIssueTicket(@PartMap partMap: HashMap<String, RequestBody>, @Part parts: ArrayList<MultipartBody.Part>): Call<SuccessMessageResponse>

    /**
     * Every field is a query parameter on a GET. type and query are always sent, while a null
     * title or description is left out of the URL rather than sent empty.
     */
    @GET("support-tickets")
    fun createSupportTicket(@Query("type") type: Int, @Query("query") query: Int, @Query("title") title: String?, @Query("description") description: String?): Call<SupportTicketResponseModel>

    /**
     * Creates with POST; updateTaltazoLimit PUTs the same CreateLimitModel to the same path, and
     * getTaltazoLimit reads it paged. Each parses a raw, nullable ResponseBody.
     */
    @POST("taltazo-limit/{id}")
    fun createTaltazoLimit(@Path("id") id: String, @Body createLimitModel: CreateLimitModel): Call<ResponseBody?>

    /**
     * updateTopicGroup PUTs the same body type to the same path, so only the verb separates create
     * from update.
     */
    @POST("topic-groups")
    fun createTopicGroup(@Body requestDataModel: CreateOrUpdateAlertSubscriptionsModel): Call<RequestSuccessDataResponse>

    /**
     * The valra-vex calls take entityId, plus reminderId when they address one entry; create posts
     * to the shorter path and parses the stored ValraVex.
     */
    @POST("valra-vex/{entityId}")
    fun createValraVex(@Path("entityId") entityId: Int, @Body valraVex: ValraVex): Call<ValraVex>

    /**
     * Addresses a document by entity name and document id alone, with the literal document
     * segment; deleteDocumentEntry also needs the entity id.
     */
    @DELETE("documents/{entityName}/document/{documentId}")
    fun deleteDocumentDetails(@Path("entityName") entityName: String, @Path("documentId") documentId: String): Call<DocumentDetail>

    /**
     * Three path segments; the entity id ties the removal to one entity's document, as in
     * getDocumentDetail and updateDocumentEntry.
     */
    @DELETE("documents/{entityName}/{entityId}/{documentId}")
    fun deleteDocumentEntry(@Path("entityName") entityName: String, @Path("entityId") entityId: String, @Path("documentId") documentId: String): Call<DocumentDetail>

    /**
     * The value fills one path segment, and Retrofit percent-encodes any slash in it so the value
     * stays in one segment. registerFcmDevice is the matching registration.
     */
    @DELETE("fcm-devices/{macAddress}")
    fun deleteFcmDevice(@Path("macAddress") macAddress: String): Call<ResponseBody>

    /**
     * A null referrer drops the query parameter and sends a bare DELETE. postAppInstallationSource
     * records the source in the first place.
     */
    @DELETE("installation-source")
    fun deleteInstallationSource(@Query("referrer") referrer: String?): Call<SuccessMessageResponse>

    /**
     * Parses a DeleteRecordResponse, while deleteServiceSchedule parses the removed
     * ServiceSchedule itself.
     */
    @DELETE("service-record/{id}")
    fun deleteServiceRecord(@Path("id") id: Int): Call<DeleteRecordResponse>

    @DELETE("service-schedule/{id}")
    fun deleteServiceSchedule(@Path("id") id: Int): Call<ServiceSchedule>

    /**
     * Uses the singular topic-group path with a Long id; the topic-groups/{id} getters take an
     * Int.
     */
    @DELETE("topic-group/{topicGroupId}")
    fun deleteTopicGroup(@Path("topicGroupId") topicGroupId: Long): Call<RequestSuccessDataResponse>

    /**
     * Addresses one entry by both ids, like getValraVex and updateValraVex, and parses
     * SuccessMessageResponse rather than the entry.
     */
    @DELETE("valra-vex/{entityId}/{reminderId}")
    fun deleteValraVex(@Path("entityId") entityId: Int, @Path("reminderId") reminderId: Int): Call<SuccessMessageResponse>

    /**
     * A property, not a function. Retrofit treats its getter as an argument-free GET, so every
     * read yields a new, unexecuted Call; read it once per request. updateDistanceUnit changes the
     * choice.
     */
    @get:GET("distance-units")
    val distanceUnits: Call<UnitsListModel>

    /**
     * Adds one query parameter per map entry; a null key or value fails the call. vehicle_tags
     * repeats once per tag, so tags a and b give vehicle_tags=a&vehicle_tags=b; a null list omits
     * it.
     */
    @GET("download-passbook-report")
    fun downloadPassbookReport(@QueryMap filters: HashMap<String, String>, @Query("vehicle_tags") vehicleTags: List<String>?): Call<PassbookReportResponse>

    /**
     * The vehicle id is the only input and there is no body; pairs with assignDuty.
     */
    @POST("end-duty/{vehicleId}")
    fun endDuty(@Path("vehicleId") vehicleId: Long): Call<DutyResponse>

    /**
     * Only an estimate, sent as a POST body; the result is an AddOnsResponseModel to be checked
     * through Response.
     */
    @POST("estimate-addons")
    suspend fun estimateAddons(@Body body: AddOnsRequestBodyModel): Response<AddOnsResponseModel>

    /**
     * Shares its request and response types with createSubscriptionOrder, so an estimate can be
     * checked before the order is placed.
     */
    @POST("estimate-subscription-order")
    suspend fun estimateSubscriptionOrder(@Body subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Response<SubscriptionOrderSummaryResponse>

    @GET("account-billing-status/{organizationId}")
    suspend fun fetchAccountBillingStatus(@Path("organizationId") organizationId: Int?): Response<BillingStatusModel?>

    /**
     * Takes no parameters and returns the whole list in one response, with no paging.
     */
    @GET("companies")
    fun fetchCompanies(): Call<List<Company>>

    /**
     * Forgot-password steps run in order: this call, then verifyForgotPasswordOtp, then
     * changePasswordAfterReset, each parsing ResetPasswordResponse.
     */
    @POST("generate-forgot-password-otp")
    fun generateForgotPasswordOtp(@Body reqObject: ForgotPasswordRequest): Call<ResetPasswordResponse>

    /**
     * getTaltazoCertificateExists and getTaltazoCertificateDownload take the same id in their
     * paths, so the exists check can come before a download.
     */
    @POST("generate-taltazo-certificate/{id}")
    fun generateTaltazoCertificate(@Path("id") id: String, @Body taltazoGenerateCerti: TaltazoGenerateCerti): Call<SuccessMessageResponse>

    /**
     * updateCampaign changes a campaign by its Int id with a DeactivateCampaignRequest.
     */
    @GET("active-campaign")
    fun getActiveCampaign(): Call<InAppNotifResponse>

    /**
     * Paged by offset and limit rather than by page number. For example offset 20 with limit 10
     * asks for the third block of ten.
     */
    @GET("alert-comments/{alertId}")
    fun getAlertComments(@Path("alertId") alertId: Int, @Query("commentable_type") commentableType: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Call<AlertDetailCommentsListResponse>

    /**
     * Reads one filter by a Long id; searchAlertFilters finds filters by name and value sets.
     */
    @GET("alert-filters/{id}")
    fun getAlertFilter(@Path("id") id: Long): Call<AlertFilterResponse>

    @GET("alert-reports")
    fun getAlertReports(): Call<AlertsResponseModel>

    /**
     * Both ids fill path segments, so neither may be null when the call runs, even though the
     * types allow it.
     */
    @GET("alert-video/{deviceId}/{alertId}")
    suspend fun getAlertVideo(@Path("deviceId") deviceId: String?, @Path("alertId") alertId: String?): Response<AlertVideoResponseModel>

    /**
     * A POST used for reading: the filter model is the body and the reply is a list of
     * AlertDetail. Retrofit refuses a null body despite the nullable type.
     */
    @POST("alerts")
    fun getAlerts(@Body alertListRequestModel: AlertDataRequestModel?): Call<List<AlertDetail>>

    /**
     * A Call returning the full list; getDrivers fetches drivers from a different path as a
     * suspend call.
     */
    @GET("all-drivers")
    fun getAllDrivers(): Call<List<DriverModel>>

    /**
     * All four parameters are always sent; page and page_size select the slice of orders with the
     * given status and order_by key.
     */
    @GET("all-orders")
    suspend fun getAllOrders(@Query("status") status: String, @Query("order_by") orderBy: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Response<OrderResponse>

    /**
     * Two paging pairs travel together: vehicle_page for the vehicle list, and page with page_size
     * for the cards. A null vehicle_list_query or vehicle_mapped_filter is left out; sort_order is
     * always sent.
     */
    @GET("all-vehicles-dashboard-cards")
    fun getAllVehiclesDashboardCards(@Query("vehicle_page") vehiclePage: Int, @Query("vehicle_list_query") vehicleListQuery: String?, @Query("start_time_stamp") startTimeStamp: Long, @Query("end_time_stamp") endTimeStamp: Long, @Query("sort_key") sortKey: String, @Query("sort_order") sortOrder: Int, @Query("vehicle_mapped_filter") vehicleMappedFilter: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<List<TruckMileage>>

    @GET("amazon-buy-info")
    suspend fun getAmazonBuyInfo(): Response<AmazonLinkAndCustomerCareNumberResponseModel>

    /**
     * A null lat or lng drops that parameter, so the request may carry radius alone.
     */
    @GET("asset-locator")
    fun getAssetLocator(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("radius") radius: Int): Call<List<VehicleLocation>>

    /**
     * Takes an Int mode alongside the time bounds; the other per-vehicle reports send only
     * start_time and end_time.
     */
    @GET("asset-report/{assetId}")
    fun getAssetReport(@Path("assetId") assetId: Long, @Query("mode") mode: Int, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<AssetInputResponse>

    /**
     * autocomplete is always sent, then each map entry is appended through toString. For example
     * true with {name=ab} gives autocomplete=true&name=ab. entityType fills the path, so it must
     * be non-null.
     */
    @GET("autocomplete/{entityType}")
    suspend fun getAutoCompleteEntities(@Path("entityType") entityType: String?, @Query("autocomplete") autocomplete: Boolean, @QueryMap queryParams: HashMap<String, Any>): Response<SubscriptionEntityListResponse>

    /**
     * A POST carrying the batch request as the body; Retrofit refuses a null body even though the
     * type allows one.
     */
    @POST("batch-alert-counts")
    suspend fun getBatchAlertCounts(@Body request: BatchAlertCountDataRequestModel?): Response<AlertCountResponseDataModel>

    /**
     * A Call on contact-info; getSupportContactInfo is a separate suspend call with its own path
     * and model.
     */
    @GET("contact-info")
    fun getContactInfo(): Call<ContactInfo>

    /**
     * Call<Void> has no body to parse, so only the status shows whether the upload succeeded.
     */
    @POST("contacts")
    fun uploadContacts(@Body contactUploadObj: ContactUploadObj): Call<Void>

    @GET("convenience-fee/{id}")
    fun getConvenienceFee(@Path("id") id: Long): Call<ConvenienceFeeResponse>

    /**
     * Paged by page and size, unlike the page_size names used elsewhere.
     */
    @GET("custom-days-report-data")
    fun getCustomDaysReportData(@Query("page") page: Int, @Query("size") size: Int): Call<RecentReportsResponse>

    @GET("dashboard-banners")
    fun getDashboardBanners(): Call<BannerListResponse>

    /**
     * Looks a device up by Int id; the serial-number calls below address devices by serial
     * instead.
     */
    @GET("device/{deviceId}")
    fun getDevice(@Path("deviceId") deviceId: Int): Call<Device>

    /**
     * Four calls key on a serial number in the path: this one, getDeviceTypeBySerial,
     * getInstallationInstructions and searchDeviceBySerial, each parsing a different model.
     */
    @GET("device-by-serial-number/{serialNumber}")
    suspend fun getDeviceBySerialNumber(@Path("serialNumber") serialNumber: String): Response<DeviceVerificationResponseModel>

    @GET("device-type-by-serial/{serialNumber}")
    suspend fun getDeviceTypeBySerial(@Path("serialNumber") serialNumber: String): Response<VerifiedDeviceInfoResponse>

    /**
     * Takes no input; the category list does not depend on a serial number.
     */
    @GET("device-types")
    suspend fun getDeviceTypes(): Response<DeviceCategoryListResponseModel>

    /**
     * All four parameters are non-null, so each appears in every request, including search.
     */
    @GET("devices")
    fun getDevices(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: String, @Query("search") searchQuery: String): Call<AllDeviceResponse>

    /**
     * A POST that reads: the order summary is the body and the codes come back as the reply.
     */
    @POST("discount-codes")
    suspend fun getDiscountCodes(@Body subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Response<SubscriptionsDiscountResponseModel>

    /**
     * This vehicle id is a String, while most vehicle paths take a Long.
     */
    @GET("distance-since-expiry/{vehicleId}")
    fun getDistanceSinceExpiry(@Path("vehicleId") vehicleId: String): Call<DistanceTravelledModel>

    @GET("document/{docId}")
    fun getDocument(@Path("docId") docId: Int): Call<Document>

    /**
     * Needs entity name, entity id and document id; getDocumentEntityDetail reads a document
     * without the entity id.
     */
    @GET("documents/{entityName}/{entityId}/{documentId}")
    fun getDocumentDetail(@Path("entityName") entityName: String, @Path("entityId") entityId: String, @Path("documentId") documentId: String): Call<DocumentDetail>

    @GET("document-empty-state")
    fun getDocumentEmptyState(): Call<DocumentEmptyStateModel>

    /**
     * Lists every entity of one kind as DocumentSearch items, the type that the
     * documents/{entity}/... adders return.
     */
    @GET("document-entities/{entity}")
    fun getDocumentEntities(@Path("entity") entity: String): Call<List<DocumentSearch>>

    /**
     * Same path as deleteDocumentDetails and updateDocumentDetails, so GET, PUT and DELETE all
     * address one document by name and id.
     */
    @GET("documents/{entityName}/document/{documentId}")
    fun getDocumentEntityDetail(@Path("entityName") entityName: String, @Path("documentId") documentId: String): Call<DocumentDetail>

    /**
     * Answers with the field definitions of one document as DocumentDetailsField items.
     */
    @GET("document-field-types/{documentId}")
    fun getDocumentFieldTypes(@Path("documentId") documentId: String): Call<List<DocumentDetailsField>>

    @GET("document-templates/{entityName}")
    fun getDocumentTemplates(@Path("entityName") entityName: String): Call<List<Template>>

    /**
     * Entity-scoped form of getDocumentTemplates, with the entity id as an extra segment.
     */
    @GET("document-templates/{entityName}/{entityId}")
    fun getDocumentTemplatesForEntity(@Path("entityName") entityName: String, @Path("entityId") entityId: String): Call<List<Template>>

    @GET("document-type-counts")
    fun getDocumentTypeCounts(): Call<DocumentCount>

    /**
     * Sends both page_size and limit as query parameters.
     */
    @GET("documents")
    fun getDocuments(@Query("page_size") pageSize: Int, @Query("limit") limit: Int): Call<List<Document>>

    /**
     * The id fills the path, so it must be non-null at call time even though the type is Long?.
     */
    @GET("driver/{id}")
    fun getDriver(@Path("id") id: Long?): Call<DriverModel>

    /**
     * Returns the bare list: a non-2xx status throws HttpException and a network failure throws
     * IOException from the suspend call, so callers catch errors instead of checking a Response.
     */
    @GET("drivers")
    suspend fun getDrivers(): List<DriverModel>

    /**
     * Each Long repeats eq_updated_at_values, so [4, 9] gives
     * eq_updated_at_values=4&eq_updated_at_values=9; a null list omits the parameter.
     */
    @GET("drivers-by-ids")
    fun getDriversByIds(@Query("eq_updated_at_values") eqUpdatedAtValues: List<Long>?): Call<List<DriverModel>>

    /**
     * Parses GeofenceHistory, the same type as getTruckAlerts and getTruckAlertsByType.
     */
    @GET("vehicles/{vehicleId}/dtc-alerts")
    fun getDtcAlerts(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<GeofenceHistory>

    /**
     * The target coordinates go in as lat and lng; the vehicle id is a path segment and must be
     * non-null.
     */
    @GET("vehicles/{vehicleId}/eta")
    fun getEtaForVehicle(@Path("vehicleId") vehicleId: Long?, @Query("lat") lat: Double, @Query("lng") lng: Double): Call<ETAResponse>

    /**
     * The response type is nullable, so a successful call may still give a null body.
     */
    @GET("dtc-fault-values/{vehicleId}")
    fun getDtcFaultValues(@Path("vehicleId") vehicleId: Long): Call<VehicleDtcFaultsResponse?>

    /**
     * Lists recordings for a time range; requestDvr POSTs a DvrRequestModel to
     * request-dvr/{vehicleId}.
     */
    @GET("dvr-list/{vehicleId}")
    suspend fun getDvrList(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Response<List<DvrItemModel>>

    @GET("dynamic-dashboard-cards")
    fun getDynamicDashboardCards(): Call<DashboardDynamicCardsModel>

    /**
     * A null count leaves out the count parameter; page_size, page and invoice_id are always sent.
     */
    @GET("subscriptions/expiring")
    suspend fun getExpiringSubscriptionList(@Query("page_size") pageSize: Int, @Query("page") page: Int, @Query("invoice_id") invoiceId: Int, @Query("count") count: Int?): Response<SubscriptionListDataModel>

    @GET("expiring-vehicles")
    suspend fun getExpiringVehicles(): Response<ExpiringVehiclesListResponse>

    /**
     * Returns the bare list, so HTTP and network errors surface as exceptions from the suspend
     * call.
     */
    @GET("fastags")
    suspend fun getFastags(@Query("page") page: Int, @Query("size") size: Int): List<TaltaZo>

    /**
     * Each id repeats the ids parameter, and an empty list adds none.
     */
    @GET("fastags-by-ids")
    fun getFastagsByIds(@Query("ids") ids: List<String>): Call<List<TaltaZo>>

    @GET("feature-gates")
    fun getFeatureGates(): Call<FeatureGatingResponse>

    /**
     * The three accounts/{accountId}/filters calls share one shape: POST with the filter selection
     * as body and autocomplete_entity as a query. Only the last segment and the response type
     * differ.
     */
    @POST("accounts/{accountId}/filters/sub-users")
    fun getFilterSubUsers(@Path("accountId") accountId: Int, @Query("autocomplete_entity") autoCompleteEntity: String, @Body filtersRequest: VehicleFiltersRequestModel): Call<FilterSubUserResponse>

    @POST("accounts/{accountId}/filters/vehicle-groups")
    fun getFilterVehicleGroups(@Path("accountId") accountId: Int, @Query("autocomplete_entity") autoCompleteEntity: String, @Body filtersRequest: VehicleFiltersRequestModel): Call<FilterVehicleGroupResponse>

    @POST("accounts/{accountId}/filters/vehicles")
    fun getFilterVehicles(@Path("accountId") accountId: Int, @Query("autocomplete_entity") autoCompleteEntity: String, @Body filtersRequest: VehicleFiltersRequestModel): Call<FilterVehiclesResponse>

    /**
     * A POST used for reading, with the statistics request as the body.
     */
    @POST("fuel-statistics")
    fun getFuelStatistics(@Body fuelStatisticRequestModel: FuelStatisticRequestModel): Call<FuelStatisticResponseData>

    /**
     * Paged by offset and count, and query is always sent.
     */
    @GET("geofences")
    fun getGeofences(@Query("query") query: String, @Query("count") count: Int, @Query("offset") offset: Int): Call<List<Geofence>>

    /**
     * The per-vehicle reports share vehicleId plus start_time and end_time bounds; the trip and
     * trace-route calls name their bounds time_in_millis and end_time_in_millis instead.
     */
    @GET("hourly-report/{vehicleId}")
    fun getHourlyReport(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<List<HourlyReportRequestResponse>>

    /**
     * Adds an Int input_type to the shared report parameters.
     */
    @GET("input-report/{vehicleId}")
    fun getInputReport(@Path("vehicleId") vehicleId: Long, @Query("input_type") inputType: Int, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<InputRequestResponse>

    @GET("installation-instructions/{serialNumber}")
    suspend fun getInstallationInstructions(@Path("serialNumber") serialNumber: String): Response<InstallDeviceGuideResponseModel>

    /**
     * subTenantId is a String path value, as it is for getOmsItems.
     */
    @GET("item-pricing/{subTenantId}")
    suspend fun getItemPricing(@Path("subTenantId") subTenantId: String): Response<ItemsPricingDataModel>

    /**
     * Reads the details that submitKyc creates and updateKyc changes; all three parse
     * KycDetailResponse.
     */
    @GET("kyc-details")
    fun getKycDetails(): Call<KycDetailResponse>

    /**
     * Paged by current_offset rather than a page number, and is_lite is always sent.
     */
    @GET("lite-vehicles")
    suspend fun getLiteVehicles(@Query("is_lite") isLite: Boolean, @Query("page_size") pageSize: Int, @Query("current_offset") currentOffset: Int): Response<VehicleLiteDataModel>

    /**
     * startLiveStream opens a session, this call and updateLiveStream address it by session id,
     * and stopLiveStream removes it.
     */
    @GET("live-stream-connection/{sessionId}")
    suspend fun getLiveStreamConnection(@Path("sessionId") sessionId: String?): Response<LiveStreamConnectionResponseModel>

    /**
     * updateUserLanguage sends the chosen locale back as a UserLanguageModel.
     */
    @GET("locales")
    fun getLocales(): Call<List<LanguageResponseModel>>

    @GET("market-place-cards")
    fun getMarketPlaceCards(): Call<List<DashboardMarketPlaceCardResponse>>

    /**
     * Declared as ArrayList, so the converter must build that concrete list type.
     */
    @GET("mi-cards/{vehicleId}")
    fun getMiCards(@Path("vehicleId") vehicleId: Long): Call<ArrayList<ReportCardData>>

    /**
     * Paged by page and size; immobilizeVehicle and mobilizeVehicle issue the commands whose log
     * this reads.
     */
    @GET("mobilization-requests/{vehicleId}")
    suspend fun getMobilizationRequests(@Path("vehicleId") vehicleId: Long, @Query("page") page: Int, @Query("size") size: Int): Response<ObbetixLogsResponse>

    /**
     * Both this and getTopicGroupForEdit parse SubscriptionResponseDataModel for an Int id: this
     * reads topic-groups/new/{id}, the other topic-groups/{id}/edit.
     */
    @GET("topic-groups/new/{id}")
    fun getNewTopicGroup(@Path("id") id: Int): Call<SubscriptionResponseDataModel>

    /**
     * Both parameters are nullable; either one left null is dropped from the URL.
     */
    @GET("notifications/count")
    suspend fun getNotificationCount(@Query("device_id") deviceId: String?, @Query("timestamp") notificationCountTimestamp: Long?): Response<NotificationCountResponse>

    @GET("notification-filters")
    suspend fun getNotificationFilters(): Response<NotificationFilterResponse>

    /**
     * A null sound leaves out the sound parameter.
     */
    @GET("notification-sound")
    suspend fun getNotificationSound(@Query("sound") sound: String?): Response<NotificationSoundResponseDataModel>

    @GET("notification-sound-list")
    suspend fun getNotificationSoundList(): Response<NotificationSoundListResponseDataModel>

    /**
     * channels repeats once per id, so [2, 5] gives channels=2&channels=5, and an empty list adds
     * none. device_id is dropped when null; the other parameters are always sent.
     */
    @GET("notifications")
    suspend fun getNotifications(@Query("device_id") deviceId: String?, @Query("page_start") pageStart: Int, @Query("page_size") pageSize: Int, @Query("state") state: String, @Query("channels") channels: List<Long>): Response<NotificationResponse>

    @GET("obbetix-status/{vehicleId}")
    fun getObbetixStatus(@Path("vehicleId") vehicleId: Long?): Call<ObbetixResponse>

    /**
     * A null start_time or end_time is left out, interval is always sent, and the vehicle id path
     * must be non-null.
     */
    @GET("obd-fuel-report/{vehicleId}")
    fun getObdFuelReport(@Path("vehicleId") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?, @Query("interval") interval: Int): Call<List<OBDReportResponse>>

    @GET("obd-input-card/{vehicleId}")
    fun getObdInputCard(@Path("vehicleId") vehicleId: Long): Call<LanriVoSensorCardResponse>

    /**
     * subscription_ids repeats once per id, and type is always sent.
     */
    @GET("oms-assets")
    suspend fun getOmsAssets(@Query("subscription_ids") subscriptionIds: ArrayList<String>, @Query("type") type: String): Response<AssetResponseModel>

    /**
     * Paged by page_size and page for one sub-tenant.
     */
    @GET("oms-items/{subTenantId}")
    suspend fun getOmsItems(@Path("subTenantId") subTenantId: String, @Query("page_size") pageSize: Int, @Query("page") page: Int, @Query("type") type: String): Response<RenewalSubscriptionItemDataModel>

    /**
     * Reads an order's details; getSubscriptionOrders pages through that order's subscriptions by
     * the same String id.
     */
    @GET("order-details/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: String): Response<OrderDetailResponseModel>

    @GET("order-status")
    suspend fun getOrderStatus(): Response<FilterResponseModel>

    @GET("partner-preferences")
    suspend fun getPartnerPreferences(): Response<PartnerPreferencesResponseModel>

    /**
     * The token fills one path segment; sendWalletTransactionEmail also takes a token in its path.
     */
    @GET("passbook-download-url/{token}")
    fun getPassbookDownloadUrl(@Path("token") token: String): Call<PassbookDownloadUrlResponse>

    @GET("payment-preferences")
    fun getPaymentPreferences(): Call<PgResponseNew>

    /**
     * Parses the same PgCheckStatusResponse as the two check-*-progress POSTs, but is a GET keyed
     * by transaction id.
     */
    @GET("payment-progress/{transactionId}")
    fun getPaymentProgress(@Path("transactionId") transactionId: String): Call<PgCheckStatusResponse>

    @GET("pending-renewal-vehicles")
    fun getPendingRenewalVehicles(): Call<ExpiredExpiringVehicleListModel>

    @GET("portable-installation-vehicles")
    fun getPortableInstallationVehicles(): Call<List<PortableDeviceVehicle>>

    @GET("product-video")
    fun getProductVideo(): Call<DashboardIxlevioBenefitsCardResponse>

    /**
     * Each filter is optional: a null start_date or list is left out, and a list adds one
     * parameter per element.
     */
    @GET("reminders-count")
    fun getRemindersCount(@Query("start_date") startDate: String?, @Query("service_types") serviceTypes: List<Int>?, @Query("vehicle_ids") vehicleIds: List<Int>?): Call<RemindersCountModel>

    /**
     * Paged by page_start and page_end for one schedule; getServiceReminders pages across
     * schedules with filters.
     */
    @GET("service-schedules/{scheduleId}/reminders")
    fun getRemindersForSchedule(@Path("scheduleId") scheduleId: Int, @Query("page_start") pageStart: Int, @Query("page_end") pageEnd: Int): Call<List<ServiceReminder>>

    /**
     * A null uid or file type is left out of the query; runAlertReport and sendReportEmail are the
     * related report calls.
     */
    @GET("report-download-file")
    fun getReportDownloadFile(@Query("report_filter_query_uid") reportFilterQueryUid: String?, @Query("downloaded_file_type") downloadedFileType: String?): Call<ReportDownloadFileResponse>

    /**
     * getReportFilters and getReportHeaders both key on the same Int reportTypeId.
     */
    @GET("report-filters/{reportTypeId}")
    fun getReportFilters(@Path("reportTypeId") reportTypeId: Int): Call<FilterResponse>

    @GET("report-headers/{reportTypeId}")
    fun getReportHeaders(@Path("reportTypeId") reportTypeId: Int): Call<ReportDetailModel>

    @GET("reports")
    fun getReports(): Call<ReportListModel>

    /**
     * The id fills the path, so it must be non-null despite the Long? type.
     */
    @GET("sensor-values/{id}")
    fun getSensorValues(@Path("id") id: Long?): Call<SensorsDataResponseModel>

    @GET("service-record/{id}")
    fun getServiceRecord(@Path("id") id: Int): Call<ServiceRecordModel>

    @GET("service-reminder/{id}")
    fun getServiceReminder(@Path("id") id: Int): Call<ServiceReminder>

    /**
     * Paged by page_start and page_end. Every filter after those is optional and dropped when
     * null, including status.
     */
    @GET("service-reminders")
    fun getServiceReminders(@Query("page_start") pageStart: Int, @Query("page_end") pageEnd: Int, @Query("vehicle_ids") vehicleIds: List<Int>?, @Query("status") status: Int?, @Query("service_types") serviceTypes: List<Int>?, @Query("start_date") startDate: String?): Call<List<ServiceReminder>>

    @GET("service-schedule/{id}")
    fun getServiceSchedule(@Path("id") id: Int): Call<ServiceSchedule>

    /**
     * search_query is non-null and always sent, while the two id lists are dropped when null.
     */
    @GET("service-schedules")
    fun getServiceSchedules(@Query("page_start") pageStart: Int, @Query("page_end") pageEnd: Int, @Query("search_query") searchQuery: String, @Query("vehicle_ids") vehicleIds: List<Int>?, @Query("service_types") serviceTypes: List<Int>?): Call<List<ServiceSchedule>>

    /**
     * Paged by page_start and page_end, like getVendors.
     */
    @GET("service-tasks")
    fun getServiceTasks(@Query("page_start") pageStart: Int, @Query("page_end") pageEnd: Int): Call<List<ServiceTask>>

    @GET("speed-report/{vehicleId}")
    fun getSpeedReport(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<BranoZaRequestResponse>

    @GET("show-installation-card")
    fun getShowInstallationCard(): Call<ShowInstallationCardResponseModel>

    /**
     * postRating sends a RatingPostReqModel and parses RatingPostResModel.
     */
    @GET("rating/{deviceId}")
    fun getShowRating(@Path("deviceId") deviceId: String): Call<ShowRatingModel>

    @GET("static-translations")
    suspend fun getStaticTranslations(): Response<StaticTranslationApiResponse>

    @GET("stoppage-report/{vehicleId}")
    fun getStoppageReport(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<List<BraroTiaRequestResponse>>

    /**
     * Shares the subscriptions path with getSubscriptions but sends more filters and parses
     * SubscriptionListDataModel; count is dropped when null, and with_count is always sent.
     */
    @GET("subscriptions")
    suspend fun getSubscriptionList(@Query("page_size") pageSize: Int, @Query("page") page: Int, @Query("invoice_id") invoiceId: Int, @Query("expiry_state") expiryState: String, @Query("expired") expired: Boolean, @Query("count") count: Int?, @Query("with_count") withCount: Boolean): Response<SubscriptionListDataModel>

    @GET("subscription-orders/{orderId}")
    suspend fun getSubscriptionOrders(@Path("orderId") orderId: String, @Query("page") page: Int): Response<OrderSubscriptionsResponseModel>

    /**
     * Same path as getSubscriptionList, with only page and page_size, parsed as
     * OrderSubscriptionsResponseModel.
     */
    @GET("subscriptions")
    suspend fun getSubscriptions(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<OrderSubscriptionsResponseModel>

    /**
     * postSupportComment POSTs to this same path, and both parse SupportCommentsResponseModel.
     */
    @GET("support-tickets/{ticketId}/comments")
    suspend fun getSupportComments(@Path("ticketId") ticketId: Int): Response<SupportCommentsResponseModel>

    @GET("support-contact-info")
    suspend fun getSupportContactInfo(): Response<ContactInfoResponseModel>

    /**
     * Reads what the feedback form needs; submitSupportFeedback posts the answers for the same
     * ticket.
     */
    @GET("support-feedback-static-data/{ticketId}")
    suspend fun getSupportFeedbackStaticData(@Path("ticketId") ticketId: Int): Response<SupportFeedbackStaticDataResponseModel>

    /**
     * A null type is left out; page and limit are always sent.
     */
    @GET("support-issue-categories")
    fun getSupportIssueCategories(@Query("type") type: Int?, @Query("page") page: Int, @Query("limit") limit: Int): Call<IssueCategoryModelResponse>

    /**
     * reopenSupportTicket and submitSupportFeedback parse the same
     * SupportIssueTicketDetailsResponseModel.
     */
    @GET("support-issue-ticket-details/{ticketId}")
    fun getSupportIssueTicketDetails(@Path("ticketId") ticketId: Int): Call<SupportIssueTicketDetailsResponseModel>

    @GET("taltazo/{taltazoId}")
    fun getTaltazo(@Path("taltazoId") taltazoId: String): Call<TaltaZo>

    @GET("taltazo-certificate-download/{id}")
    fun getTaltazoCertificateDownload(@Path("id") id: String): Call<TaltazoCertiDownloadResponse>

    @GET("taltazo-certificate-exists/{id}")
    fun getTaltazoCertificateExists(@Path("id") id: String): Call<TaltazoCertiExists>

    @GET("taltazo-dashboard-campaign")
    fun getTaltazoDashboardCampaign(): Call<TaltazoBannerCampaignModel>

    @GET("taltazo-empty-state")
    fun getTaltazoEmptyState(): Call<TaltaZoEmptyStateApiModel>

    /**
     * Paged by page and count; the response may be null on success.
     */
    @GET("taltazo-limit/{id}")
    fun getTaltazoLimit(@Path("id") id: String, @Query("page") page: Int, @Query("count") count: Int): Call<LimitDetailsResponse?>

    /**
     * Paged by page and size and parsed as NewPassbookData items, unlike the wallet passbook's
     * WalletPassbookData.
     */
    @GET("taltazo-transactions/{id}")
    fun getTaltazoTransactions(@Path("id") id: String, @Query("page") page: Int, @Query("size") size: Int): Call<List<NewPassbookData>>

    @GET("taltazo-user-details/{id}")
    fun getTaltazoUserDetails(@Path("id") id: String): Call<FastCertficateUserDetails>

    @GET("taltazo-vehicles")
    fun getTaltazoVehicles(): Call<TaltazoVehicles>

    /**
     * entityType and entityId fill path segments and must be non-null when the call runs; a null
     * type is left out of the query.
     */
    @GET("template-documents/{entityType}/{entityId}")
    fun getTemplateDocuments(@Path("entityType") entityType: String?, @Path("entityId") entityId: String?, @Query("type") type: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<List<TemplateDocument>>

    /**
     * Same as getTemplateDocuments without the entity id segment.
     */
    @GET("template-documents/{entityType}")
    fun getTemplateDocumentsByType(@Path("entityType") entityType: String?, @Query("type") type: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<List<TemplateDocument>>

    /**
     * duration is a Long query value, always sent.
     */
    @GET("temporary-tracking-url/{vehicleId}")
    fun getTemporaryTrackingUrl(@Path("vehicleId") vehicleId: Long?, @Query("duration") duration: Long): Call<ShareLocationResponse>

    @GET("third-party-links")
    fun getThirdPartyLinks(): Call<ThirdPartyLink>

    /**
     * A filter list for topic groups; getTopicGroups sends the chosen filters back as a POST body.
     */
    @GET("topic-group-filters")
    fun getTopicGroupFilters(): Call<SubscriptionFilterListResponse>

    @GET("topic-groups/{id}/edit")
    fun getTopicGroupForEdit(@Path("id") id: Int): Call<SubscriptionResponseDataModel>

    /**
     * A POST that reads: the search model is the body, and Retrofit refuses it null despite the
     * nullable type.
     */
    @POST("topic-groups/search")
    fun getTopicGroups(@Body subscriptionsRequestDataModel: SubscriptionListDataRequestModel?): Call<SubscriptionListResponseModel>

    /**
     * Bounds are named time_in_millis and end_time_in_millis; the vehicle id path must be
     * non-null.
     */
    @GET("trace-route/{vehicleId}")
    fun getTraceRoute(@Path("vehicleId") vehicleId: Long?, @Query("time_in_millis") timeInMillis: Long, @Query("end_time_in_millis") endTimeInMillis: Long): Call<HistoryData>

    /**
     * Shares the trace-route's parameter names but parses a list of MovementRequestResponse.
     */
    @GET("trip-report/{vehicleId}")
    fun getTripReport(@Path("vehicleId") vehicleId: Long, @Query("time_in_millis") timeInMillis: Long, @Query("end_time_in_millis") endTimeInMillis: Long): Call<List<MovementRequestResponse>>

    /**
     * getTroubleshootLastReceived parses the same VehicleAndDeviceDetailResponse as
     * getVehicleDetailsAndDevice.
     */
    @GET("troubleshoot/{id}")
    suspend fun getTroubleshoot(@Path("id") id: Long): Response<DeviceTroubleshootResponse>

    @GET("troubleshoot-last-received/{id}")
    suspend fun getTroubleshootLastReceived(@Path("id") id: Long): Response<VehicleAndDeviceDetailResponse>

    @GET("truck-alerts/{vehicleId}")
    fun getTruckAlerts(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<GeofenceHistory>

    /**
     * Adds an Int type to the truck-alerts parameters and parses the same GeofenceHistory.
     */
    @GET("truck-alerts-by-type/{vehicleId}")
    fun getTruckAlertsByType(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long, @Query("type") type: Int): Call<GeofenceHistory>

    /**
     * Nullable in both directions: the path id must still be non-null, and the parsed body may be
     * null.
     */
    @GET("truck-device-details/{deviceId}")
    fun getTruckDeviceDetails(@Path("deviceId") deviceId: Long?): Call<DeviceDetailResponseModel?>

    /**
     * updateTruckIcon and updateVehicleIcon both send a ChangeVehicleIconRequestModel, the latter
     * scoped to one vehicle id.
     */
    @GET("truck-icons")
    fun getTruckIcons(): Call<VehicleIconResponse>

    /**
     * Uses start_time and end_time like most per-vehicle reports.
     */
    @GET("truck-polyline/{vehicleId}")
    fun getTruckPolyline(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<PolylineList>

    @GET("truck-timeline/{vehicleId}")
    fun getTruckTimeline(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long): Call<TimeLineResponse>

    /**
     * The by-transition variant adds an Int type and parses the same TimeLineResponse.
     */
    @GET("truck-timeline-by-transition/{vehicleId}")
    fun getTruckTimelineByTransition(@Path("vehicleId") vehicleId: Long, @Query("start_time") startTime: Long, @Query("end_time") endTime: Long, @Query("type") type: Int): Call<TimeLineResponse>

    /**
     * getNavigationTabs, getPermissions and getUserRestrictions take no input and each return a
     * Response to be checked.
     */
    @GET("navigation-tabs")
    suspend fun getNavigationTabs(): Response<NavigationTabsPermissionsModel>

    @GET("permissions")
    suspend fun getPermissions(): Response<PermissionsModel>

    @GET("user-restrictions")
    suspend fun getUserRestrictions(): Response<UserRestrictionResponseModel>

    /**
     * Reads one entry by both ids; updateValraVex PUTs to the same path.
     */
    @GET("valra-vex/{entityId}/{reminderId}")
    fun getValraVex(@Path("entityId") entityId: Int, @Path("reminderId") reminderId: Int): Call<ValraVex>

    /**
     * Suspend variant with a nullable path id, which must still be non-null when called.
     */
    @GET("vehicle/{vehicleId}")
    suspend fun getVehicle(@Path("vehicleId") vehicleId: Long?): Response<Vehicle>

    /**
     * The path is named deviceId here, and the parsed body may be null.
     */
    @GET("vehicle-details/{deviceId}")
    fun getVehicleDetails(@Path("deviceId") deviceId: Long?): Call<VehicleDetails?>

    @GET("vehicle-details-and-device/{id}")
    suspend fun getVehicleDetailsAndDevice(@Path("id") id: Long): Response<VehicleAndDeviceDetailResponse>

    @GET("vehicle-empty-state")
    fun getVehicleEmptyState(): Call<VehicleEmptyStateModel>

    /**
     * ids repeats vehicle_ids, so [3, 7] with count 10 gives vehicle_ids=3&vehicle_ids=7&count=10.
     */
    @GET("sensors")
    fun getVehicleSensorsData(@Query("vehicle_ids") ids: List<Long>, @Query("count") count: Int): Call<SensorAllVehicleResponse>

    /**
     * Returns the bare model, so a failing status throws from the suspend call instead of being
     * returned.
     */
    @GET("vehicle-states")
    suspend fun getVehicleStates(): VehicleStateResponseModel

    @GET("vehicle-status-counts")
    suspend fun getVehicleStatusCounts(): Response<List<VehicleStatusCount>>

    /**
     * Call form of the vehicle track; getVehicleTrackAsync reads a different path and returns a
     * Response.
     */
    @GET("vehicle-track/{vehicleId}")
    fun getVehicleTrack(@Path("vehicleId") vehicleId: Long): Call<Vehicle>

    @GET("vehicle-track-async/{vehicleId}")
    suspend fun getVehicleTrackAsync(@Path("vehicleId") vehicleId: Long): Response<Vehicle>

    /**
     * id_list repeats once per id, and an empty list sends no id_list.
     */
    @GET("vehicles-by-ids")
    fun getVehiclesByIds(@Query("id_list") idList: List<Long>): Call<List<Vehicle>>

    @GET("vendors")
    fun getVendors(@Query("page_start") pageStart: Int, @Query("page_end") pageEnd: Int): Call<List<VendorModel>>

    /**
     * Call form of version-info; the suspend overload of getVersionInfoAsync with an Int hits the
     * same path.
     */
    @GET("version-info")
    fun getVersionInfo(@Query("v") v: Int): Call<VersionInfoResponse>

    /**
     * This no-argument overload fetches entity-branding and parses EntityBrandingResponse; only
     * the Int overload below reads version-info.
     */
    @GET("entity-branding")
    suspend fun getVersionInfoAsync(): Response<EntityBrandingResponse>

    @GET("version-info")
    suspend fun getVersionInfoAsync(@Query("v") v: Int): Response<VersionInfoResponse>

    @GET("vt-lookup")
    suspend fun getVtLookup(): Response<VTLookupData>

    /**
     * The response may be null even when the call succeeds.
     */
    @GET("wallet/{id}")
    fun getWallet(@Path("id") id: String): Call<Wallet?>

    /**
     * Int wallet id, paged by page and limit.
     */
    @GET("wallet-passbook/{id}")
    fun getWalletPassbook(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Call<List<WalletPassbookData>>

    /**
     * Adds queryMap's entries, where a null key or value fails the call, then repeats type_list
     * once per element. A null list drops type_list.
     */
    @GET("wallet-transactions/{id}")
    fun getWalletTransactions(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int, @QueryMap queryMap: HashMap<String, String>, @Query("type_list") typeList: MutableList<String>?): Call<WalletModel>

    /**
     * A POST with no body; mobilizeVehicle has the same shape on mobilize-vehicle.
     */
    @POST("immobilize-vehicle/{vehicleId}")
    fun immobilizeVehicle(@Path("vehicleId") vehicleId: Long): Call<JSONObject>

    /**
     * Property read as an argument-free GET: each read makes a new Call. submitLegalConsent posts
     * the user's answer.
     */
    @get:GET("legal-agreement")
    val legalAgreement: Call<ShowConsentDialogResponse>

    @POST("logout-account")
    fun logoutAccount(@Body reqObject: LogoutAccountRequest): Call<ResetPasswordResponse>

    @POST("mobilize-vehicle/{vehicleId}")
    fun mobilizeVehicle(@Path("vehicleId") vehicleId: Long): Call<JSONObject>

    @POST("onboard-device")
    suspend fun onboardDevice(@Body infoRequestModel: InstallDeviceRequestModel): Response<DeviceOnBoardingSuccessResponse>

    /**
     * Returns a raw ResponseBody that the caller closes after reading.
     */
    @POST("onboard-user")
    fun onboardUser(@Body fleetModel: FleetModel): Call<ResponseBody>

    @POST("app-installation-source")
    fun postAppInstallationSource(@Body referrerDetails: ReferrerDetails): Call<ReferrerDetailModel>

    @POST("rating")
    fun postRating(@Body ratingReq: RatingPostReqModel): Call<RatingPostResModel>

    /**
     * Retrofit refuses a null body, so a comment model is required despite the nullable type.
     */
    @POST("support-tickets/{ticketId}/comments")
    suspend fun postSupportComment(@Path("ticketId") ticketId: Int, @Body commentModel: SupportCommentPostRequestModel?): Response<SupportCommentsResponseModel>

    /**
     * Property GET; each read gives a fresh Call. updateRegion sends the chosen region id.
     */
    @get:GET("regions")
    val regions: Call<List<RegionsModel>>

    @POST("register-fcm-device")
    fun registerFcmDevice(@Body registerFCMDeviceIdConfig: RegisterFCMDeviceIdConfig): Call<ResponseBody>

    /**
     * The ticket id goes in the path; a null request model is refused as a body.
     */
    @PUT("support-tickets/{ticketId}/reopen")
    suspend fun reopenSupportTicket(@Path("ticketId") ticketId: Int, @Body reopenTicketRequestModel: ReopenTicketRequestModel?): Response<SupportIssueTicketDetailsResponseModel>

    /**
     * userName fills the path; vehicle_ids repeats per id, and a null email or phone number is
     * left out.
     */
    @POST("request-bulk-renewal/{userName}")
    fun requestBulkRenewal(@Path("userName") userName: String, @Query("vehicle_ids") vehicleIds: List<Long>, @Query("email") email: String?, @Query("phone_number") phoneNumber: String?): Call<MessageSuccessErrorModel>

    @POST("request-dvr/{vehicleId}")
    suspend fun requestDvr(@Path("vehicleId") vehicleId: Long, @Body dvrRequestModel: DvrRequestModel): Response<BasicSuccessResponse>

    /**
     * This vehicle id is an Int, while most vehicle paths take a Long.
     */
    @POST("vehicles/{vehicleId}/evvelin")
    fun requestEvvelin(@Path("vehicleId") vehicleId: Int, @Body evvelinRequest: EvvelinRequest): Call<RequestEvvelinResponse>

    /**
     * A PUT with no body, on its own path rather than taltazo-limit/{id}.
     */
    @PUT("reset-taltazo-limit/{id}")
    fun resetTaltazoLimit(@Path("id") id: String): Call<ResponseBody?>

    /**
     * Each coordinate string repeats coordinates, so two entries send the parameter twice.
     */
    @GET("reverse-geocode")
    fun reverseGeocode(@Query("coordinates") coordinates: ArrayList<String>): Call<GetCoordinateAddress>

    /**
     * sendReportEmail and getReportDownloadFile deliver the results of a report run.
     */
    @POST("run-alert-report")
    fun runAlertReport(@Body reportRequest: GenerateReportRequestModel): Call<GenerateRequestResponse>

    /**
     * A null name is left out, and the value-set map goes as the body, which must be non-null.
     */
    @POST("alert-filters/search")
    fun searchAlertFilters(@Query("name") filterName: String?, @Body filters: HashMap<String, ArrayList<Long>>?): Call<AlertFilterListResponse>

    /**
     * Found by serial like the three serial-number calls above, but as a Call rather than a
     * suspend call.
     */
    @GET("devices/search/{serialNumber}")
    fun searchDeviceBySerial(@Path("serialNumber") serialNumber: String): Call<ScannedDeviceResponse>

    /**
     * A null query is left out; page and limit are always sent.
     */
    @GET("search-knowledge-base-articles")
    suspend fun searchKnowledgeBaseArticles(@Query("query") query: String?, @Query("page") page: Int, @Query("limit") limit: Int): Response<SupportFAQResponseModel>

    @POST("send-device-commands")
    suspend fun sendDeviceCommands(@Body body: ResetDeviceCommandRequestBody): Response<ResetDeviceCommandResponseModel>

    /**
     * The phone-number id fills the path and must be non-null when the call runs.
     */
    @POST("send-otp/{phoneNoId}")
    fun sendOtp(@Path("phoneNoId") phoneNoId: Long?): Call<AddNumberResponse>

    @POST("send-report-email")
    fun sendReportEmail(@Body requestBody: ReportEmailRequestModel): Call<ReportEmailResponseModel>

    /**
     * The token fills the path, and a null email is left out of the query.
     */
    @POST("send-wallet-transaction-email/{token}")
    fun sendWalletTransactionEmail(@Path("token") token: String, @Query("email") email: String?): Call<BasicSuccessResponse>

    /**
     * Opens a session; a null body is refused despite the nullable type.
     */
    @POST("start-live-stream")
    suspend fun startLiveStream(@Body body: LiveStreamConnectionRequestModel?): Response<LiveStreamConnectionResponseModel>

    /**
     * The raw ResponseBody inside the Response is left unparsed and must be closed after use.
     */
    @DELETE("live-streams/{sessionId}")
    suspend fun stopLiveStream(@Path("sessionId") sessionId: String?): Response<ResponseBody>

    /**
     * A null part is skipped, so absent images leave no part. Each partMap entry becomes a named
     * form part, and a null value fails the call.
     */
    @Multipart
    @POST("submit-kyc")
    fun submitKyc(@PartMap partMap: HashMap<String, RequestBody>, @Part pancard: MultipartBody.Part?, @Part aadhaarFront: MultipartBody.Part?, @Part aadhaarBack: MultipartBody.Part?): Call<KycDetailResponse>

    /**
     * Answers the agreement that legalAgreement fetches.
     */
    @POST("submit-legal-consent")
    fun submitLegalConsent(@Body consentRequest: ConsentRequest): Call<BasicSuccessResponse>

    @POST("support-tickets/{ticketId}/feedback")
    suspend fun submitSupportFeedback(@Path("ticketId") ticketId: Int, @Body feedbackRequestBody: SupportFeedbackRequestBody?): Response<SupportIssueTicketDetailsResponseModel>

    /**
     * Property GET; updateTimezone sends the chosen zone as a query value.
     */
    @get:GET("timezones")
    val timezones: Call<TimezoneModel>

    /**
     * Returns a raw ResponseBody that the caller closes.
     */
    @POST("track-notification-event")
    fun trackNotificationEvent(@Body notificationEventDTO: NotificationEventDTO): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "unassign-driver/{vehicleId}", hasBody = true)
    fun unassignDriver(@Path("vehicleId") vehicleId: Long?, @Body removeDriverRequest: ChangeDriverRequest?): Call<DriverCreateResponse>

    @POST("unblock-taltazo/{id}")
    fun unblockTaltazo(@Path("id") id: String): Call<ResponseBody>

    /**
     * The campaign id is an Int path segment; the response may be null.
     */
    @PUT("campaign/{id}")
    fun updateCampaign(@Path("id") id: Int, @Body request: DeactivateCampaignRequest): Call<SuccessMessageResponse?>

    @PUT("distance-unit")
    fun updateDistanceUnit(@Body unitChangeRequest: UnitChangeRequest): Call<UnitChangeResponse>

    /**
     * PUT counterpart of createDocument on the document path, with the same
     * attachment-then-details part order.
     */
    @Multipart
    @PUT("documents/{entityName}/document/{documentId}")
    fun updateDocumentDetails(@Path("entityName") entityName: String, @Path("documentId") documentId: String, @Part attachmentParts: List<MultipartBody.Part>, @Part docDetailsParts: List<MultipartBody.Part>): Call<DocumentDetail>

    /**
     * Entity-scoped PUT with three path segments; the part order matches createDocumentDetails.
     */
    @Multipart
    @PUT("documents/{entityName}/{entityId}/{documentId}")
    fun updateDocumentEntry(@Path("entityName") entityName: String, @Path("entityId") entityId: String, @Path("documentId") documentId: String, @Part attachmentParts: List<MultipartBody.Part>, @Part docDetailsParts: List<MultipartBody.Part>): Call<DocumentDetail>

    /**
     * Both arguments are nullable, but the path id and the body must be non-null when the call
     * runs.
     */
    @PUT("driver/{driverId}")
    fun updateDriver(@Path("driverId") driverId: Long?, @Body driveCreateRequest: DriverCreateRequest?): Call<DriverCreateResponse>

    /**
     * A PUT with no body, keyed by the id in the path.
     */
    @PUT("installation/{id}")
    fun updateInstallation(@Path("id") id: Int): Call<DeviceInstallationResponse>

    /**
     * Same parts as submitKyc, with null parts skipped, sent as a PUT to kyc.
     */
    @Multipart
    @PUT("kyc")
    fun updateKyc(@PartMap partMap: HashMap<String, RequestBody>, @Part pancard: MultipartBody.Part?, @Part aadhaarFront: MultipartBody.Part?, @Part aadhaarBack: MultipartBody.Part?): Call<KycDetailResponse>

    /**
     * Addresses the session opened by startLiveStream; the session id path and the body must be
     * non-null.
     */
    @PUT("live-stream/{sessionId}")
    suspend fun updateLiveStream(@Path("sessionId") sessionId: String?, @Body body: LiveStreamConnectionRequestModel?): Response<LiveStreamConnectionResponseModel>

    @PUT("polygon/{geofenceId}")
    fun updatePolygon(@Path("geofenceId") geofenceId: Int, @Body geofenceBuilder: GeofenceBuilder): Call<CreateGeofenceRes?>

    /**
     * A null region id leaves out region_id and sends a bare PUT.
     */
    @PUT("user/region")
    fun updateRegion(@Query("region_id") regionId: String?): Call<SuccessMessageResponse>

    /**
     * Parts are sent in order: record details, then attachments to drop, then new attachments,
     * after the partMap entries.
     */
    @Multipart
    @PUT("service-record/{id}")
    fun updateServiceRecord(@Path("id") id: Int, @PartMap partMap: HashMap<String, RequestBody>, @Part serviceRecordDetails: List<MultipartBody.Part>, @Part dropAttachmentPartsList: List<MultipartBody.Part>, @Part attachmentPartsList: List<MultipartBody.Part>): Call<ServiceRecordModel>

    /**
     * The PUT counterpart of getServiceSchedule on service-schedule/{id}.
     */
    @PUT("service-schedule/{id}")
    fun updateServiceSchedule(@Path("id") id: Int, @Body serviceSchedule: ServiceSchedule): Call<ServiceSchedule>

    @PUT("taltazo-limit/{id}")
    fun updateTaltazoLimit(@Path("id") id: String, @Body createLimitModel: CreateLimitModel): Call<ResponseBody?>

    /**
     * The zone is a non-null query value, always sent.
     */
    @PUT("timezone")
    fun updateTimezone(@Query("timezone") timezone: String): Call<SuccessMessageResponse>

    @PUT("topic-groups")
    fun updateTopicGroup(@Body requestDataModel: CreateOrUpdateAlertSubscriptionsModel): Call<RequestSuccessDataResponse>

    /**
     * The vehicle id path must be non-null at call time despite its type.
     */
    @PUT("truck-display-number/{vehicleId}")
    fun updateTruckDisplayNumber(@Path("vehicleId") vehicleId: Long?, @Body displayNumberEditRequestModel: DisplayNumberEditRequestModel): Call<SuccessMessageResponse>

    @PUT("truck-icon")
    fun updateTruckIcon(@Body changeIconRequestModel: ChangeVehicleIconRequestModel): Call<VehicleIconResponseModel?>

    /**
     * Sends back the same UserDataResponse type that userData reads; a null body is refused.
     */
    @PUT("user")
    fun updateUser(@Body userDataResponse: UserDataResponse?): Call<UserUpdateResponse>

    /**
     * Sends the choice among locales from getLocales; the reply is a raw ResponseBody to close.
     */
    @PUT("user-language")
    fun updateUserLanguage(@Body userLanguageModel: UserLanguageModel): Call<ResponseBody>

    @PUT("valra-vex/{entityId}/{reminderId}")
    fun updateValraVex(@Path("entityId") entityId: Int, @Path("reminderId") reminderId: Int, @Body valraVex: ValraVex): Call<ValraVex>

    /**
     * The vehicle-scoped form of updateTruckIcon; the path id must be non-null.
     */
    @PUT("vehicle-icon/{vehicleId}")
    fun updateVehicleIcon(@Path("vehicleId") vehicleId: Long?, @Body changeIconRequestModel: ChangeVehicleIconRequestModel): Call<VehicleIconResponseModel>

    /**
     * Property GET that makes a new Call on each read, so reading it twice issues two requests
     * once both are executed.
     */
    @get:GET("user-data")
    val userData: Call<UserDataResponse>

    /**
     * The middle step of the forgot-password flow, between generateForgotPasswordOtp and
     * changePasswordAfterReset.
     */
    @POST("verify-forgot-password-otp")
    fun verifyForgotPasswordOtp(@Body reqObject: VerifyAccountRequest): Call<ResetPasswordResponse>

    /**
     * otp is always sent, while device_id and locale are left out when null. The phone-number id
     * path must be non-null.
     */
    @POST("phone-numbers/{phoneNoId}/verify-otp")
    fun verifyOtp(@Path("phoneNoId") phoneNoId: Long?, @Query("otp") otp: String, @Query("device_id") deviceId: String?, @Query("locale") locale: String?): Call<SignInOtpResponse>

}
