/*
 * Runs a request form where the user picks a vehicle in a three-column grid, enters a quantity
 * and, for tyre requests, a delivery address, then submits it through FormHttpApi. The chosen
 * service is carried as a string resource id in the "type_of_service" intent extra, which sets the
 * toolbar title, the quantity hint, whether the address field shows and the numeric vehicle type
 * sent. For a deep-link launch, view setup waits until a "service_request" BusEvent supplies the
 * service. Upload results come back as RequestFormUploadEvent on EventBus, which is registered
 * only between onStart and onStop, and isRequestInProgress blocks repeat submits until a result
 * arrives or the screen stops.
 */
package com.ixlevio.requestform

import android.os.Bundle
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.ixlevio.R

import app.helpers.ToastUtils
import base.core.common.utils.KeyboardUtils
import app.analytics.Analytics
import base.core.common.analytics.AnalyticsKeys
import base.core.common.analytics.EventParams
import base.core.common.analytics.EventTracker
import base.core.common.analytics.SessionTracker
import base.core.common.ui.BaseActivity
import app.di2.AppComponent
import base.core.events.BusEvent
import base.core.events.DeepLinkHandler
import base.core.services.FormHttpApi
import base.core.services.UploadDialog
import base.core.services.VehicleCardAdapter
import base.core.services.VehicleItem
import base.core.services.VehicleType
import base.core.services.model.RequestParams
import base.core.services.model.RequestFormUploadEvent

import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RequestFormActivity : BaseActivity() {

  lateinit var vehicleCardAdapter: VehicleCardAdapter
  lateinit var vehicleList: ArrayList<VehicleItem>
  /**
   * Never assigned in this class, so the inject call in init must set it before onSendClicked
   * runs, or access throws.
   */
  lateinit var formHttpApiService: FormHttpApi
  /**
   * Set true just after submit; cleared by any upload event and by onStop.
   */
  private var isRequestInProgress: Boolean = false
  /**
   * Reset in every onStart and used by trackFormClosed to compute time spent.
   */
  private var screenStartTime: Long = 0L
  private val screenName = "Request Form"
  /**
   * Each view is looked up on first access, which must come after setContentView in onCreate.
   */
  private val progress_bar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
  private val rv_vehicle_type by lazy { findViewById<RecyclerView>(R.id.rv_vehicle_type) }
  private val input_layout_number by lazy { findViewById<TextInputLayout>(R.id.input_layout_number) }
  private val et_number_of_vehicles by lazy { findViewById<TextInputEditText>(R.id.et_number_of_vehicles) }
  private val addressLayout by lazy { findViewById<View>(R.id.addressLayout) }
  private val tyreDeliveryAddressEt by lazy { findViewById<EditText>(R.id.tyreDeliveryAddressEt) }
  private val sendRequestButton by lazy { findViewById<View>(R.id.sendRequestButton) }

  /**
   * Runs at construction, before onCreate, so injected fields exist before any lifecycle callback.
   */
  init {
    AppComponent.getInstance().getComponent().inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Setup UI
    setContentView(R.layout.activity_request_form)
    // The grid is built on every launch, so it already exists when a deep link later supplies the
    // service.
    setupVehicleList()

    // Only a non-blank host counts as a deep link here; then setupViews is deferred to
    // onDeeplinkRecieved.
    val deepLinkExists = intent.data?.host.isNullOrBlank().not()
    if (!deepLinkExists) {
      setupViews()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDeeplinkRecieved(eventBus: BusEvent) {
    if (eventBus.message == "service_request") {
      // The event's object must be a Uri, or this cast throws.
      val uri = eventBus.`object` as Uri
      val serviceSource = uri.getQueryParameter("service")
      val typeOfService = resolveServiceType(serviceSource)
      // Writes into this activity's own intent, so every later read of the extra sees it; for
      // example ?service=gps stores R.string.buy_gps.
      intent.putExtra("type_of_service", typeOfService)
      setupViews()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRequestFormUploadEventsReceived(event: RequestFormUploadEvent) {
    // Every upload event, including a dialog dismiss, ends the in-flight state.
    progress_bar.visibility = View.GONE
    isRequestInProgress = false
    when (event.message) {
      "on_req_form_response_success" -> {
        trackUploadSuccess()
        UploadDialog.getInstance().show(supportFragmentManager, "Req_upload_dialog_tag")
      }
      "on_req_form_response_failure" -> {
        // A failure whose object is not a Throwable only hides the progress bar, with no toast or
        // tracking.
        if (event.`object` is Throwable) {
          val error = (event.`object` as Throwable)
          val errorField = error.cause?.message ?: AnalyticsKeys.UNKNOWN_ERROR
          val errorMessage = error.message ?: AnalyticsKeys.UNKNOWN_ERROR

          // TrackEvent: On failure from Backend
          trackUploadFailure(errorField, errorMessage)

          // Toast: Show error message from backend
          ToastUtils.showError(errorMessage)
        }
      }
      "on_req_form_dialog_dismiss" -> {
        // Reached when the success dialog is dismissed, so the form is cleared for another
        // request.
        resetForm()
      }
    }
  }

  private fun setupVehicleList() {
    vehicleList = ArrayList()
    vehicleList.add(VehicleItem(getString(R.string.vehicle_name_truck), R.drawable.ic_truck_grey, VehicleType.TRUCK.num, -1, -1))
    vehicleList.add(VehicleItem(getString(R.string.vehicle_name_bus), R.drawable.ic_bus_grey, VehicleType.BUS.num, -1, -1))
    vehicleList.add(VehicleItem(getString(R.string.vehicle_name_taxi), R.drawable.ic_taxi_grey, VehicleType.TAXI.num, -1, -1))
    vehicleList.add(VehicleItem(getString(R.string.vehicle_name_car), R.drawable.ic_car_grey, VehicleType.CAR.num, -1, -1))
    vehicleList.add(VehicleItem(getString(R.string.vehicle_name_bike), R.drawable.ic_bike_grey, VehicleType.BIKE.num, -1, -1))
    // Six items in this order; the adapter reports the selected one's id, which onSendClicked
    // sends.
    vehicleList.add(VehicleItem(getString(R.string.others), R.drawable.ic_truck_grey, VehicleType.OTHER.num, -1, -1))

    //Init grid layout manager
    val vehicleLayoutManager = GridLayoutManager(applicationContext, 3)

    //Init recycler view
    rv_vehicle_type.layoutManager = vehicleLayoutManager
    vehicleCardAdapter = VehicleCardAdapter(vehicleList, applicationContext)
    rv_vehicle_type.adapter = vehicleCardAdapter
  }

  private fun setupViews() {
    // The extra must hold a valid string resource id before this runs, since the toolbar title
    // calls getString on it and the default 0 would throw.
    input_layout_number.hint = getNumberHint()

    //Init toolbar
    toolbar.title = getString(intent?.getIntExtra("type_of_service", 0)!!)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Only tyre requests show the address field, matching the address check in onSendClicked.
    if (intent?.getIntExtra("type_of_service", 0) == R.string.buy_tyres) {
      addressLayout.visibility = View.VISIBLE
    }

    // The listener is attached only here, so on a deep-link launch the button does nothing until
    // the service event arrives.
    sendRequestButton.setOnClickListener { onSendClicked() }
  }

  /**
   * A missing or unknown service value falls back to buy_taltazo.
   */
  private fun resolveServiceType(it: String?): Int {
    return when (it) {
      "tyres" -> R.string.buy_tyres
      "buy_vehicle" -> R.string.buy_vehicle
      "sell_vehicle" -> R.string.sell_vehicle
      "insurance" -> R.string.buy_insurance
      "taltazo" -> R.string.buy_taltazo
      "expence_card" -> R.string.buy_expense_card
      "gps" -> R.string.buy_gps
      else -> R.string.buy_taltazo
    }
  }

  /**
   * Returns an empty string when the extra is missing.
   */
  private fun getSourceParam(): String {
    val source_param: String? = intent?.getStringExtra(AnalyticsKeys.sourceParamKey)
    return source_param ?: ""
  }

  private fun onSendClicked() {
    if (validateInputs()) {
      // A tap while a request is pending is ignored without any message.
      if (!isRequestInProgress) {

        // Logged before the tyre address check, so the event is recorded even when a blank address
        // aborts the send.
        trackSendRequest()

        val vehicleId = vehicleCardAdapter.getSelectedVehicleId()
        // toInt cannot fail here because validateInputs accepted only digit strings whose value
        // fits an Int and is above zero.
        val quantity = et_number_of_vehicles.text.toString().toInt()
        val vType = getVehicleTypeId()

        val requestParams = RequestParams(vehicleId, quantity, vType)
        val typeOfService = intent?.getIntExtra("type_of_service", 0)


        if (typeOfService == R.string.buy_tyres) {
          if (tyreDeliveryAddressEt.text.toString().isBlank()) {
            ToastUtils.showToast(getString(R.string.specify_delivery_location))
            return
          } else {
            requestParams.address = tyreDeliveryAddressEt.text.toString()
          }
        }

        // The outcome arrives later as a RequestFormUploadEvent handled on the main thread.
        formHttpApiService.submit(requestParams)

        progress_bar.visibility = View.VISIBLE
        // Hide keyboard
        val view: View = findViewById<View>(android.R.id.content)
        KeyboardUtils.hideKeyboard(view, applicationContext)

        isRequestInProgress = true

        val bundle = Bundle()
        bundle.putString("Request_Type", getString(intent?.getIntExtra("type_of_service", 0)!!))
        Analytics.logEvent("Request_form_send", bundle)
      }
    }
  }

  private fun trackSendRequest() {
    EventTracker.logEvent(AnalyticsKeys.sendRequest, buildRequestParams(), EventTracker.Provider.FLURRY)
  }

  /**
   * Checks run in order and only the first failure shows its toast; an empty field shows the hint,
   * which is itself empty for an unknown service.
   */
  private fun validateInputs(): Boolean {
    val valid: Boolean

    if (TextUtils.isEmpty(et_number_of_vehicles.text.toString())) {
      ToastUtils.showError(getNumberHint())
      valid = false
    } else if (!et_number_of_vehicles.text.toString().isNumeric()) {
      ToastUtils.showError(getString(R.string.please_enter_valid_quantity))
      valid = false
    } else if ((et_number_of_vehicles.text.toString().toIntOrNull() ?: 0) <= 0) {
      // Reached for digit strings that are zero or overflow Int: "0" gives 0 and "99999999999"
      // gives null, mapped to 0, so both are rejected here.
      ToastUtils.showError(getString(R.string.please_enter_valid_quantity))
      valid = false
    } else if (vehicleCardAdapter.getSelectedVehicleId() == -1) {
      ToastUtils.showError(getString(R.string.select_vehicle_type))
      valid = false
    } else {
      valid = true
    }

    return valid
  }

  private fun getVehicleTypeId(): Int {
    //Get vehicle type for selected use case
    val typeOfService = intent?.getIntExtra("type_of_service", 0)

    // Maps each service resource to a fixed id from 0 to 6, the same seven services
    // resolveServiceType can return; anything else gives -1.
    return when (typeOfService) {
      R.string.buy_tyres -> {
        0
      }

      R.string.buy_vehicle -> {
        1
      }

      R.string.sell_vehicle -> {
        2
      }

      R.string.buy_insurance -> {
        3
      }

      R.string.buy_taltazo -> {
        4
      }

      R.string.buy_expense_card -> {
        5
      }

      R.string.buy_gps -> {
        6
      }

      else -> {
        -1
      }
    }
  }

  private fun resetForm() {
    et_number_of_vehicles.text?.clear()
    tyreDeliveryAddressEt.text?.clear()
    // The selection is cleared before notifyDataSetChanged so the grid redraws with nothing
    // selected.
    vehicleCardAdapter.clearSelection()
    vehicleCardAdapter.notifyDataSetChanged()
  }

  override fun onBackPressed() {
    super.onBackPressed()

    val bundle = Bundle()
    // Like setupViews, this needs a valid type_of_service, since getString on the default 0
    // throws.
    bundle.putString("Request_Type", getString(intent?.getIntExtra("type_of_service", 0)!!))
    Analytics.logEvent("Request_form_back", bundle)
  }

  override fun isBackButtonEnabled(): Boolean {
    return true
  }

  override fun onStart() {
    super.onStart()
    screenStartTime = System.currentTimeMillis()
    // register event bus
    EventBus.getDefault().register(this)

    // Registration comes first, so a BusEvent posted while handleDeepLink runs can already reach
    // onDeeplinkRecieved; this runs on every start, not only the first.
    if (intent.data?.host != null) {
      DeepLinkHandler.handleDeepLink(intent)
    }
  }

  override fun onStop() {
    super.onStop()

    // Fires on every stop, including when the app goes to the background, not only when the form
    // closes.
    trackFormClosed()

    // unregister event bus
    EventBus.getDefault().unregister(this)
    // Upload events are not received while unregistered, so the in-flight state ends here.
    progress_bar.visibility = View.GONE
    isRequestInProgress = false
  }

  // TrackEvent: On form closed
  private fun trackFormClosed() {
    // Time spent is now minus the last onStart time; a start at 1000 ms and a stop at 4000 ms
    // records 3000.
    SessionTracker.track(AnalyticsKeys.EVENT_CATEGORY, EventTracker.currentScreen(),
      EventParams()
        .putLong(AnalyticsKeys.timeSpentKey, System.currentTimeMillis() - screenStartTime)
        .putString(AnalyticsKeys.screenNameKey, screenName)
        .putString(AnalyticsKeys.sourceKey, intent?.getStringExtra(AnalyticsKeys.sourceKey) ?: "")
        .putString(AnalyticsKeys.sourceParamKey, getSourceParam()))

    // Set after tracking, so the track call above still reads the previously set screen.
    EventTracker.setScreen(screenName)
  }

  private fun getNumberHint(): String {
    // The three vehicle services share one hint; an unknown service gives an empty hint.
    return when (intent?.getIntExtra("type_of_service", 0)) {
      R.string.buy_tyres -> {
        getString(R.string.enter_number_of_tyres)
      }

      R.string.buy_vehicle -> {
        getString(R.string.enter_number_of_vehicles)
      }

      R.string.sell_vehicle -> {
        getString(R.string.enter_number_of_vehicles)
      }

      R.string.buy_insurance -> {
        getString(R.string.enter_number_of_vehicles)
      }

      R.string.buy_taltazo -> {
        getString(R.string.enter_number_of_taltazo_required)
      }

      R.string.buy_expense_card -> {
        getString(R.string.enter_number_of_expense_card_required)
      }

      R.string.buy_gps -> {
        getString(R.string.enter_number_of_gps_required)
      }

      else -> {
        ""
      }
    }
  }

  /**
   * Requires one or more digits only, so an empty string, "-5" or "1.5" fails.
   */
  private fun String.isNumeric() = Regex("\\d+").matches(this)

  /**
   * Reads the form's current state, so success and failure events reflect any edits made while the
   * request was pending.
   */
  private fun buildRequestParams(): EventParams {
    return EventParams()
      .putString(AnalyticsKeys.vehicleTypeKey, vehicleCardAdapter.getSelectedVehicleName())
      .putInt(AnalyticsKeys.vehicleCountKey, et_number_of_vehicles.text.toString().toIntOrNull() ?: 0)
      .putString(AnalyticsKeys.sourceParamKey, getSourceParam())
      .putString(AnalyticsKeys.screenNameKey, screenName)
  }

  // TrackEvent: On successful upload to backend
  private fun trackUploadSuccess() {
    EventTracker.logEvent(AnalyticsKeys.uploadSuccess, buildRequestParams(), EventTracker.Provider.FLURRY)
  }

  // TrackEvent : On failure from backend
  private fun trackUploadFailure(errorField: String, errorMessage: String) {
    // Adds the error cause and message to the same fields sent with the other upload events.
    EventTracker.logEvent(
      AnalyticsKeys.uploadFailure,
      buildRequestParams()
        .putString(AnalyticsKeys.errorKey, errorField)
        .putString(AnalyticsKeys.errorMessageKey, errorMessage),
      EventTracker.Provider.FLURRY
    )
  }
}
