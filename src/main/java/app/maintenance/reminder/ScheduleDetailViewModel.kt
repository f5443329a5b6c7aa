/*
 * Edits one service schedule, kept in schedule, which starts empty and is filled or changed by the
 * screen. To save, the view model builds a trimmed copy of it and then updates or creates the
 * schedule, depending on whether it has an id. Fetch and delete pass the id to the repository and
 * return its LiveData. getDistanceUnit reads a stored preference to choose kilometres or miles for
 * conditions.
 */
package app.maintenance.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.solbeTo.repository.MaintenanceReminderRepository
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.ReminderConditionUnitEnum
import com.ixlevio.solbeTo.models.ScheduleCondition
import com.ixlevio.solbeTo.models.ScheduleConditionsGroup
import com.ixlevio.solbeTo.models.ServiceSchedule
import dagger.Lazy
import javax.inject.Inject
import notification.model.Notification
import storage.prefs.PreferenceStore
import viewmodel.Resource

class ScheduleDetailViewModel : ViewModel() {
  /**
   * Nullable; saveSchedule and deleteSchedule return null while it is null.
   */
  var schedule: ServiceSchedule? = ServiceSchedule()

  init {
    AppComponent.getInstance().component().injectScheduleDetailViewModel(this)
  }

  @Inject
  lateinit var maintenanceReminderRepository: MaintenanceReminderRepository

  val showLoaderLiveData = MutableLiveData<Boolean>()
  /**
   * Starts as true, so saving is allowed before any check runs.
   */
  val saveEnabledLiveData = MutableLiveData<Boolean>(true)
  val vehicleLiveData = MutableLiveData<VehicleDataModel>()
  var isEditMode: Boolean = false

  @Inject
  lateinit var sharedPref: Lazy<PreferenceStore>

  /**
   * Builds a fresh ServiceSchedule so the edited one is not changed. startDate is copied only for
   * recurring schedules. Inside each condition group, only values whose value is non-null are
   * kept, and a group left with none is dropped. For example, groups [null, 5] and [null] become
   * the single group [5].
   */
  private fun copySchedule(): ServiceSchedule {
    val updatedSchedule = ServiceSchedule()
    schedule?.let { schedule ->
      with(updatedSchedule) {
        val conditionsList = arrayListOf<ScheduleConditionsGroup>()
        title = schedule.title
        recurring = schedule.recurring
        taskIds = schedule.taskIds
        truckId = schedule.truckId
        if (schedule.recurring == true) {
          startDate = schedule.startDate
        }
        notifications = schedule.notifications
        schedule.conditions?.forEach { scheduleCondition ->
          conditionsList.add(
            ScheduleConditionsGroup(
              scheduleCondition.status,
              scheduleCondition.group,
              arrayListOf<ScheduleCondition>()
            )
          )
          scheduleCondition.values?.forEach { condition ->
            if (condition.value != null) {
              conditionsList.last().values?.add(condition)
            }
          }
          if (conditionsList.last().values.isNullOrEmpty()) {
            conditionsList.removeLast()
          }
        }
        conditions = conditionsList
        id = schedule.id
      }
    }
    return updatedSchedule
  }

  /**
   * The id decides between update and create; the loader flag is raised before any request goes
   * out.
   */
  fun saveSchedule(): LiveData<Resource<ServiceSchedule>>? {
    showLoaderLiveData.value = true
    return schedule?.let { currentSchedule ->
      val updatedSchedule = copySchedule()
      currentSchedule.id?.let {
        maintenanceReminderRepository.updateSchedule(it.toInt(), updatedSchedule)
      } ?: maintenanceReminderRepository.saveSchedule(copySchedule())
    }
  }

  fun deleteSchedule(): MutableLiveData<Resource<ServiceSchedule>>? {
    // Returns null, with no request, when the schedule has no id yet.
    return schedule?.id?.let {
      maintenanceReminderRepository.deleteSchedule(it.toInt())
    }
  }

  fun getDistanceUnit(): ReminderConditionUnitEnum {
    val preferenceStore = sharedPref.get()
    // A missing key gives the default value.
    val storedValue = preferenceStore.getStringOrDefault("distance_unit", "")
    // The distance unit is stored as a JSON string.
    val distanceUnit = try {
      preferenceStore.gson.fromJson(storedValue, String::class.java)
    } catch (e: Exception) {
      null
    }
    // A value that fails to parse, a null, or anything other than the kilometre string (compared
    // without case) gives MILES.
    return when (distanceUnit.equals(this.getAppString(R.string.km_string), true)) {
      true -> {
        ReminderConditionUnitEnum.KM
      }
      false -> {
        ReminderConditionUnitEnum.MILES
      }
    }
  }

  fun fetchScheduleById(scheduleId: Int): MutableLiveData<Resource<ServiceSchedule>> {
    showLoaderLiveData.value = true
    return maintenanceReminderRepository.getScheduleById(scheduleId)
  }

  fun setNotifications(notifications: ArrayList<Notification>) {
    // Does nothing while schedule is null.
    schedule?.notifications = notifications
  }
}
