package com.ixlevio.landing.vehiclefragment.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixlevio.taltazo.model.TaltazoTransaction;
import com.ixlevio.taltazo.model.TaltazoTransactionDetail;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.MovementStatusIcon;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import converters.LongListConverter;
import converters.SensorDataListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO that maps rows of vehicle_data onto VehicleDataModel, rebuilding nested objects from
 * flattened columns and JSON text columns through the two converters.
 */
public final class VehiclesDao_Impl implements VehiclesDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is kept per DAO and reused for every row and every query run.
   */
  private final LongListConverter __longTypeConverter = new LongListConverter();

  private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

  /**
   * Returns a LiveData that re-runs the query whenever vehicle_data is reported as changed. An
   * empty table yields an empty list, not null.
   */
  @Override
  public LiveData<List<VehicleDataModel>> getAllData() {
    final String _sql = "SELECT * FROM vehicle_data";
    // The statement is acquired once here and reused on every re-run of the callable below, so it
    // must not be released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists every table the query reads. The invalidation tracker re-queries only
    // when one of these tables changes. False means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vehicle_data"}, false, new Callable<List<VehicleDataModel>>() {
      @Override
      public List<VehicleDataModel> call() {
        // The cursor is opened fresh on each run. The finally block closes it even when a column
        // lookup or a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so a rename in the entity must be
          // matched here. A missing column throws instead of reading from the wrong position.
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
          final int _cursorIndexOfVehicleState = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          final int _cursorIndexOfHasSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subscription");
          final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps");
          final int _cursorIndexOfVehiclePermissionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_permission_code");
          final int _cursorIndexOfEvvelinType = CursorUtil.getColumnIndexOrThrow(_cursor, "evvelin_type");
          final int _cursorIndexOfDtcFaultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dtc_fault_count");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfUsesImmobilization = CursorUtil.getColumnIndexOrThrow(_cursor, "uses_immobilization");
          final int _cursorIndexOfIsMobilized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobilized");
          final int _cursorIndexOfMobilizationRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilization_request_status");
          final int _cursorIndexOfVehicleExpiryTs = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_expiry_ts");
          final int _cursorIndexOfAssignedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_drivers");
          final int _cursorIndexOfRenewalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_status");
          final int _cursorIndexOfSupportsVt = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_vt");
          final int _cursorIndexOfIsExpiring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expiring");
          final int _cursorIndexOfSensorDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_data_list");
          final int _cursorIndexOfVehicleUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_updated_at");
          // This column has no snake_case name, unlike its neighbours. It is read at the end of
          // each row into the top-level data expiry time.
          final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
          final int _cursorIndexOfMovementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status");
          final int _cursorIndexOfMovementStatusSince = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status_since");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfVehicleIconKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_kind");
          final int _cursorIndexOfVehicleIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_id");
          final int _cursorIndexOfVehicleIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_is_custom");
          final int _cursorIndexOfVehicleServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_service_url");
          final int _cursorIndexOfVehicleDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_dataExpiryTime");
          final int _cursorIndexOfVehicleRunningUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_running_url");
          final int _cursorIndexOfVehicleStoppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_stopped_url");
          final int _cursorIndexOfVehicleDeviceOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_device_offline_url");
          final int _cursorIndexOfVehicleIdlingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_idling_url");
          final int _cursorIndexOfVehicleLowGpsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_low_gps_url");
          final int _cursorIndexOfTaltazoId = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_id");
          final int _cursorIndexOfTaltazoTollName = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_name");
          final int _cursorIndexOfTaltazoTollReaderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_reader_time");
          final int _cursorIndexOfTaltazoTollAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_amount");
          final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLastLocationReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPolygonId = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon_id");
          final int _cursorIndexOfLocSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_value");
          final int _cursorIndexOfLocSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_unit");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "running_time");
          final int _cursorIndexOfStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppage_time");
          final int _cursorIndexOfIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idling_time");
          final int _cursorIndexOfDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_value");
          final int _cursorIndexOfDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_unit");
          final int _cursorIndexOfLast1HRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
          final int _cursorIndexOfLast1HStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
          final int _cursorIndexOfLast1HIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
          final int _cursorIndexOfLast1HDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
          final int _cursorIndexOfLast1HDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
          // Sized to the row count so the list does not grow while rows are added.
          final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Nullable columns are checked with isNull before reading. This keeps SQL NULL as a
            // Java null instead of the 0 or empty value a bare getter would return.
            final Long _tmpVehicle_id;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicle_id = null;
            } else {
              _tmpVehicle_id = _cursor.getLong(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicle_number;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicle_number = null;
            } else {
              _tmpVehicle_number = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final Integer _tmpVehicle_state;
            if (_cursor.isNull(_cursorIndexOfVehicleState)) {
              _tmpVehicle_state = null;
            } else {
              _tmpVehicle_state = _cursor.getInt(_cursorIndexOfVehicleState);
            }
            // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
            // value is true, so a stored 2 also reads as true.
            final Boolean _tmpIs_expired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
            }
            _tmpIs_expired = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpHas_subscription;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasSubscription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubscription);
            }
            _tmpHas_subscription = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpHas_gps;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasGps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
            }
            _tmpHas_gps = _tmp_2 == null ? null : _tmp_2 != 0;
            final Long _tmpVehicle_permission_code;
            if (_cursor.isNull(_cursorIndexOfVehiclePermissionCode)) {
              _tmpVehicle_permission_code = null;
            } else {
              _tmpVehicle_permission_code = _cursor.getLong(_cursorIndexOfVehiclePermissionCode);
            }
            final String _tmpEvvelin_type;
            if (_cursor.isNull(_cursorIndexOfEvvelinType)) {
              _tmpEvvelin_type = null;
            } else {
              _tmpEvvelin_type = _cursor.getString(_cursorIndexOfEvvelinType);
            }
            final Integer _tmpDtc_fault_count;
            if (_cursor.isNull(_cursorIndexOfDtcFaultCount)) {
              _tmpDtc_fault_count = null;
            } else {
              _tmpDtc_fault_count = _cursor.getInt(_cursorIndexOfDtcFaultCount);
            }
            final String _tmpVehicle_make;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicle_make = null;
            } else {
              _tmpVehicle_make = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            final Boolean _tmpUses_immobilization;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsesImmobilization)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfUsesImmobilization);
            }
            _tmpUses_immobilization = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIs_mobilized;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsMobilized)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsMobilized);
            }
            _tmpIs_mobilized = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpMobilization_request_status;
            if (_cursor.isNull(_cursorIndexOfMobilizationRequestStatus)) {
              _tmpMobilization_request_status = null;
            } else {
              _tmpMobilization_request_status = _cursor.getInt(_cursorIndexOfMobilizationRequestStatus);
            }
            final Long _tmpVehicle_expiry_ts;
            if (_cursor.isNull(_cursorIndexOfVehicleExpiryTs)) {
              _tmpVehicle_expiry_ts = null;
            } else {
              _tmpVehicle_expiry_ts = _cursor.getLong(_cursorIndexOfVehicleExpiryTs);
            }
            // The driver list is stored as JSON text. A NULL column is still passed to the
            // converter, so what an empty row yields depends on LongListConverter.
            final List<Long> _tmpAssigned_drivers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
            }
            // The converter is applied after the null check, so it sees either the raw text or
            // null.
            _tmpAssigned_drivers = __longTypeConverter.fromJson(_tmp_5);
            final Integer _tmpRenewal_status;
            if (_cursor.isNull(_cursorIndexOfRenewalStatus)) {
              _tmpRenewal_status = null;
            } else {
              _tmpRenewal_status = _cursor.getInt(_cursorIndexOfRenewalStatus);
            }
            final Boolean _tmpSupports_vt;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSupportsVt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsVt);
            }
            _tmpSupports_vt = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIs_expiring;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsExpiring)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsExpiring);
            }
            _tmpIs_expiring = _tmp_7 == null ? null : _tmp_7 != 0;
            // Sensor data is JSON text in the same way, decoded by SensorDataListConverter. A NULL
            // column is passed through to the converter.
            final List<SensorData> _tmpSensor_data_list;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
            }
            _tmpSensor_data_list = __sensorDataListTypeConverter.fromJson(_tmp_8);
            final Long _tmpVehicle_updated_at;
            if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
              _tmpVehicle_updated_at = null;
            } else {
              _tmpVehicle_updated_at = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
            }
            // Embedded objects follow one rule: the object is null only when every one of its
            // columns is NULL. For example, status NULL, since 1700 and last_updated NULL still
            // builds a status object holding only the since value.
            final VehicleMovementStatus _tmpMovementStatus;
            if (_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpMovementStatus = null;
            } else {
              final Integer _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
              }
              final Long _tmpStatus_since;
              if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
                _tmpStatus_since = null;
              } else {
                _tmpStatus_since = _cursor.getLong(_cursorIndexOfMovementStatusSince);
              }
              final Long _tmpLast_updated;
              if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLast_updated = null;
              } else {
                _tmpLast_updated = _cursor.getLong(_cursorIndexOfLastUpdated);
              }
              _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus,_tmpStatus_since,_tmpLast_updated);
            }
            final VehicleIconDetail _tmpVehicleIconDetail;
            // The icon detail is null only if all ten of its columns, including the five URL
            // columns of the nested icon set, are NULL.
            if (_cursor.isNull(_cursorIndexOfVehicleIconKind) && _cursor.isNull(_cursorIndexOfVehicleIconId) && _cursor.isNull(_cursorIndexOfVehicleIsCustom) && _cursor.isNull(_cursorIndexOfVehicleServiceUrl) && _cursor.isNull(_cursorIndexOfVehicleDataExpiryTime) && _cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
              _tmpVehicleIconDetail = null;
            } else {
              final String _tmpKind;
              if (_cursor.isNull(_cursorIndexOfVehicleIconKind)) {
                _tmpKind = null;
              } else {
                _tmpKind = _cursor.getString(_cursorIndexOfVehicleIconKind);
              }
              final Integer _tmpIcon_id;
              if (_cursor.isNull(_cursorIndexOfVehicleIconId)) {
                _tmpIcon_id = null;
              } else {
                _tmpIcon_id = _cursor.getInt(_cursorIndexOfVehicleIconId);
              }
              // This flag is read without an isNull check, so a NULL is_custom column becomes
              // false rather than null.
              final boolean _tmpIs_custom;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfVehicleIsCustom);
              _tmpIs_custom = _tmp_9 != 0;
              final String _tmpService_url;
              if (_cursor.isNull(_cursorIndexOfVehicleServiceUrl)) {
                _tmpService_url = null;
              } else {
                _tmpService_url = _cursor.getString(_cursorIndexOfVehicleServiceUrl);
              }
              final MovementStatusIcon _tmpMovement_status_icon;
              // The nested movement icon gets its own all-NULL test. An icon row with a kind but
              // no URLs therefore holds a null movement status icon.
              if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
                _tmpMovement_status_icon = null;
              } else {
                // MovementStatusIcon is built through its setters, not a constructor. Each URL is
                // set even when it is null.
                _tmpMovement_status_icon = new MovementStatusIcon();
                final String _tmpRunning;
                if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl)) {
                  _tmpRunning = null;
                } else {
                  _tmpRunning = _cursor.getString(_cursorIndexOfVehicleRunningUrl);
                }
                _tmpMovement_status_icon.setRunning(_tmpRunning);
                final String _tmpStopped;
                if (_cursor.isNull(_cursorIndexOfVehicleStoppedUrl)) {
                  _tmpStopped = null;
                } else {
                  _tmpStopped = _cursor.getString(_cursorIndexOfVehicleStoppedUrl);
                }
                _tmpMovement_status_icon.setStopped(_tmpStopped);
                final String _tmpDevice_offline;
                if (_cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl)) {
                  _tmpDevice_offline = null;
                } else {
                  _tmpDevice_offline = _cursor.getString(_cursorIndexOfVehicleDeviceOfflineUrl);
                }
                _tmpMovement_status_icon.setDeviceOffline(_tmpDevice_offline);
                final String _tmpIdle;
                if (_cursor.isNull(_cursorIndexOfVehicleIdlingUrl)) {
                  _tmpIdle = null;
                } else {
                  _tmpIdle = _cursor.getString(_cursorIndexOfVehicleIdlingUrl);
                }
                _tmpMovement_status_icon.setIdle(_tmpIdle);
                final String _tmpLow_gps;
                if (_cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
                  _tmpLow_gps = null;
                } else {
                  _tmpLow_gps = _cursor.getString(_cursorIndexOfVehicleLowGpsUrl);
                }
                _tmpMovement_status_icon.setLowGps(_tmpLow_gps);
              }
              _tmpVehicleIconDetail = new VehicleIconDetail(_tmpKind,_tmpIcon_id,_tmpIs_custom,_tmpService_url,_tmpMovement_status_icon);
              // The icon's data expiry time is set after construction and read without an isNull
              // check, so a NULL column becomes 0.
              _tmpVehicleIconDetail.setDataExpiryTime(_cursor.getLong(_cursorIndexOfVehicleDataExpiryTime));
            }
            final TaltazoTransactionDetail _tmpTaltazo;
            // The taltazo detail is null only if the id and all three toll columns are NULL. An id
            // with no toll data gives a detail with a null transaction.
            if (_cursor.isNull(_cursorIndexOfTaltazoId) && _cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
              _tmpTaltazo = null;
            } else {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfTaltazoId);
              }
              final TaltazoTransaction _tmpTransaction;
              // The transaction test covers the three toll columns alone, so the id column has no
              // effect on whether a transaction exists.
              if (_cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
                _tmpTransaction = null;
              } else {
                final String _tmpToll_name;
                if (_cursor.isNull(_cursorIndexOfTaltazoTollName)) {
                  _tmpToll_name = null;
                } else {
                  _tmpToll_name = _cursor.getString(_cursorIndexOfTaltazoTollName);
                }
                final Long _tmpToll_reader_time;
                if (_cursor.isNull(_cursorIndexOfTaltazoTollReaderTime)) {
                  _tmpToll_reader_time = null;
                } else {
                  _tmpToll_reader_time = _cursor.getLong(_cursorIndexOfTaltazoTollReaderTime);
                }
                final Double _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getDouble(_cursorIndexOfTaltazoTollAmount);
                }
                _tmpTransaction = new TaltazoTransaction(_tmpToll_name,_tmpToll_reader_time,_tmpAmount);
              }
              _tmpTaltazo = new TaltazoTransactionDetail(_tmpId,_tmpTransaction);
            }
            // The make columns fill a VehicleMake object. This is separate from the plain
            // vehicle_make string read earlier, and both go into the model.
            final VehicleMake _tmpVehicle_model;
            if (_cursor.isNull(_cursorIndexOfManufacturerName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName)) {
              _tmpVehicle_model = null;
            } else {
              _tmpVehicle_model = new VehicleMake();
              final String _tmpManufacture_name;
              if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                _tmpManufacture_name = null;
              } else {
                _tmpManufacture_name = _cursor.getString(_cursorIndexOfManufacturerName);
              }
              _tmpVehicle_model.setManufactureName(_tmpManufacture_name);
              final String _tmpVehicle_type;
              if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                _tmpVehicle_type = null;
              } else {
                _tmpVehicle_type = _cursor.getString(_cursorIndexOfVehicleType);
              }
              _tmpVehicle_model.setVehicleType(_tmpVehicle_type);
              final String _tmpModel_name;
              if (_cursor.isNull(_cursorIndexOfModelName)) {
                _tmpModel_name = null;
              } else {
                _tmpModel_name = _cursor.getString(_cursorIndexOfModelName);
              }
              _tmpVehicle_model.setModelName(_tmpModel_name);
            }
            final Location _tmpLast_location;
            // The location is null only if all ten of its columns are NULL. This includes the
            // address and speed columns that fill its nested objects.
            if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLastLocationReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
              _tmpLast_location = null;
            } else {
              final VehicleAddress _tmpVehicle_address;
              // The address is built independently of latitude and longitude. A row with only a
              // state value gives an address with that state and null elsewhere.
              if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId)) {
                _tmpVehicle_address = null;
              } else {
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmpState = null;
                } else {
                  _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                  _tmpSource = null;
                } else {
                  _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final Long _tmpPolygon_id;
                if (_cursor.isNull(_cursorIndexOfPolygonId)) {
                  _tmpPolygon_id = null;
                } else {
                  _tmpPolygon_id = _cursor.getLong(_cursorIndexOfPolygonId);
                }
                _tmpVehicle_address = new VehicleAddress(_tmpAddress,_tmpState,_tmpSource,_tmpPolygon_id);
              }
              final UnitModel _tmpSpeed;
              // Speed is a value and unit pair. It exists if either part is present, so a unit
              // with no value still yields a UnitModel with a null value.
              if (_cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
                _tmpSpeed = null;
              } else {
                final Double _tmpValue;
                if (_cursor.isNull(_cursorIndexOfLocSpeedValue)) {
                  _tmpValue = null;
                } else {
                  _tmpValue = _cursor.getDouble(_cursorIndexOfLocSpeedValue);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
                  _tmpUnit = null;
                } else {
                  _tmpUnit = _cursor.getString(_cursorIndexOfLocSpeedUnit);
                }
                _tmpSpeed = new UnitModel(_tmpValue,_tmpUnit);
              }
              // Location is filled through setters after its nested address and speed are built.
              // Address is assigned directly to the field.
              _tmpLast_location = new Location();
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                // Latitude and longitude are kept as strings, exactly as stored, and are not
                // parsed to numbers.
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              _tmpLast_location.setLatitude(_tmpLatitude);
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              _tmpLast_location.setLongitude(_tmpLongitude);
              final Long _tmpReceivedTs;
              if (_cursor.isNull(_cursorIndexOfLastLocationReceivedTs)) {
                _tmpReceivedTs = null;
              } else {
                _tmpReceivedTs = _cursor.getLong(_cursorIndexOfLastLocationReceivedTs);
              }
              _tmpLast_location.setReceivedTs(_tmpReceivedTs);
              // Orientation is read without an isNull check, so a row that has a location but a
              // NULL orientation gets 0.
              _tmpLast_location.setOrientation(_cursor.getFloat(_cursorIndexOfOrientation));
              _tmpLast_location.address = _tmpVehicle_address;
              _tmpLast_location.setSpeed(_tmpSpeed);
            }
            final Company _tmpCompany;
            // The company is null only when both the name and id are NULL.
            if (_cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = new Company();
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              _tmpCompany.setName(_tmpName);
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfCompanyId);
              }
              _tmpCompany.setId(_tmpId_1);
            }
            final TodayReport _tmpData;
            // These five columns make up today's report. The distance inside it follows the same
            // value and unit pairing as speed.
            if (_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
              _tmpData = null;
            } else {
              final Long _tmpRunning_time;
              if (_cursor.isNull(_cursorIndexOfRunningTime)) {
                _tmpRunning_time = null;
              } else {
                _tmpRunning_time = _cursor.getLong(_cursorIndexOfRunningTime);
              }
              final Long _tmpStoppage_time;
              if (_cursor.isNull(_cursorIndexOfStoppageTime)) {
                _tmpStoppage_time = null;
              } else {
                _tmpStoppage_time = _cursor.getLong(_cursorIndexOfStoppageTime);
              }
              final Long _tmpIdling_time;
              if (_cursor.isNull(_cursorIndexOfIdlingTime)) {
                _tmpIdling_time = null;
              } else {
                _tmpIdling_time = _cursor.getLong(_cursorIndexOfIdlingTime);
              }
              final UnitModel _tmpDistance;
              if (_cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
                _tmpDistance = null;
              } else {
                final Double _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfDistValue)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = _cursor.getDouble(_cursorIndexOfDistValue);
                }
                final String _tmpUnit_1;
                if (_cursor.isNull(_cursorIndexOfDistUnit)) {
                  _tmpUnit_1 = null;
                } else {
                  _tmpUnit_1 = _cursor.getString(_cursorIndexOfDistUnit);
                }
                _tmpDistance = new UnitModel(_tmpValue_1,_tmpUnit_1);
              }
              _tmpData = new TodayReport(_tmpRunning_time,_tmpStoppage_time,_tmpIdling_time,_tmpDistance);
            }
            final VehicleStats _tmpVehicleStats;
            // Vehicle stats wrap the last-hour report and use the five last_1h columns. The stats
            // object is null exactly when those five columns are all NULL.
            if (_cursor.isNull(_cursorIndexOfLast1HRunningTime) && _cursor.isNull(_cursorIndexOfLast1HStoppageTime) && _cursor.isNull(_cursorIndexOfLast1HIdlingTime) && _cursor.isNull(_cursorIndexOfLast1HDistValue) && _cursor.isNull(_cursorIndexOfLast1HDistUnit)) {
              _tmpVehicleStats = null;
            } else {
              final TodayReport _tmpLast_1h_data;
              // This repeats the outer test over the same five columns, so inside this branch it
              // is always false and the last-hour report is always built.
              if (_cursor.isNull(_cursorIndexOfLast1HRunningTime) && _cursor.isNull(_cursorIndexOfLast1HStoppageTime) && _cursor.isNull(_cursorIndexOfLast1HIdlingTime) && _cursor.isNull(_cursorIndexOfLast1HDistValue) && _cursor.isNull(_cursorIndexOfLast1HDistUnit)) {
                _tmpLast_1h_data = null;
              } else {
                final Long _tmpRunning_time_1;
                if (_cursor.isNull(_cursorIndexOfLast1HRunningTime)) {
                  _tmpRunning_time_1 = null;
                } else {
                  _tmpRunning_time_1 = _cursor.getLong(_cursorIndexOfLast1HRunningTime);
                }
                final Long _tmpStoppage_time_1;
                if (_cursor.isNull(_cursorIndexOfLast1HStoppageTime)) {
                  _tmpStoppage_time_1 = null;
                } else {
                  _tmpStoppage_time_1 = _cursor.getLong(_cursorIndexOfLast1HStoppageTime);
                }
                final Long _tmpIdling_time_1;
                if (_cursor.isNull(_cursorIndexOfLast1HIdlingTime)) {
                  _tmpIdling_time_1 = null;
                } else {
                  _tmpIdling_time_1 = _cursor.getLong(_cursorIndexOfLast1HIdlingTime);
                }
                final UnitModel _tmpDistance_1;
                if (_cursor.isNull(_cursorIndexOfLast1HDistValue) && _cursor.isNull(_cursorIndexOfLast1HDistUnit)) {
                  _tmpDistance_1 = null;
                } else {
                  final Double _tmpValue_2;
                  if (_cursor.isNull(_cursorIndexOfLast1HDistValue)) {
                    _tmpValue_2 = null;
                  } else {
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfLast1HDistValue);
                  }
                  final String _tmpUnit_2;
                  if (_cursor.isNull(_cursorIndexOfLast1HDistUnit)) {
                    _tmpUnit_2 = null;
                  } else {
                    _tmpUnit_2 = _cursor.getString(_cursorIndexOfLast1HDistUnit);
                  }
                  _tmpDistance_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
                }
                _tmpLast_1h_data = new TodayReport(_tmpRunning_time_1,_tmpStoppage_time_1,_tmpIdling_time_1,_tmpDistance_1);
              }
              _tmpVehicleStats = new VehicleStats(_tmpLast_1h_data);
            }
            final VehicleDataModel _item;
            // The argument order follows the VehicleDataModel constructor, not the column order
            // above. Reordering either one silently swaps fields of the same type.
            _item = new VehicleDataModel(_tmpVehicle_id,_tmpVehicle_number,_tmpVehicle_state,_tmpIs_expired,_tmpHas_subscription,_tmpHas_gps,_tmpVehicle_permission_code,_tmpEvvelin_type,_tmpMovementStatus,_tmpVehicleIconDetail,_tmpTaltazo,_tmpDtc_fault_count,_tmpVehicle_model,_tmpVehicle_make,_tmpLast_location,_tmpCompany,_tmpUses_immobilization,_tmpIs_mobilized,_tmpMobilization_request_status,_tmpVehicle_expiry_ts,_tmpAssigned_drivers,_tmpData,_tmpRenewal_status,_tmpSupports_vt,_tmpIs_expiring,_tmpVehicleStats,_tmpSensor_data_list,_tmpVehicle_updated_at);
            // The top-level data expiry time is set after construction. It is read without an
            // isNull check, so a NULL becomes 0.
            _item.setDataExpiryTime(_cursor.getLong(_cursorIndexOfDataExpiryTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for the LiveData's lifetime and is released once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDataById(final Long vehicleId) {
    return getDataById_2(vehicleId);
  }

  @Override
  public int getExpiredVehiclesCount() {
    // Counts rows where both flags are exactly 1. A row stored with 2, or with NULL in either
    // column, is not counted, even though the list query reads 2 as true.
    final String _sql = "SELECT COUNT(*) FROM vehicle_data WHERE is_expired = 1 and has_gps = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs as a blocking call. This checks that it is not being called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row. The zero fallback only covers a cursor that returns no
      // row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Unlike the LiveData query, this statement is used once, so it is released right after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

}
