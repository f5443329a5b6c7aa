package alerts.viewmodel

import alerts.AlertsAndSubscriptionRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Result
import app.notification.FcmNotificationRepository
import app.ui.tint.getAppString
import app.vehiclefilter.VehicleFilterViewModel
import com.ixlevio.alertsAndSubscriptions.model.AlertSubscriptions
import com.ixlevio.alertsAndSubscriptions.model.EntityListDataModel
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.notification.model.NotificationSoundUtil
import com.ixlevio.vehicleFilter.model.AutoCompleteEntityDataModel
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import com.ixlevio.vehicleFilter.model.VehicleModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.model.Notification
import notification.model.NotificationType
import pairs.Pair2
import viewmodel.Resource
import viewmodel.SingleLiveEvent

class CreateSubscriptionNavViewModel : VehicleFilterViewModel() {

  var subscriptionId: Long? = null
  var alertFilter: SubscriptionAlertFilter? = null
  val subscriptionFields = arrayListOf<SubscriptionFieldsModel>()
  var entityList: List<EntityListDataModel>? = null

  var isPushEnabled = false
  var notificationConfigs: ArrayList<Notification>? = null
  var isRequired = false
  var isEditable = false

  @Inject
  lateinit var alertsAndSubsRepository: AlertsAndSubscriptionRepository

  @Inject
  lateinit var fcmHttpApiService: Lazy<FcmNotificationRepository>

  @Inject
  lateinit var ioDispatcher: CoroutineDispatcher

  private val _soundNameLiveData = SingleLiveEvent<String>()
  val soundNameLiveData: LiveData<String> = _soundNameLiveData

  // Fields to clear when the keyed field changes: key = field key, value = set of dependent fieldKeys
  val dependentFieldsMap = HashMap<String, HashSet<String>>()

  // Pending autocomplete list loads, awaited in [waitAllAutocompleteField]
  internal val vehicleFilterFetches =
    arrayListOf<Deferred<Result<Pair2<String?, List<EntityListDataModel>?>>>>()

  // Cached filter options: key = filterKey, value = list of filterId+filterName pairs
  val entityFilterOptions = hashMapOf<String?, List<FilterListDataModel>?>()

  private var initialLoad = true

  // Set to true once all pending autocomplete loads have been awaited
  private var allAutocompleteFetched = false

  /**
   * SingleLiveEvent delivers each value once, so an observer added later does not get the last
   * submit state.
   */
  private var _canSubmitLiveData: MutableLiveData<Boolean> = SingleLiveEvent()
  val canSubmitLiveData: LiveData<Boolean> = _canSubmitLiveData

  var selectedUsers = arrayListOf<HashMap<String, String>>()

  var isDirty: Boolean = false

  init {
    AppComponent.getInstance().getComponent().inject(this)
  }

  /**
   * Collects the current values of the fields that the field with [autoCompleteId] depends on,
   * or null if none of them has a value.
   */
  internal fun getDependentFieldValues(autoCompleteId: String): HashMap<String, Any>? {
    // If no field matches autoCompleteId, or it has no dependencies, the result is null rather
    // than an empty map.
    val dependentOn = subscriptionFields.find { it.autoCompleteId == autoCompleteId }?.dependentOn
    val values = HashMap<String, Any>()
    dependentOn?.forEach { key ->
      findFieldByKey(key)?.fieldValue?.let { values[key] = it }
    }
    return if (values.isNotEmpty()) values else null
  }

  /**
   * Finds the [SubscriptionFieldsModel] with the given [fieldKey] in the form.
   */
  internal fun findFieldByKey(fieldKey: String?): SubscriptionFieldsModel? =
    subscriptionFields.find { it.fieldKey == fieldKey }

  /**
   * Builds the [AlertSubscriptions] request object for create/update calls.
   *
   * Iterates all form fields and separates them into two buckets:
   * - The "vehicle_ids" field: its values are added directly to the [vehicleIds] list.
   * - Everything else: goes into the [filters] map, supporting both single-value fields
   *   (fieldKey/fieldValue) and fields with an options sub-list (its own fieldKey/fieldValue
   *   per option).
   *
   * Runs on the Default dispatcher.
   */
  private suspend fun prepareAlertSubscriptionConfig(): AlertSubscriptions =
    withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
      val vehicleIds: ArrayList<Any?> = arrayListOf()
      val filters: HashMap<String, Any> = hashMapOf()
      for (field in subscriptionFields) {
        when {
          field.fieldKey == "vehicle_ids" -> {
            // A value that is not a List is dropped silently, so a single id here sends no vehicle
            // at all.
            vehicleIds.addAll((field.fieldValue as? List<*>).orEmpty())
          }
          // Fields with options never put their own fieldKey into the map; only each option's
          // key/value pair is sent, and options with a null key or value are skipped.
          !field.options.isNullOrEmpty() -> {
            for (innerField in field.options) {
              val key = innerField.fieldKey
              val value = innerField.fieldValue ?: continue
              if (key == null) continue
              filters[key] = value
            }
          }
          else -> {
            // continue inside the when branch skips to the next field, so a field whose key or
            // value is null is left out of the map entirely rather than sent as null.
            filters[field.fieldKey ?: continue] = field.fieldValue ?: continue
          }
        }
      }
      AlertSubscriptions(
        kind = alertFilter?.alertKind,
        id = subscriptionId?.toInt(),
        vehicleIds = vehicleIds as ArrayList<Long>,
        alertConfig = filters,
        notifications = notificationConfigs?.let { ArrayList(it) }
      )
    }

  /**
   * Awaits all parallel autocomplete field pre-loads.
   * Each completed [Result.Success] entry is stored in [entityFilterOptions] keyed by the
   * returned filterKey, so the mapping does not depend on the order of the pre-loads.
   * Failures are skipped; [updateCanSubmit] is called once all are awaited.
   */
  internal suspend fun waitAllAutocompleteField() {
    // awaitAll rethrows the first exception from any pre-load, and then allAutocompleteFetched
    // stays false, so submit is never enabled by this path.
    for (result in vehicleFilterFetches.awaitAll()) {
      if (result is Result.Success) {
        // The map key comes from the result itself, so results that finish out of order still land
        // under the right filterKey. A later result with the same key overwrites the earlier one.
        entityFilterOptions[result.value.first] = result.value.second?.map {
          FilterListDataModel(it?.entityId, it?.entityName)
        }.orEmpty()
      }
    }
    allAutocompleteFetched = true
    updateCanSubmit()
  }

  /**
   * Re-evaluates [canSubmitLiveData].
   */
  private fun updateCanSubmit() {
    // postValue is used because callers run on Default and IO threads. Several posts made before
    // the main thread runs keep only the last value.
    _canSubmitLiveData.postValue(allAutocompleteFetched && pending)
  }

  /**
   * Loads the autocomplete lists for the given form [fields] on the IO dispatcher.
   */
  suspend fun loadAutocompleteLists(fields: ArrayList<SubscriptionFieldsModel>) {
    // The second argument joins AutocompleteListContinuation to the IO context, so it must be a
    // CoroutineContext element.
    withContext(ioDispatcher, AutocompleteListContinuation(fields, this))
  }

  /**
   * Returns the display name for a given [entityId] within [filterKey], or null if not found.
   */
  fun findFilterName(filterKey: String?, entityId: Any?): String? =
    entityFilterOptions[filterKey]?.find { it.filterId == (entityId as? Double)?.toLong() ?: entityId }?.filterName

  /** Returns the current list value of the field whose key is [autoCompleteId], or null if unset. */
  fun getFieldListValue(autoCompleteId: String): List<Long>? =
    findFieldByKey(autoCompleteId)?.fieldValue as? List<Long>

  /**
   * Returns the name of the option with [entityId] in the field with [fieldKey], or null if not found.
   */
  fun getOptionName(fieldKey: String?, entityId: Long?): String? =
    findFieldByKey(fieldKey)?.optionValues?.find { it.entityId == entityId }?.entityName

  // Default configuration: a single push notification entry
  fun createDefaultNotificationConfigs(): ArrayList<Notification> {
    val pushEnabledList = ArrayList<Notification>()
    pushEnabledList.add(Notification(null, NotificationType.PUSH_NOTIFICATION.enumValue, null, null))
    return pushEnabledList
  }

  /**
   * Returns the IDs of the web-notification users in [notificationConfigs] that are not
   * marked for deletion.
   */
  suspend fun getSelectedUsers(): ArrayList<Long> =
    withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
      val userIds = ArrayList<Long>()
      notificationConfigs?.forEach { config ->
        if (config.kind == NotificationType.WEB_NOTIFICATION_USER.enumValue && !config.destroy) {
          config.value?.let { userIds.add(it.toLong()) }
        }
      }
      userIds
    }

  /**
   * Returns the first [SubscriptionFieldsModel] (in [subscriptionFields]) where [isMandatory]
   * is true and no value is set, or null if all required fields are satisfied.
   */
  suspend fun hasAllRequiredFields(
    ioDispatcher: CoroutineDispatcher
  ): SubscriptionFieldsModel? = viewModelScope.async(ioDispatcher) {
    var result: SubscriptionFieldsModel? = null
    for (field in subscriptionFields) {
      // A mandatory field with a value can still have an empty mandatory option, so the options
      // are checked even when the parent field passes.
      if (field.isMandatory == true && field.fieldValue == null) {
        result = field
        break
      }
      val options = field.options
      if (options != null) {
        // result is overwritten with null when no option is missing; the loop breaks only on a
        // hit, so a found field is never lost.
        result = options.firstOrNull { it.isMandatory == true && it.fieldValue == null }
        if (result != null) break
      }
    }
    result
  }.await()

  /**
   * Resets the value of every field listed in [dependentFieldsMap] under [parentKey].
   */
  fun clearDependentFields(parentKey: String) {
    if (!dependentFieldsMap.containsKey(parentKey)) return
    subscriptionFields.forEach { field ->
      if (dependentFieldsMap[parentKey]?.contains(field.fieldKey) == true) {
        field.fieldValue = null
        findFieldByKey(field.fieldKey)?.fieldValue = null
      }
    }
  }

  /**
   * Clears [subscriptionFields] and [notificationConfigs] and clears vehicle selections.
   */
  fun resetFields() {
    subscriptionFields.clear()
    notificationConfigs = null
    clearSelections()
  }

  /**
   * Persists the selected entity to [subscriptionFields].
   * For multi-select autocompletes [value] is a List; for single-select it is a single
   * [FilterListDataModel].
   */
  fun saveSelectedSubscriptionEntities(value: Any?, autoCompleteId: String?, isMultiSelect: Boolean) {
    // This runs on the main thread, so the write to subscriptionFields completes before a later
    // read in prepareAlertSubscriptionConfig.
    viewModelScope.launch {
      val field = findFieldByKey(autoCompleteId) ?: return@launch
      val newValue = when {
        // Selecting the same value again returns early without writing or updating remote selected
        // ids.
        value == field.fieldValue -> return@launch
        isMultiSelect -> value as? List<*>
        else -> (value as? FilterListDataModel)?.filterId
      }
      field.fieldValue = newValue
      // The raw value is passed on, not newValue, so for single-select the cast to List gives null
      // here.
      if (isRemoteFilterKey(field.autoCompleteId)) setSelectedIds(field.autoCompleteId, value as? List<Int?>)
    }
  }

  /**
   * Updates [notificationConfigs] with a full replacement of the web-notification user list.
   *
   * [selectedUserIds] — the complete user list; call sites must pass ALL selected user IDs
   * including pre-selected ones and any newly added users.
   * Pass an empty list to mark all existing users for deletion; `null` keeps them all.
   */
  fun saveSelectedUsersForWebNotifications(selectedUserIds: ArrayList<Long>?) {
    viewModelScope.launch {
      // Mark existing entries: destroy if no longer in selectedUserIds, keep otherwise
      notificationConfigs?.forEach { config ->
        if (config.kind == NotificationType.WEB_NOTIFICATION_USER.enumValue) {
          config.value?.let { userId ->
            val uid = userId.toLong()
            // With null, destroy is reset to false for every entry, so users already marked for
            // deletion come back.
            config.destroy = selectedUserIds != null && !selectedUserIds.contains(uid)
            // This removes from the caller's list, which gets mutated. What is left afterwards are
            // only the ids that had no entry yet.
            selectedUserIds?.remove(uid)
          }
        }
      }
      // Add newly selected users not already in the list
      selectedUserIds?.forEach { newUserId ->
        notificationConfigs?.add(
          Notification(
            null,
            NotificationType.WEB_NOTIFICATION_USER.enumValue,
            null,
            newUserId.toString(),
            false,
            isPushEnabled
          )
        )
      }
    }
  }

  fun updateNotificationConfigs(configs: ArrayList<Notification>?) {
    notificationConfigs = configs
  }

  fun updateSoundName(soundName: String?) {
    _soundNameLiveData.postValue(soundName)
  }

  override fun onSubUserFilterLoaded(
    autocompleteEntity: AutoCompleteEntityDataModel,
    subUserResult: FilterAutoCompleteWithEntityModel<SubUserValuesModel>
  ) {
    val options = subUserResult.list?.map { item -> FilterListDataModel(item.subUserId?.toLong(), item.display) }
    entityFilterOptions[subUserResult.entity] = options
    // On the first load, a field that already holds a value, such as one being edited, keeps it.
    // Otherwise every loaded option is auto-selected.
    if (initialLoad && findFieldByKey(autocompleteEntity.filteringKey)?.fieldValue != null) {
      updateCanSubmit()
      return
    }
    // This saves a list even when the autocomplete is single-select. In that case the cast to
    // FilterListDataModel fails and the field becomes null.
    saveSelectedSubscriptionEntities(options?.map { option -> option.filterId }, autocompleteEntity.filteringKey, autocompleteEntity.isMultiSelect ?: false)
    updateCanSubmit()
  }


  override fun onVehicleGroupFilterLoaded(
    autocompleteEntity: AutoCompleteEntityDataModel,
    vehicleGroupResult: FilterAutoCompleteWithEntityModel<VehicleGroupModel>
  ) {
    val options = vehicleGroupResult.list?.map { item -> FilterListDataModel(item.vehicleGroupId?.toLong(), item.display) }
    entityFilterOptions[vehicleGroupResult.entity] = options
    if (initialLoad && findFieldByKey(autocompleteEntity.filteringKey)?.fieldValue != null) {
      updateCanSubmit()
      return
    }
    saveSelectedSubscriptionEntities(options?.map { option -> option.filterId }, autocompleteEntity.filteringKey, autocompleteEntity.isMultiSelect ?: false)
    updateCanSubmit()
  }

  override fun onVehicleFilterLoaded(
    autocompleteEntity: AutoCompleteEntityDataModel,
    vehicleNumberResult: FilterAutoCompleteWithEntityModel<VehicleModel>
  ) {
    entityFilterOptions[vehicleNumberResult.entity] = vehicleNumberResult.list?.map { item ->
      FilterListDataModel(
        item.vehicleId?.toLong(), item.display
      )
    }
    // The vehicle load ends the initial phase, so sub-user or group loads that arrive after it
    // auto-select all options even when editing.
    initialLoad = false
    updateCanSubmit()
  }


  /**
   * Creates/updates User Subscription using network request
   * @return LiveData holding the request's [Resource]
   */
  suspend fun createOrUpdateSubscription(): LiveData<Resource<RequestSuccessDataResponse>> =
    alertsAndSubsRepository.createOrUpdateSubscription(prepareAlertSubscriptionConfig())

  /**
   * Passes the cached [entityList] to the callback if present; otherwise fetches the entity list
   * for [autoCompleteId] and shows a toast on failure.
   */
  fun fetchSelectEntityList(autoCompleteId: String, formFieldListResponseCallback: (List<FilterListDataModel>) -> Unit) {
    viewModelScope.launch {
      // A cached entityList is returned for every autoCompleteId, and the dependent field values
      // are ignored.
      entityList?.let {
        formFieldListResponseCallback(it.map { listItem -> FilterListDataModel(listItem.entityId, listItem.entityName) })
        return@launch
      }
      val dependentFields = this@CreateSubscriptionNavViewModel.getDependentFieldValues(autoCompleteId)
      val result = alertsAndSubsRepository.getSubscriptionEntityListByAutocompleteId(
        autoCompleteId,
        dependentFields
      )
      if (result is Result.Success) formFieldListResponseCallback(result.value.second?.map { FilterListDataModel(it?.entityId, it?.entityName) }.orEmpty())
      // The message is read as a string resource id.
      if (result is Result.RandomFailure) result.message?.let { ToastUtils.showToast(result.getAppString(it)) }
      if (result is Result.ServerFailure) ToastUtils.showToast(
        result.errorMessage ?: ErrorResponseParser.parseErrorMessage(
          result.errorBody
        )
      )
    }
  }

  /**
   * Fetches the notification sound from server and posts it to [soundNameLiveData].
   * Falls back to [NotificationSoundUtil.getDefaultRingtoneName] if the sound is null,
   * "default", or not available in local resources.
   */
  fun getAlertNotificationSound() {
    // This scope is tied to the ViewModel, so the request is cancelled when the screen is cleared.
    viewModelScope.launch(ioDispatcher) {
      val response = fcmHttpApiService.get().fetchAlertNotificationSound(alertFilter?.alertKind)
      // On failure nothing is posted, so observers keep their previous sound.
      if (response is Result.Success) {
        val sound = response.value?.data?.soundName
        val resolvedSound = if (
          sound == null ||
          sound == "default" ||
          !NotificationSoundUtil.isSoundAvailable(NotificationSoundUtil.getFormattedSoundName(sound))
        ) {
          NotificationSoundUtil.getDefaultRingtoneName()
        } else sound
        updateSoundName(resolvedSound)
      }
    }
  }

}
