package com.ixlevio.landing.vehiclefragment.model;

import android.database.Cursor;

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

public final class VehiclesDao_Impl implements VehiclesDao {
  private final LongListConverter __longTypeConverter = new LongListConverter();

  private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

  private final RoomDatabase __db;

  // Reads one page of vehicle rows; each embedded object is built only when at least one of its columns is set.
  @Override
  public List<VehicleDataModel> getListOfAllVehicle(int limit, int offset) {
    // LIMIT and OFFSET are bound as parameters, so one cached statement serves every page; for
    // example, limit 20 and offset 40 return rows 41 to 60 in the table's stored order, since
    // there is no ORDER BY.
    final String _sql = "SELECT * FROM vehicle_data LIMIT ? OFFSET ?";
    // The statement is taken from Room's shared pool and must be handed back in the finally block
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are 1-based, matching the order of the "?" placeholders: limit first, then offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    this.__db.d();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so each row reads by index.
      // These names must match the entity's column names and embedded prefixes, such as
      // "vehicle_", "taltazo_", "loc_" and "last_1h_".
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "vehicle_id");
      final int _cursorIndexOfNumber = CursorUtil.e(_cursor, "vehicle_number");
      final int _cursorIndexOfState = CursorUtil.e(_cursor, "vehicle_state");
      final int _cursorIndexOfIsExpired = CursorUtil.e(_cursor, "is_expired");
      final int _cursorIndexOfHasSubscription = CursorUtil.e(_cursor, "has_subscription");
      final int _cursorIndexOfHasGps = CursorUtil.e(_cursor, "has_gps");
      final int _cursorIndexOfVehiclePermissionCode = CursorUtil.e(_cursor, "vehicle_permission_code");
      final int _cursorIndexOfEvvelinType = CursorUtil.e(_cursor, "evvelin_type");
      final int _cursorIndexOfDtcFaultCount = CursorUtil.e(_cursor, "dtc_fault_count");
      final int _cursorIndexOfVehicleMake = CursorUtil.e(_cursor, "vehicle_make");
      final int _cursorIndexOfUsesImmobilization = CursorUtil.e(_cursor, "uses_immobilization");
      final int _cursorIndexOfIsMobilized = CursorUtil.e(_cursor, "is_mobilized");
      final int _cursorIndexOfMobilizationRequestStatus = CursorUtil.e(_cursor, "mobilization_request_status");
      final int _cursorIndexOfVehicleExpiryTs = CursorUtil.e(_cursor, "vehicle_expiry_ts");
      final int _cursorIndexOfAssignedDrivers = CursorUtil.e(_cursor, "assigned_drivers");
      final int _cursorIndexOfRenewalStatus = CursorUtil.e(_cursor, "renewal_status");
      final int _cursorIndexOfSupportsVt = CursorUtil.e(_cursor, "supports_vt");
      final int _cursorIndexOfIsExpiring = CursorUtil.e(_cursor, "is_expiring");
      final int _cursorIndexOfSensorDataList = CursorUtil.e(_cursor, "sensor_data_list");
      final int _cursorIndexOfVehicleUpdatedAt = CursorUtil.e(_cursor, "vehicle_updated_at");
      final int _cursorIndexOfDataExpiryTime = CursorUtil.e(_cursor, "dataExpiryTime");
      final int _cursorIndexOfMovementStatus = CursorUtil.e(_cursor, "movement_status");
      final int _cursorIndexOfMovementStatusSince = CursorUtil.e(_cursor, "movement_status_since");
      final int _cursorIndexOfLastUpdated = CursorUtil.e(_cursor, "last_updated");
      final int _cursorIndexOfIconKind = CursorUtil.e(_cursor, "vehicle_icon_kind");
      final int _cursorIndexOfIconId = CursorUtil.e(_cursor, "vehicle_icon_id");
      final int _cursorIndexOfCustom = CursorUtil.e(_cursor, "vehicle_is_custom");
      final int _cursorIndexOfServiceUrl = CursorUtil.e(_cursor, "vehicle_service_url");
      final int _cursorIndexOfIconDataExpiryTime = CursorUtil.e(_cursor, "vehicle_dataExpiryTime");
      final int _cursorIndexOfRunning = CursorUtil.e(_cursor, "vehicle_running_url");
      final int _cursorIndexOfStopped = CursorUtil.e(_cursor, "vehicle_stopped_url");
      final int _cursorIndexOfDeviceOffline = CursorUtil.e(_cursor, "vehicle_device_offline_url");
      final int _cursorIndexOfIdle = CursorUtil.e(_cursor, "vehicle_idling_url");
      final int _cursorIndexOfLowGps = CursorUtil.e(_cursor, "vehicle_low_gps_url");
      final int _cursorIndexOfTransactionId = CursorUtil.e(_cursor, "taltazo_id");
      final int _cursorIndexOfTollName = CursorUtil.e(_cursor, "taltazo_toll_name");
      final int _cursorIndexOfEntryTime = CursorUtil.e(_cursor, "taltazo_toll_reader_time");
      final int _cursorIndexOfTollAmount = CursorUtil.e(_cursor, "taltazo_toll_amount");
      final int _cursorIndexOfManufactureName = CursorUtil.e(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.e(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.e(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.e(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.e(_cursor, "longitude");
      final int _cursorIndexOfReceivedTs = CursorUtil.e(_cursor, "location_received_ts");
      final int _cursorIndexOfOrientation = CursorUtil.e(_cursor, "orientation");
      final int _cursorIndexOfAddress = CursorUtil.e(_cursor, "address");
      // "state" is the address state column, separate from "vehicle_state" above; the "_1" suffix
      // tells the two indexes apart.
      final int _cursorIndexOfState_1 = CursorUtil.e(_cursor, "state");
      final int _cursorIndexOfSource = CursorUtil.e(_cursor, "source");
      final int _cursorIndexOfPolygonId = CursorUtil.e(_cursor, "polygon_id");
      final int _cursorIndexOfLocSpeedValue = CursorUtil.e(_cursor, "loc_speed_value");
      final int _cursorIndexOfLocSpeedUnit = CursorUtil.e(_cursor, "loc_speed_unit");
      final int _cursorIndexOfName = CursorUtil.e(_cursor, "company_name");
      // "company_id" is separate from "vehicle_id"; the company id is read as an Integer and the
      // vehicle id as a Long.
      final int _cursorIndexOfId_1 = CursorUtil.e(_cursor, "company_id");
      final int _cursorIndexOfRunningTime = CursorUtil.e(_cursor, "running_time");
      final int _cursorIndexOfStoppageTime = CursorUtil.e(_cursor, "stoppage_time");
      final int _cursorIndexOfIdlingTime = CursorUtil.e(_cursor, "idling_time");
      final int _cursorIndexOfDistValue = CursorUtil.e(_cursor, "dist_value");
      final int _cursorIndexOfDistUnit = CursorUtil.e(_cursor, "dist_unit");
      final int _cursorIndexOfRunningTime_1 = CursorUtil.e(_cursor, "last_1h_running_time");
      final int _cursorIndexOfStoppageTime_1 = CursorUtil.e(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfIdlingTime_1 = CursorUtil.e(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfDistValue_1 = CursorUtil.e(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfDistUnit_1 = CursorUtil.e(_cursor, "last_1h_dist_unit");
      // The list is sized to the row count up front; an empty page returns an empty list, never
      // null.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleDataModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        // Booleans are stored as integers: null stays null, 0 becomes false and any other value
        // becomes true, so a stored 2 still reads as true.
        final Boolean _tmpIsExpired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
        }
        if (_tmp == null) {
          _tmpIsExpired = null;
        } else {
          _tmpIsExpired = _tmp != 0;
        }
        final Boolean _tmpHasSubscription;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubscription);
        }
        if (_tmp_1 == null) {
          _tmpHasSubscription = null;
        } else {
          _tmpHasSubscription = _tmp_1 != 0;
        }
        final Boolean _tmpHasGps;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        if (_tmp_2 == null) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _tmp_2 != 0;
        }
        final Long _tmpVehiclePermissionCode;
        if (_cursor.isNull(_cursorIndexOfVehiclePermissionCode)) {
          _tmpVehiclePermissionCode = null;
        } else {
          _tmpVehiclePermissionCode = _cursor.getLong(_cursorIndexOfVehiclePermissionCode);
        }
        final String _tmpEvvelinType;
        if (_cursor.isNull(_cursorIndexOfEvvelinType)) {
          _tmpEvvelinType = null;
        } else {
          _tmpEvvelinType = _cursor.getString(_cursorIndexOfEvvelinType);
        }
        final Integer _tmpDtcFaultCount;
        if (_cursor.isNull(_cursorIndexOfDtcFaultCount)) {
          _tmpDtcFaultCount = null;
        } else {
          _tmpDtcFaultCount = _cursor.getInt(_cursorIndexOfDtcFaultCount);
        }
        final String _tmpVehicleMake;
        if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
          _tmpVehicleMake = null;
        } else {
          _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
        }
        final Boolean _tmpUsesImmobilization;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUsesImmobilization)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUsesImmobilization);
        }
        if (_tmp_3 == null) {
          _tmpUsesImmobilization = null;
        } else {
          _tmpUsesImmobilization = _tmp_3 != 0;
        }
        final Boolean _tmpIsMobilized;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsMobilized)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsMobilized);
        }
        if (_tmp_4 == null) {
          _tmpIsMobilized = null;
        } else {
          _tmpIsMobilized = _tmp_4 != 0;
        }
        final Integer _tmpMobilizationRequestStatus;
        if (_cursor.isNull(_cursorIndexOfMobilizationRequestStatus)) {
          _tmpMobilizationRequestStatus = null;
        } else {
          _tmpMobilizationRequestStatus = _cursor.getInt(_cursorIndexOfMobilizationRequestStatus);
        }
        final Long _tmpVehicleExpiryTs;
        if (_cursor.isNull(_cursorIndexOfVehicleExpiryTs)) {
          _tmpVehicleExpiryTs = null;
        } else {
          _tmpVehicleExpiryTs = _cursor.getLong(_cursorIndexOfVehicleExpiryTs);
        }
        // The driver list is stored as a JSON text column and decoded by the converter; a null
        // column is passed to the converter as null, and the converter decides what that becomes.
        final List<Long> _tmpAssignedDrivers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
        }
        _tmpAssignedDrivers = __longTypeConverter.fromJson(_tmp_5);
        final Integer _tmpRenewalStatus;
        if (_cursor.isNull(_cursorIndexOfRenewalStatus)) {
          _tmpRenewalStatus = null;
        } else {
          _tmpRenewalStatus = _cursor.getInt(_cursorIndexOfRenewalStatus);
        }
        final Boolean _tmpSupportsVt;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSupportsVt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsVt);
        }
        if (_tmp_6 == null) {
          _tmpSupportsVt = null;
        } else {
          _tmpSupportsVt = _tmp_6 != 0;
        }
        final Boolean _tmpIsExpiring;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsExpiring)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsExpiring);
        }
        if (_tmp_7 == null) {
          _tmpIsExpiring = null;
        } else {
          _tmpIsExpiring = _tmp_7 != 0;
        }
        // Sensor data is also stored as JSON text and decoded per row by its own converter
        // instance.
        final List<SensorData> _tmpSensorDataList;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
        }
        _tmpSensorDataList = __sensorDataListTypeConverter.fromJson(_tmp_8);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final VehicleMovementStatus _tmpMovementStatus;
        // An embedded object is created only when at least one of its columns is non-null. When
        // all three are null the field stays null instead of holding an object full of nulls.
        if (_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpMovementStatus = null;
        } else {
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpSince;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpSince = null;
          } else {
            _tmpSince = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus, _tmpSince, _tmpLastUpdated);
        }
        final VehicleIconDetail _tmpIconDetail;
        // The icon detail is built when any one of its ten columns is set, including the expiry
        // column and the five status-icon columns, so a row with only an icon URL still gets a
        // VehicleIconDetail.
        if (_cursor.isNull(_cursorIndexOfIconKind) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfCustom) && _cursor.isNull(_cursorIndexOfServiceUrl) && _cursor.isNull(_cursorIndexOfIconDataExpiryTime) && _cursor.isNull(_cursorIndexOfRunning) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfDeviceOffline) && _cursor.isNull(_cursorIndexOfIdle) && _cursor.isNull(_cursorIndexOfLowGps)) {
          _tmpIconDetail = null;
        } else {
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfIconKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfIconKind);
          }
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfIconId);
          }
          // This flag is a primitive boolean, so it is read without a null check, unlike the
          // Boolean columns above.
          final boolean _tmpCustom;
          _tmpCustom = _cursor.getInt(_cursorIndexOfCustom) != 0;
          final String _tmpSvg;
          if (_cursor.isNull(_cursorIndexOfServiceUrl)) {
            _tmpSvg = null;
          } else {
            _tmpSvg = _cursor.getString(_cursorIndexOfServiceUrl);
          }
          final MovementStatusIcon _tmpStatus_1;
          // The status-icon object is nested one level deeper and is left null when all five of
          // its URL columns are null, even if the outer icon detail exists; for example, a row
          // with only vehicle_icon_kind set gets an icon detail whose status icon is null.
          if (_cursor.isNull(_cursorIndexOfRunning) && _cursor.isNull(_cursorIndexOfStopped) && _cursor.isNull(_cursorIndexOfDeviceOffline) && _cursor.isNull(_cursorIndexOfIdle) && _cursor.isNull(_cursorIndexOfLowGps)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfRunning)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getString(_cursorIndexOfRunning);
            }
            _tmpStatus_1.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfStopped)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getString(_cursorIndexOfStopped);
            }
            _tmpStatus_1.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfDeviceOffline)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getString(_cursorIndexOfDeviceOffline);
            }
            _tmpStatus_1.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfIdle)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getString(_cursorIndexOfIdle);
            }
            _tmpStatus_1.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfLowGps)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getString(_cursorIndexOfLowGps);
            }
            _tmpStatus_1.setLowGps(_tmpLowGps);
          }
          _tmpIconDetail = new VehicleIconDetail(_tmpKind, _tmpId_1, _tmpCustom, _tmpSvg, _tmpStatus_1);
          // The icon expiry time is set after construction because the constructor doesn't take
          // it.
          _tmpIconDetail.setDataExpiryTime(_cursor.getLong(_cursorIndexOfIconDataExpiryTime));
        }
        final TaltazoTransactionDetail _tmpTaltazoTransactionDetail;
        // The transaction id alone is enough to build the detail object; the inner
        // TaltazoTransaction is built only from the three toll columns below.
        if (_cursor.isNull(_cursorIndexOfTransactionId) && _cursor.isNull(_cursorIndexOfTollName) && _cursor.isNull(_cursorIndexOfEntryTime) && _cursor.isNull(_cursorIndexOfTollAmount)) {
          _tmpTaltazoTransactionDetail = null;
        } else {
          final Integer _tmpTransactionId;
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
          }
          final TaltazoTransaction _tmpTaltazoTransaction;
          // A row with taltazo_id set but no toll name, entry time or amount gives a detail whose
          // transaction is null.
          if (_cursor.isNull(_cursorIndexOfTollName) && _cursor.isNull(_cursorIndexOfEntryTime) && _cursor.isNull(_cursorIndexOfTollAmount)) {
            _tmpTaltazoTransaction = null;
          } else {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getString(_cursorIndexOfTollName);
            }
            final Long _tmpEntryTime;
            if (_cursor.isNull(_cursorIndexOfEntryTime)) {
              _tmpEntryTime = null;
            } else {
              _tmpEntryTime = _cursor.getLong(_cursorIndexOfEntryTime);
            }
            final Double _tmpTollAmount;
            if (_cursor.isNull(_cursorIndexOfTollAmount)) {
              _tmpTollAmount = null;
            } else {
              _tmpTollAmount = _cursor.getDouble(_cursorIndexOfTollAmount);
            }
            _tmpTaltazoTransaction = new TaltazoTransaction(_tmpTollName, _tmpEntryTime, _tmpTollAmount);
          }
          _tmpTaltazoTransactionDetail = new TaltazoTransactionDetail(_tmpTransactionId, _tmpTaltazoTransaction);
        }
        // This object is built from the manufacturer, type and model columns and is separate from
        // the plain vehicle_make string read earlier.
        final VehicleMake _tmpVehicleMake_1;
        if (_cursor.isNull(_cursorIndexOfManufactureName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName)) {
          _tmpVehicleMake_1 = null;
        } else {
          _tmpVehicleMake_1 = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getString(_cursorIndexOfManufactureName);
          }
          _tmpVehicleMake_1.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
          }
          _tmpVehicleMake_1.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          _tmpVehicleMake_1.setModelName(_tmpModelName);
        }
        final Location _tmpLocation;
        // Location is built when any of its ten columns is set, including the address and speed
        // columns, so a row with only an address string still yields a Location with null latitude
        // and longitude.
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState_1) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
          _tmpLocation = null;
        } else {
          final VehicleAddress _tmpAddress;
          // The address object depends only on these four columns; latitude, longitude and speed
          // don't affect whether it is created.
          if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState_1) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId)) {
            _tmpAddress = null;
          } else {
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpState_2;
            if (_cursor.isNull(_cursorIndexOfState_1)) {
              _tmpState_2 = null;
            } else {
              _tmpState_2 = _cursor.getString(_cursorIndexOfState_1);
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
            _tmpAddress = new VehicleAddress(_tmpFormattedAddress, _tmpState_2, _tmpSource, _tmpPolygonId);
          }
          final UnitModel _tmpSpeed;
          // Speed keeps its value and unit together in one UnitModel; either column being set is
          // enough to create it, and the other field stays null.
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
            _tmpSpeed = new UnitModel(_tmpValue, _tmpUnit);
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
          if (_cursor.isNull(_cursorIndexOfReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          // Orientation is a primitive float and is read without a null check, unlike the boxed
          // fields around it.
          final float _tmpOrientation;
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          // Address is assigned straight to the field while the other parts go through setters;
          // both run after the nested objects above are built, so they must be created first.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        }
        final Company _tmpCompanyDetails;
        // A company is created when either the name or the id is set; the missing one stays null.
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_1)) {
          _tmpCompanyDetails = null;
        } else {
          _tmpCompanyDetails = new Company();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCompanyDetails.setName(_tmpName);
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_1);
          }
          _tmpCompanyDetails.setId(_tmpId_2);
        }
        final TodayReport _tmpTodayReport;
        // Today's report and the last-hour stats below read separate column sets; the "last_1h_"
        // prefix keeps the two from colliding in the single flat row.
        if (_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
          _tmpTodayReport = null;
        } else {
          final Long _tmpRunningTime;
          if (_cursor.isNull(_cursorIndexOfRunningTime)) {
            _tmpRunningTime = null;
          } else {
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpStoppageTime;
          if (_cursor.isNull(_cursorIndexOfStoppageTime)) {
            _tmpStoppageTime = null;
          } else {
            _tmpStoppageTime = _cursor.getLong(_cursorIndexOfStoppageTime);
          }
          final Long _tmpIdlingTime;
          if (_cursor.isNull(_cursorIndexOfIdlingTime)) {
            _tmpIdlingTime = null;
          } else {
            _tmpIdlingTime = _cursor.getLong(_cursorIndexOfIdlingTime);
          }
          final UnitModel _tmpDistance;
          // As with speed, the distance value and unit share one UnitModel and are built together
          // when either is set.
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
            _tmpDistance = new UnitModel(_tmpValue_1, _tmpUnit_1);
          }
          _tmpTodayReport = new TodayReport(_tmpRunningTime, _tmpStoppageTime, _tmpIdlingTime, _tmpDistance);
        }
        final VehicleStats _tmpStats;
        // Stats are built only when a last-hour column is set, and in that case always hold a
        // last-hour report.
        if (_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfDistValue_1) && _cursor.isNull(_cursorIndexOfDistUnit_1)) {
          _tmpStats = null;
        } else {
          final TodayReport _tmpLastHourTdyReport;
          if (_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfDistValue_1) && _cursor.isNull(_cursorIndexOfDistUnit_1)) {
            _tmpLastHourTdyReport = null;
          } else {
            final Long _tmpRunningTime_1;
            if (_cursor.isNull(_cursorIndexOfRunningTime_1)) {
              _tmpRunningTime_1 = null;
            } else {
              _tmpRunningTime_1 = _cursor.getLong(_cursorIndexOfRunningTime_1);
            }
            final Long _tmpStoppageTime_1;
            if (_cursor.isNull(_cursorIndexOfStoppageTime_1)) {
              _tmpStoppageTime_1 = null;
            } else {
              _tmpStoppageTime_1 = _cursor.getLong(_cursorIndexOfStoppageTime_1);
            }
            final Long _tmpIdlingTime_1;
            if (_cursor.isNull(_cursorIndexOfIdlingTime_1)) {
              _tmpIdlingTime_1 = null;
            } else {
              _tmpIdlingTime_1 = _cursor.getLong(_cursorIndexOfIdlingTime_1);
            }
            final UnitModel _tmpDistance_1;
            if (_cursor.isNull(_cursorIndexOfDistValue_1) && _cursor.isNull(_cursorIndexOfDistUnit_1)) {
              _tmpDistance_1 = null;
            } else {
              final Double _tmpValue_2;
              if (_cursor.isNull(_cursorIndexOfDistValue_1)) {
                _tmpValue_2 = null;
              } else {
                _tmpValue_2 = _cursor.getDouble(_cursorIndexOfDistValue_1);
              }
              final String _tmpUnit_2;
              if (_cursor.isNull(_cursorIndexOfDistUnit_1)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _cursor.getString(_cursorIndexOfDistUnit_1);
              }
              _tmpDistance_1 = new UnitModel(_tmpValue_2, _tmpUnit_2);
            }
            _tmpLastHourTdyReport = new TodayReport(_tmpRunningTime_1, _tmpStoppageTime_1, _tmpIdlingTime_1, _tmpDistance_1);
          }
          _tmpStats = new VehicleStats(_tmpLastHourTdyReport);
        }
        // Two make values are passed: the embedded VehicleMake object built from the manufacturer,
        // type and model columns, and the plain vehicle_make string read earlier. The order must
        // match the constructor's parameter order exactly, because several neighbouring arguments
        // share a type.
        _item = new VehicleDataModel(_tmpId, _tmpNumber, _tmpState, _tmpIsExpired, _tmpHasSubscription, _tmpHasGps, _tmpVehiclePermissionCode, _tmpEvvelinType, _tmpMovementStatus, _tmpIconDetail, _tmpTaltazoTransactionDetail, _tmpDtcFaultCount, _tmpVehicleMake_1, _tmpVehicleMake, _tmpLocation, _tmpCompanyDetails, _tmpUsesImmobilization, _tmpIsMobilized, _tmpMobilizationRequestStatus, _tmpVehicleExpiryTs, _tmpAssignedDrivers, _tmpTodayReport, _tmpRenewalStatus, _tmpSupportsVt, _tmpIsExpiring, _tmpStats, _tmpSensorDataList, _tmpUpdatedAt);
        // dataExpiryTime is set after construction because the constructor doesn't take it; it is
        // read with getLong and has no null check.
        _item.setDataExpiryTime(_cursor.getLong(_cursorIndexOfDataExpiryTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

}
