package com.ixlevio.landing.vehiclefragment.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevio.taltazo.model.TaltazoTransaction;
import com.ixlevio.taltazo.model.TaltazoTransactionDetail;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.MovementStatusIcon;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import converters.LongListConverter;
import converters.SensorDataListConverter;
import java.util.List;

/**
 * This class maps the vehicle_data table to VehicleDataModel, flattening each nested object into
 * prefixed columns. On read, a nested object comes back null when all of its columns are NULL.
 */
public final class VehiclesDao_Impl implements VehiclesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleDataModel> __insertionAdapterOfVehicleDataModel;

  private final EntityDeletionOrUpdateAdapter<VehicleDataModel> __deletionAdapterOfVehicleDataModel;

  private final EntityDeletionOrUpdateAdapter<VehicleDataModel> __updateAdapterOfVehicleDataModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleMovementStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIfVehicleIsExpiring;

  /**
   * The converters turn stored JSON text into lists on read, and one instance of each is held for
   * the lifetime of this object.
   */
  private final LongListConverter __longTypeConverter = new LongListConverter();

  private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

  @Override
  public void updateIfVehicleIsExpiring(final long value) {
    // Blocking database calls are rejected while a coroutine-based transaction is suspended on
    // this thread. The check runs before acquiring the statement, so nothing needs releasing if it
    // throws.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released in finally. Otherwise later
    // calls would compile a fresh statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIfVehicleIsExpiring.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    // The update runs in its own transaction. When the caller already holds one, this nests in it
    // and commits only with the outer transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot only after the transaction ends, so it is never
      // reused while its update is uncommitted.
      __preparedStmtOfUpdateIfVehicleIsExpiring.release(_stmt);
    }
  }

  @Override
  public void updateVehicleMovementStatus(final long vehicleId, final int status) {
    // Same rules as the expiring update: no suspended transaction on this thread, and the shared
    // statement is acquired here and released in finally.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVehicleMovementStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the status and placeholder 2 takes the vehicle id, in the order they
    // appear in the shared statement's SQL. Swapping these binds would write the id into the
    // status column and match on the status.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, vehicleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVehicleMovementStatus.release(_stmt);
    }
  }

  @Override
  public void deleteData(final VehicleDataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete matches the row by the entity's primary key. An entity whose key has no row
      // removes nothing and does not throw.
      __deletionAdapterOfVehicleDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VehicleDataModel getDataById_2(final Long vehicleId) {
    final String _sql = "SELECT * FROM vehicle_data WHERE vehicle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition vehicle_id = NULL, which SQL never treats as true. A null
    // id therefore finds no row, and the method returns null.
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vehicleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the column is absent from the result. A renamed or dropped
      // column therefore fails here, before any row is read, rather than yielding silent nulls.
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfVehicleState = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
      final int _cursorIndexOfHasSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subscription");
      final int _cursorIndexOfHasGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps");
      final int _cursorIndexOfVehiclePermissionsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_permission_code");
      final int _cursorIndexOfEvveLinType = CursorUtil.getColumnIndexOrThrow(_cursor, "evvelin_type");
      final int _cursorIndexOfDtcFaultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dtc_fault_count");
      final int _cursorIndexOfVehicleMakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
      final int _cursorIndexOfUsesImmobilization = CursorUtil.getColumnIndexOrThrow(_cursor, "uses_immobilization");
      final int _cursorIndexOfIsMobilized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobilized");
      final int _cursorIndexOfMobilizationRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilization_request_status");
      final int _cursorIndexOfVehicleExpiryTS = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_expiry_ts");
      final int _cursorIndexOfAssignedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_drivers");
      final int _cursorIndexOfRenewalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_status");
      final int _cursorIndexOfSupportsVT = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_vt");
      final int _cursorIndexOfIsExpiring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expiring");
      final int _cursorIndexOfSensorDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_data_list");
      final int _cursorIndexOfVehicleUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_updated_at");
      final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
      final int _cursorIndexOfMovementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status");
      final int _cursorIndexOfMovementStatusSince = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status_since");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfIconKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_kind");
      final int _cursorIndexOfIconID = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_id");
      final int _cursorIndexOfIsCustomVehicleIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_is_custom");
      final int _cursorIndexOfServiceURl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_service_url");
      // This column belongs to the embedded icon detail, and it is distinct from the top-level
      // dataExpiryTime column looked up above.
      final int _cursorIndexOfDataExpiryTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_dataExpiryTime");
      final int _cursorIndexOfRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_running_url");
      final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_stopped_url");
      final int _cursorIndexOfDeviceOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_device_offline_url");
      final int _cursorIndexOfIdle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_idling_url");
      final int _cursorIndexOfLowGps = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_low_gps_url");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_id");
      final int _cursorIndexOfTollName = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_name");
      final int _cursorIndexOfTollReaderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_reader_time");
      final int _cursorIndexOfTollAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_amount");
      final int _cursorIndexOfManufactureName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceivedTS = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPolygonId = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_value");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "running_time");
      final int _cursorIndexOfStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppage_time");
      final int _cursorIndexOfIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idling_time");
      final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_value");
      final int _cursorIndexOfUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_unit");
      final int _cursorIndexOfRunningTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
      final int _cursorIndexOfStoppageTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfIdlingTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfUnit_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
      final VehicleDataModel _result;
      // Only the first row is read. If several rows had the same vehicle_id, the others would be
      // ignored, and when no row matches, the result is null.
      if (_cursor.moveToFirst()) {
        final Long _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        }
        final String _tmpVehicleNumber;
        if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
        }
        final Integer _tmpVehicleState;
        if (_cursor.isNull(_cursorIndexOfVehicleState)) {
          _tmpVehicleState = null;
        } else {
          _tmpVehicleState = _cursor.getInt(_cursorIndexOfVehicleState);
        }
        final Boolean _tmpIsExpired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
        }
        // Any non-zero stored integer maps to true and 0 maps to false; for example, a stored 2
        // reads as true. NULL stays null, so callers see three states.
        _tmpIsExpired = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpHasSubscription;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubscription);
        }
        _tmpHasSubscription = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpHasGPS;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGPS)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGPS);
        }
        _tmpHasGPS = _tmp_2 == null ? null : _tmp_2 != 0;
        final Long _tmpVehiclePermissionCode;
        if (_cursor.isNull(_cursorIndexOfVehiclePermissionsCode)) {
          _tmpVehiclePermissionCode = null;
        } else {
          _tmpVehiclePermissionCode = _cursor.getLong(_cursorIndexOfVehiclePermissionsCode);
        }
        final String _tmpEvvelinType;
        if (_cursor.isNull(_cursorIndexOfEvveLinType)) {
          _tmpEvvelinType = null;
        } else {
          _tmpEvvelinType = _cursor.getString(_cursorIndexOfEvveLinType);
        }
        final Integer _tmpDtcFaultCount;
        if (_cursor.isNull(_cursorIndexOfDtcFaultCount)) {
          _tmpDtcFaultCount = null;
        } else {
          _tmpDtcFaultCount = _cursor.getInt(_cursorIndexOfDtcFaultCount);
        }
        final String _tmpVehicleMakeName;
        if (_cursor.isNull(_cursorIndexOfVehicleMakeName)) {
          _tmpVehicleMakeName = null;
        } else {
          _tmpVehicleMakeName = _cursor.getString(_cursorIndexOfVehicleMakeName);
        }
        final Boolean _tmpUsesImmobilization;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUsesImmobilization)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUsesImmobilization);
        }
        _tmpUsesImmobilization = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsMobilized;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsMobilized)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsMobilized);
        }
        _tmpIsMobilized = _tmp_4 == null ? null : _tmp_4 != 0;
        final Integer _tmpMobilizationRequestStatus;
        if (_cursor.isNull(_cursorIndexOfMobilizationRequestStatus)) {
          _tmpMobilizationRequestStatus = null;
        } else {
          _tmpMobilizationRequestStatus = _cursor.getInt(_cursorIndexOfMobilizationRequestStatus);
        }
        final Long _tmpVehicleExpiryTS;
        if (_cursor.isNull(_cursorIndexOfVehicleExpiryTS)) {
          _tmpVehicleExpiryTS = null;
        } else {
          _tmpVehicleExpiryTS = _cursor.getLong(_cursorIndexOfVehicleExpiryTS);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
        }
        final List<Long> _tmpAssignedDrivers;
        // The converter receives null when assigned_drivers is NULL, so how that case maps to the
        // list depends on LongListConverter.
        _tmpAssignedDrivers = __longTypeConverter.fromJson(_tmp_5);
        final Integer _tmpRenewalStatus;
        if (_cursor.isNull(_cursorIndexOfRenewalStatus)) {
          _tmpRenewalStatus = null;
        } else {
          _tmpRenewalStatus = _cursor.getInt(_cursorIndexOfRenewalStatus);
        }
        final Boolean _tmpSupportsVT;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSupportsVT)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsVT);
        }
        _tmpSupportsVT = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsExpiring;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsExpiring)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsExpiring);
        }
        _tmpIsExpiring = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
        }
        final List<SensorData> _tmpSensorDataList;
        // As with the drivers list, a NULL sensor_data_list is passed to the converter as null.
        _tmpSensorDataList = __sensorDataListTypeConverter.fromJson(_tmp_8);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final VehicleMovementStatus _tmpVms;
        // The movement status object is built only when at least one of its three columns is
        // non-NULL. When all three are NULL the field stays null rather than holding an object
        // with every member null, so callers must null-check it.
        if (!(_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated))) {
          final Integer _tmpMovementStatus;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpMovementStatus = null;
          } else {
            _tmpMovementStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpMovementStatusSinceTs;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpMovementStatusSinceTs = null;
          } else {
            _tmpMovementStatusSinceTs = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpVms = new VehicleMovementStatus(_tmpMovementStatus,_tmpMovementStatusSinceTs,_tmpLastUpdated);
        }  else  {
          _tmpVms = null;
        }
        final VehicleIconDetail _tmpDetail;
        // The icon detail is built when any one of ten columns is non-NULL. The list includes
        // vehicle_is_custom and vehicle_dataExpiryTime, so a row with only one of those set still
        // produces a VehicleIconDetail, with the other fields null or 0.
        if (!(_cursor.isNull(_cursorIndexOfIconKind) && _cursor.isNull(_cursorIndexOfIconID) && _cursor.isNull(_cursorIndexOfIsCustomVehicleIcon) && _cursor.isNull(_cursorIndexOfServiceURl) && _cursor.isNull(_cursorIndexOfDataExpiryTime_1) && _cursor.isNull(_cursorIndexOfRunning) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfDeviceOffline) && _cursor.isNull(_cursorIndexOfIdle) && _cursor.isNull(_cursorIndexOfLowGps))) {
          final String _tmpIconKind;
          if (_cursor.isNull(_cursorIndexOfIconKind)) {
            _tmpIconKind = null;
          } else {
            _tmpIconKind = _cursor.getString(_cursorIndexOfIconKind);
          }
          final Integer _tmpIconID;
          if (_cursor.isNull(_cursorIndexOfIconID)) {
            _tmpIconID = null;
          } else {
            _tmpIconID = _cursor.getInt(_cursorIndexOfIconID);
          }
          final boolean _tmpIsCustomVehicleIcon;
          final int _tmp_9;
          // This reads with getInt and no NULL check, and an Android cursor returns 0 for a NULL
          // integer column. A NULL vehicle_is_custom therefore becomes false, unlike the Boolean
          // columns above, which keep null.
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsCustomVehicleIcon);
          _tmpIsCustomVehicleIcon = _tmp_9 != 0;
          final String _tmpServiceURl;
          if (_cursor.isNull(_cursorIndexOfServiceURl)) {
            _tmpServiceURl = null;
          } else {
            _tmpServiceURl = _cursor.getString(_cursorIndexOfServiceURl);
          }
          final MovementStatusIcon _tmpMovementStatusIcon;
          // The movement icon nests inside the icon detail and has its own all-NULL test over the
          // five URL columns. An icon detail can exist with a null MovementStatusIcon when only
          // the kind, id or service URL columns are set.
          if (!(_cursor.isNull(_cursorIndexOfRunning) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfDeviceOffline) && _cursor.isNull(_cursorIndexOfIdle) && _cursor.isNull(_cursorIndexOfLowGps))) {
            _tmpMovementStatusIcon = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfRunning)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getString(_cursorIndexOfRunning);
            }
            _tmpMovementStatusIcon.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfStopped)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
            }
            _tmpMovementStatusIcon.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfDeviceOffline)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getString(_cursorIndexOfDeviceOffline);
            }
            _tmpMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfIdle)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getString(_cursorIndexOfIdle);
            }
            _tmpMovementStatusIcon.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfLowGps)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getString(_cursorIndexOfLowGps);
            }
            _tmpMovementStatusIcon.setLowGps(_tmpLowGps);
          }  else  {
            _tmpMovementStatusIcon = null;
          }
          _tmpDetail = new VehicleIconDetail(_tmpIconKind,_tmpIconID,_tmpIsCustomVehicleIcon,_tmpServiceURl,_tmpMovementStatusIcon);
          final long _tmpDataExpiryTime;
          // The expiry time here is a primitive long read without a NULL check, so a NULL
          // vehicle_dataExpiryTime becomes 0. It is applied through the setter after construction
          // because the constructor does not take it.
          _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfDataExpiryTime_1);
          _tmpDetail.setDataExpiryTime(_tmpDataExpiryTime);
        }  else  {
          _tmpDetail = null;
        }
        final TaltazoTransactionDetail _tmpTaltazoTransactionDetail;
        // The taltazo detail is built when its id or any transaction column is set. The inner
        // transaction below is built only from the three toll columns, so a detail can hold an id
        // with a null transaction.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTollName) && _cursor.isNull(_cursorIndexOfTollReaderTime) && _cursor.isNull(_cursorIndexOfTollAmount))) {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          }
          final TaltazoTransaction _tmpTransaction;
          // A transaction exists when any toll column is non-NULL. For example, an amount alone
          // gives a TaltazoTransaction with a null name and a null reader time.
          if (!(_cursor.isNull(_cursorIndexOfTollName) && _cursor.isNull(_cursorIndexOfTollReaderTime) && _cursor.isNull(_cursorIndexOfTollAmount))) {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getString(_cursorIndexOfTollName);
            }
            final Long _tmpTollReaderTime;
            if (_cursor.isNull(_cursorIndexOfTollReaderTime)) {
              _tmpTollReaderTime = null;
            } else {
              _tmpTollReaderTime = _cursor.getLong(_cursorIndexOfTollReaderTime);
            }
            final Double _tmpTollAmount;
            if (_cursor.isNull(_cursorIndexOfTollAmount)) {
              _tmpTollAmount = null;
            } else {
              _tmpTollAmount = _cursor.getDouble(_cursorIndexOfTollAmount);
            }
            _tmpTransaction = new TaltazoTransaction(_tmpTollName,_tmpTollReaderTime,_tmpTollAmount);
          }  else  {
            _tmpTransaction = null;
          }
          _tmpTaltazoTransactionDetail = new TaltazoTransactionDetail(_tmpId_1,_tmpTransaction);
        }  else  {
          _tmpTaltazoTransactionDetail = null;
        }
        final VehicleMake _tmpVehicleMake;
        if (!(_cursor.isNull(_cursorIndexOfManufactureName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName))) {
          _tmpVehicleMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getString(_cursorIndexOfManufactureName);
          }
          _tmpVehicleMake.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
          }
          _tmpVehicleMake.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          _tmpVehicleMake.setModelName(_tmpModelName);
        }  else  {
          _tmpVehicleMake = null;
        }
        final Location _tmpLocation;
        // Location is created if any of its ten columns is set, including the address and speed
        // columns. A row with only an address still yields a Location whose latitude and longitude
        // are null and whose orientation is 0.0.
        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfReceivedTS) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfUnit))) {
          final VehicleAddress _vehicleAddress;
          // The address is null only when address, state, source and polygon_id are all NULL. The
          // field is assigned directly because it is set without a setter.
          if (!(_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId))) {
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
            final Long _tmpPolygonId;
            if (_cursor.isNull(_cursorIndexOfPolygonId)) {
              _tmpPolygonId = null;
            } else {
              _tmpPolygonId = _cursor.getLong(_cursorIndexOfPolygonId);
            }
            _vehicleAddress = new VehicleAddress(_tmpAddress,_tmpState,_tmpSource,_tmpPolygonId);
          }  else  {
            _vehicleAddress = null;
          }
          final UnitModel _unitModel;
          // Speed is built from loc_speed_value and loc_speed_unit. A value with no unit still
          // yields a UnitModel whose unit is null.
          if (!(_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfUnit))) {
            final Double _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            _unitModel = new UnitModel(_tmpValue,_tmpUnit);
          }  else  {
            _unitModel = null;
          }
          _tmpLocation = new Location();
          final String _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          }
          _tmpLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          }
          _tmpLocation.setLongitude(_tmpLongitude);
          final Long _tmpReceivedTs;
          if (_cursor.isNull(_cursorIndexOfReceivedTS)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfReceivedTS);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float read without a NULL check, so a NULL orientation is
          // stored on Location as 0.0.
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          _tmpLocation.address = _vehicleAddress;
          _tmpLocation.setSpeed(_unitModel);
        }  else  {
          _tmpLocation = null;
        }
        final Company _tmpCompany;
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_1))) {
          _tmpCompany = new Company();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCompany.setName(_tmpName);
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_1);
          }
          _tmpCompany.setId(_tmpId_2);
        }  else  {
          _tmpCompany = null;
        }
        final TodayReport _tmpTodayReport;
        // Today's report is null only when all five of its columns are NULL. Its distance is null
        // only when both dist_value and dist_unit are NULL.
        if (!(_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit_1))) {
          final Long _tmpTodayRunningTime;
          if (_cursor.isNull(_cursorIndexOfRunningTime)) {
            _tmpTodayRunningTime = null;
          } else {
            _tmpTodayRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpTodayStoppageTime;
          if (_cursor.isNull(_cursorIndexOfStoppageTime)) {
            _tmpTodayStoppageTime = null;
          } else {
            _tmpTodayStoppageTime = _cursor.getLong(_cursorIndexOfStoppageTime);
          }
          final Long _tmpTodayIdlingTime;
          if (_cursor.isNull(_cursorIndexOfIdlingTime)) {
            _tmpTodayIdlingTime = null;
          } else {
            _tmpTodayIdlingTime = _cursor.getLong(_cursorIndexOfIdlingTime);
          }
          final UnitModel _distance;
          if (!(_cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit_1))) {
            final Double _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfValue_1)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1);
            }
            final String _tmpUnit_1;
            if (_cursor.isNull(_cursorIndexOfUnit_1)) {
              _tmpUnit_1 = null;
            } else {
              _tmpUnit_1 = _cursor.getString(_cursorIndexOfUnit_1);
            }
            _distance = new UnitModel(_tmpValue_1,_tmpUnit_1);
          }  else  {
            _distance = null;
          }
          _tmpTodayReport = new TodayReport(_tmpTodayRunningTime,_tmpTodayStoppageTime,_tmpTodayIdlingTime,_distance);
        }  else  {
          _tmpTodayReport = null;
        }
        final VehicleStats _tmpVehicleStats;
        // VehicleStats exists only when at least one of the five last_1h_ columns is non-NULL.
        // When all five are NULL the whole stats field is null, not an empty wrapper.
        if (!(_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfUnit_2))) {
          final TodayReport _tmpLastOneHr;
          // This test repeats the outer condition exactly, so whenever it is reached it holds.
          // VehicleStats built here therefore always carries a non-null last-hour report.
          if (!(_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfUnit_2))) {
            final Long _tmpRunningTime;
            if (_cursor.isNull(_cursorIndexOfRunningTime_1)) {
              _tmpRunningTime = null;
            } else {
              _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime_1);
            }
            final Long _tmpStoppageTime;
            if (_cursor.isNull(_cursorIndexOfStoppageTime_1)) {
              _tmpStoppageTime = null;
            } else {
              _tmpStoppageTime = _cursor.getLong(_cursorIndexOfStoppageTime_1);
            }
            final Long _tmpIdlingTime;
            if (_cursor.isNull(_cursorIndexOfIdlingTime_1)) {
              _tmpIdlingTime = null;
            } else {
              _tmpIdlingTime = _cursor.getLong(_cursorIndexOfIdlingTime_1);
            }
            final UnitModel _distance_1;
            if (!(_cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfUnit_2))) {
              final Double _tmpValue_2;
              if (_cursor.isNull(_cursorIndexOfValue_2)) {
                _tmpValue_2 = null;
              } else {
                _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_2);
              }
              final String _tmpUnit_2;
              if (_cursor.isNull(_cursorIndexOfUnit_2)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _cursor.getString(_cursorIndexOfUnit_2);
              }
              _distance_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
            }  else  {
              _distance_1 = null;
            }
            _tmpLastOneHr = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_distance_1);
          }  else  {
            _tmpLastOneHr = null;
          }
          _tmpVehicleStats = new VehicleStats(_tmpLastOneHr);
        }  else  {
          _tmpVehicleStats = null;
        }
        // Arguments are positional and follow the model constructor's parameter order, not the
        // column order above. A reorder in the model constructor must be matched here, or
        // same-typed values such as the Boolean flags would silently swap.
        _result = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGPS,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpVms,_tmpDetail,_tmpTaltazoTransactionDetail,_tmpDtcFaultCount,_tmpVehicleMake,_tmpVehicleMakeName,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTS,_tmpAssignedDrivers,_tmpTodayReport,_tmpRenewalStatus,_tmpSupportsVT,_tmpIsExpiring,_tmpVehicleStats,_tmpSensorDataList,_tmpUpdatedAt);
        final long _tmpDataExpiryTime_1;
        // The top-level dataExpiryTime is read as a primitive long, so NULL becomes 0. It is set
        // through the setter after construction because the constructor does not take it.
        _tmpDataExpiryTime_1 = _cursor.getLong(_cursorIndexOfDataExpiryTime);
        _result.setDataExpiryTime(_tmpDataExpiryTime_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including when a column
      // lookup throws. The query object returns to a shared pool, so it must not be used after
      // this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateData(final VehicleDataModel... vehicleInfoList) {
    // All rows in the varargs are inserted in one transaction. If any insert throws, none of them
    // are kept, and an empty array commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleDataModel.insert(vehicleInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final VehicleDataModel... vehicleItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are updated by primary key. An entity with no matching row is skipped, not inserted,
      // and the batch commits or rolls back as a whole.
      __updateAdapterOfVehicleDataModel.handleMultiple(vehicleItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getVehicleNumberList() {
    // This and the following list queries delegate to the interface's default bodies, passing this
    // instance. They run through the methods declared here rather than through separate SQL in
    // this class.
    return VehiclesDao.DefaultImpls.getVehicleNumberList(VehiclesDao_Impl.this);
  }

  @Override
  public List<VehicleDataModel> getActiveGpsVehicleList() {
    return VehiclesDao.DefaultImpls.getActiveGpsVehicleList(VehiclesDao_Impl.this);
  }

  @Override
  public List<VehicleDataModel> getListOfAllVehicle() {
    return VehiclesDao.DefaultImpls.getListOfAllVehicle(VehiclesDao_Impl.this);
  }

  @Override
  public List<VehicleDataModel> getNonGpsVehicleList() {
    return VehiclesDao.DefaultImpls.getNonGpsVehicleList(VehiclesDao_Impl.this);
  }

  @Override
  public List<VehicleDataModel> getUnexpiredVehicleList() {
    return VehiclesDao.DefaultImpls.getUnexpiredVehicleList(VehiclesDao_Impl.this);
  }

  @Override
  public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movingStatus) {
    // The movement status value is passed through unchanged; the filtering is done in the default
    // body.
    return VehiclesDao.DefaultImpls.getFilteredVehiclesByMovementStatus(VehiclesDao_Impl.this, movingStatus);
  }
}
