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

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehiclesDao_Impl implements VehiclesDao {
  private final LongListConverter __longTypeConverter = new LongListConverter();

  private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

  private final RoomDatabase __db;

  // Reads one page of vehicles without GPS and maps each row into a vehicle data model.
  @Override
  public List<VehicleDataModel> getNonGpsVehicleList(int limit, int offset) {
    // Only rows whose has_gps column equals 0 are returned. Rows where has_gps is NULL are
    // excluded too, since NULL never compares equal to 0. There is no ORDER BY, so which rows fall
    // on each page follows SQLite's scan order rather than any stated sort.
    final String _sql = "SELECT * FROM vehicle_data WHERE has_gps = 0 LIMIT ? OFFSET ?";
    // The statement has exactly two bind slots, for limit and offset. The acquired statement must
    // be released in the finally block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes start at 1. Limit fills the first placeholder and offset the second; for
    // example, limit 20 with offset 40 returns the third page of twenty rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // This call fails if it runs inside a suspending transaction on this thread, so the blocking
    // query is not mixed with coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // The query runs without cancellation support and is not wrapped in a transaction. The cursor
    // must be closed in the finally block even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop. If any named column is missing from
      // vehicle_data, this throws before a single row is read.
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfVehicleState = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
      final int _cursorIndexOfHasSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subscription");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps");
      final int _cursorIndexOfVehiclePermissionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_permission_code");
      final int _cursorIndexOfEvvelinType = CursorUtil.getColumnIndexOrThrow(_cursor, "evvelin_type");
      final int _cursorIndexOfDtcFaultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dtc_fault_count");
      final int _cursorIndexOfVehicleMakeType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
      final int _cursorIndexOfUsesImmobilization = CursorUtil.getColumnIndexOrThrow(_cursor, "uses_immobilization");
      final int _cursorIndexOfIsMobilized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobilized");
      final int _cursorIndexOfMobilizationRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilization_request_status");
      final int _cursorIndexOfVehicleExpiryTs = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_expiry_ts");
      final int _cursorIndexOfAssignedDriversId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_drivers");
      final int _cursorIndexOfRenewalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_status");
      final int _cursorIndexOfSupportsVt = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_vt");
      final int _cursorIndexOfIsExpiring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expiring");
      final int _cursorIndexOfSensorData = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_data_list");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_updated_at");
      final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
      final int _cursorIndexOfMovementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status");
      final int _cursorIndexOfMovementStatusSince = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status_since");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_kind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_id");
      final int _cursorIndexOfIsCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_is_custom");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_service_url");
      final int _cursorIndexOfVehicleDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_dataExpiryTime");
      final int _cursorIndexOfIconRunningUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_running_url");
      final int _cursorIndexOfIconStoppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_stopped_url");
      final int _cursorIndexOfIconDeviceOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_device_offline_url");
      final int _cursorIndexOfIconIdleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_idling_url");
      final int _cursorIndexOfIconLowGpsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_low_gps_url");
      final int _cursorIndexOfTaltazoId = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_id");
      final int _cursorIndexOfTollName = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_name");
      final int _cursorIndexOfReaderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_reader_time");
      final int _cursorIndexOfTollAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_amount");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPolygonId = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_value");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_unit");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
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
      // The list is sized from the row count up front. An empty page returns an empty list, never
      // null.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpVehicleId;
        // Nullable columns are checked with isNull before reading, because the primitive getters
        // would turn SQL NULL into 0 and hide the fact that no value was stored.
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
        // Booleans are stored as integers and mapped in three ways: NULL stays null, 0 becomes
        // false, and any other value becomes true. For example, a stored 2 reads as true.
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
        final String _tmpVehicleMakeType;
        if (_cursor.isNull(_cursorIndexOfVehicleMakeType)) {
          _tmpVehicleMakeType = null;
        } else {
          _tmpVehicleMakeType = _cursor.getString(_cursorIndexOfVehicleMakeType);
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignedDriversId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDriversId);
        }
        // The driver list is stored as one string column and converted here. A NULL column is
        // passed to the converter as null, so the resulting list follows whatever the converter
        // returns for null.
        final List<Long> _tmpAssignedDriversId = __longTypeConverter.toLongList(_tmp_5);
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
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorData)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorData);
        }
        // Sensor data is likewise stored as a single string and decoded by its converter. A NULL
        // column is handed over as null.
        final List<SensorData> _tmpSensorData = __sensorDataListTypeConverter.toSensorDataList(_tmp_8);
        final Long _tmpVehicleLastAccessedTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmpVehicleLastAccessedTime = null;
        } else {
          _tmpVehicleLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        }
        final VehicleMovementStatus _tmpVehicleMovementStatus;
        // A movement status object is built when at least one of its three columns is non-null;
        // only when all three are NULL does the vehicle get no status. A row with just
        // movement_status_since set still yields an object whose other two fields are null.
        if (((_cursor.isNull(_cursorIndexOfMovementStatus)) && (_cursor.isNull(_cursorIndexOfMovementStatusSince)) && (_cursor.isNull(_cursorIndexOfLastUpdated)))) {
          _tmpVehicleMovementStatus = null;
        } else {
          final Integer _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpSince;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpSince = null;
          } else {
            _tmpSince = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpMovementLastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpMovementLastUpdated = null;
          } else {
            _tmpMovementLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          // The movement_status column is passed as the first constructor argument, held in a
          // variable named duration. Keep this position if the constructor changes.
          _tmpVehicleMovementStatus = new VehicleMovementStatus(_tmpDuration,_tmpSince,_tmpMovementLastUpdated);
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        // The icon detail is dropped only when every one of its ten columns is NULL, including the
        // five per-status URLs. A row with only a running URL therefore still produces a
        // VehicleIconDetail whose kind, id and base URL are null.
        if (((_cursor.isNull(_cursorIndexOfKind)) && (_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfIsCustomIcon)) && (_cursor.isNull(_cursorIndexOfIconUrl)) && (_cursor.isNull(_cursorIndexOfVehicleDataExpiryTime)) && (_cursor.isNull(_cursorIndexOfIconRunningUrl)) && (_cursor.isNull(_cursorIndexOfIconStoppedUrl)) && (_cursor.isNull(_cursorIndexOfIconDeviceOfflineUrl)) && (_cursor.isNull(_cursorIndexOfIconIdleUrl)) && (_cursor.isNull(_cursorIndexOfIconLowGpsUrl)))) {
          _tmpVehicleIconDetail = null;
        } else {
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfId);
          }
          final boolean _tmpIsCustomIcon;
          // This flag is read without a null check into a primitive boolean, so a NULL
          // vehicle_is_custom cannot surface as null here. Only a stored non-zero value makes it
          // true; 0 makes it false.
          _tmpIsCustomIcon = _cursor.getInt(_cursorIndexOfIsCustomIcon) != 0;
          final String _tmpIconUrl;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
          }
          final MovementStatusIcon _tmpIcon;
          // The nested MovementStatusIcon is created only if at least one of the five status URLs
          // is present. When all five are NULL, the icon detail is still built, but it is given a
          // null icon.
          if (((_cursor.isNull(_cursorIndexOfIconRunningUrl)) && (_cursor.isNull(_cursorIndexOfIconStoppedUrl)) && (_cursor.isNull(_cursorIndexOfIconDeviceOfflineUrl)) && (_cursor.isNull(_cursorIndexOfIconIdleUrl)) && (_cursor.isNull(_cursorIndexOfIconLowGpsUrl)))) {
            _tmpIcon = null;
          } else {
            _tmpIcon = new MovementStatusIcon();
            final String _tmpRunningUrl;
            if (_cursor.isNull(_cursorIndexOfIconRunningUrl)) {
              _tmpRunningUrl = null;
            } else {
              _tmpRunningUrl = _cursor.getString(_cursorIndexOfIconRunningUrl);
            }
            _tmpIcon.setRunning(_tmpRunningUrl);
            final String _tmpStoppedUrl;
            if (_cursor.isNull(_cursorIndexOfIconStoppedUrl)) {
              _tmpStoppedUrl = null;
            } else {
              _tmpStoppedUrl = _cursor.getString(_cursorIndexOfIconStoppedUrl);
            }
            _tmpIcon.setStopped(_tmpStoppedUrl);
            final String _tmpDeviceOfflineUrl;
            if (_cursor.isNull(_cursorIndexOfIconDeviceOfflineUrl)) {
              _tmpDeviceOfflineUrl = null;
            } else {
              _tmpDeviceOfflineUrl = _cursor.getString(_cursorIndexOfIconDeviceOfflineUrl);
            }
            _tmpIcon.setDeviceOffline(_tmpDeviceOfflineUrl);
            final String _tmpIdleUrl;
            if (_cursor.isNull(_cursorIndexOfIconIdleUrl)) {
              _tmpIdleUrl = null;
            } else {
              _tmpIdleUrl = _cursor.getString(_cursorIndexOfIconIdleUrl);
            }
            _tmpIcon.setIdle(_tmpIdleUrl);
            final String _tmpLowGpsUrl;
            if (_cursor.isNull(_cursorIndexOfIconLowGpsUrl)) {
              _tmpLowGpsUrl = null;
            } else {
              _tmpLowGpsUrl = _cursor.getString(_cursorIndexOfIconLowGpsUrl);
            }
            _tmpIcon.setLowGps(_tmpLowGpsUrl);
          }
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpKind,_tmpIconId,_tmpIsCustomIcon,_tmpIconUrl,_tmpIcon);
          // The expiry time is applied through a setter after construction and read with getLong
          // without a null check, so it always receives a primitive long, never null. It is set
          // only when the icon detail itself was built.
          _tmpVehicleIconDetail.setDataExpiryTime(_cursor.getLong(_cursorIndexOfVehicleDataExpiryTime));
        }
        final TaltazoTransactionDetail _tmpTaltazoDetail;
        // The taltazo detail needs any one of four columns to exist. If only taltazo_id is set, the
        // detail is created with a null transaction, because the inner check at the transaction
        // level looks at the three toll columns alone.
        if (((_cursor.isNull(_cursorIndexOfTaltazoId)) && (_cursor.isNull(_cursorIndexOfTollName)) && (_cursor.isNull(_cursorIndexOfReaderTime)) && (_cursor.isNull(_cursorIndexOfTollAmount)))) {
          _tmpTaltazoDetail = null;
        } else {
          final Integer _tmpTaltazoId;
          if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
            _tmpTaltazoId = null;
          } else {
            _tmpTaltazoId = _cursor.getInt(_cursorIndexOfTaltazoId);
          }
          final TaltazoTransaction _tmpTaltazoTransaction;
          if (((_cursor.isNull(_cursorIndexOfTollName)) && (_cursor.isNull(_cursorIndexOfReaderTime)) && (_cursor.isNull(_cursorIndexOfTollAmount)))) {
            _tmpTaltazoTransaction = null;
          } else {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfTollName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfTollName);
            }
            final Long _tmpReaderTime;
            if (_cursor.isNull(_cursorIndexOfReaderTime)) {
              _tmpReaderTime = null;
            } else {
              _tmpReaderTime = _cursor.getLong(_cursorIndexOfReaderTime);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfTollAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfTollAmount);
            }
            _tmpTaltazoTransaction = new TaltazoTransaction(_tmpName,_tmpReaderTime,_tmpAmount);
          }
          _tmpTaltazoDetail = new TaltazoTransactionDetail(_tmpTaltazoId,_tmpTaltazoTransaction);
        }
        final VehicleMake _tmpVehicleMake;
        // Manufacturer name is read from the column indexed as "ModelNumber"; that index points at
        // manufacturer_name, so the index name and the setter it feeds differ on purpose. Keep the
        // pairing when reordering.
        if (((_cursor.isNull(_cursorIndexOfModelNumber)) && (_cursor.isNull(_cursorIndexOfVehicleType)) && (_cursor.isNull(_cursorIndexOfModelName)))) {
          _tmpVehicleMake = null;
        } else {
          _tmpVehicleMake = new VehicleMake();
          final String _tmpManufacturerName;
          if (_cursor.isNull(_cursorIndexOfModelNumber)) {
            _tmpManufacturerName = null;
          } else {
            _tmpManufacturerName = _cursor.getString(_cursorIndexOfModelNumber);
          }
          _tmpVehicleMake.setManufactureName(_tmpManufacturerName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
          }
          _tmpVehicleMake.setVehicleType(_tmpVehicleType);
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModelName);
          }
          _tmpVehicleMake.setModelName(_tmpModel);
        }
        final Location _tmpLocation;
        // Location is null only if all ten location, address and speed columns are NULL. Address
        // and speed are each rebuilt from their own subset below, so a location can exist with a
        // null address or a null speed.
        if (((_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)) && (_cursor.isNull(_cursorIndexOfReceivedTs)) && (_cursor.isNull(_cursorIndexOfOrientation)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfSource)) && (_cursor.isNull(_cursorIndexOfPolygonId)) && (_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfUnit)))) {
          _tmpLocation = null;
        } else {
          final VehicleAddress _tmpAddress;
          if (((_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfSource)) && (_cursor.isNull(_cursorIndexOfPolygonId)))) {
            _tmpAddress = null;
          } else {
            final String _tmpAddress_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress_1 = null;
            } else {
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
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
            _tmpAddress = new VehicleAddress(_tmpAddress_1,_tmpState,_tmpSource,_tmpPolygonId);
          }
          final UnitModel _tmpSpeed;
          if (((_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfUnit)))) {
            _tmpSpeed = null;
          } else {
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
            _tmpSpeed = new UnitModel(_tmpValue,_tmpUnit);
          }
          // Latitude and longitude are read as strings, not numbers, so whatever text the column
          // holds is passed through unchanged. For example, a stored value of "28.61" stays the
          // string "28.61".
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
          final float _tmpOrientation;
          // Orientation is read as a primitive float without a null check, so it is always set as
          // a number and never as null, unlike the other location fields.
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          // The address is assigned straight to the field, while every other location value goes
          // through a setter. Changing this to a setter must keep the same null handling for a
          // missing address.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        }
        final Company _tmpCompany;
        if (((_cursor.isNull(_cursorIndexOfCompanyName)) && (_cursor.isNull(_cursorIndexOfId_1)))) {
          _tmpCompany = null;
        } else {
          _tmpCompany = new Company();
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfCompanyName);
          }
          _tmpCompany.setName(_tmpName_1);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId_1);
          }
          _tmpCompany.setId(_tmpId);
        }
        final TodayReport _tmpChartInfo;
        // The daily chart info uses the un-suffixed running, stoppage, idling and distance
        // columns. The last_1h_ columns below feed VehicleStats instead, so the two reports must
        // not share indexes.
        if (((_cursor.isNull(_cursorIndexOfRunningTime)) && (_cursor.isNull(_cursorIndexOfStoppageTime)) && (_cursor.isNull(_cursorIndexOfIdlingTime)) && (_cursor.isNull(_cursorIndexOfValue_1)) && (_cursor.isNull(_cursorIndexOfUnit_1)))) {
          _tmpChartInfo = null;
        } else {
          final Long _tmpRunningTime;
          if (_cursor.isNull(_cursorIndexOfRunningTime)) {
            _tmpRunningTime = null;
          } else {
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpStopTime;
          if (_cursor.isNull(_cursorIndexOfStoppageTime)) {
            _tmpStopTime = null;
          } else {
            _tmpStopTime = _cursor.getLong(_cursorIndexOfStoppageTime);
          }
          final Long _tmpIdleTime;
          if (_cursor.isNull(_cursorIndexOfIdlingTime)) {
            _tmpIdleTime = null;
          } else {
            _tmpIdleTime = _cursor.getLong(_cursorIndexOfIdlingTime);
          }
          final UnitModel _tmpDistanceCovered;
          if (((_cursor.isNull(_cursorIndexOfValue_1)) && (_cursor.isNull(_cursorIndexOfUnit_1)))) {
            _tmpDistanceCovered = null;
          } else {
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
            _tmpDistanceCovered = new UnitModel(_tmpValue_1,_tmpUnit_1);
          }
          _tmpChartInfo = new TodayReport(_tmpRunningTime,_tmpStopTime,_tmpIdleTime,_tmpDistanceCovered);
        }
        final VehicleStats _tmpVehicleStats;
        // VehicleStats is built only when some last-hour column is non-null. It wraps a single
        // one-hour TodayReport, and the inner test repeats the same five columns, so whenever the
        // stats object exists its one-hour report is non-null.
        if (((_cursor.isNull(_cursorIndexOfRunningTime_1)) && (_cursor.isNull(_cursorIndexOfStoppageTime_1)) && (_cursor.isNull(_cursorIndexOfIdlingTime_1)) && (_cursor.isNull(_cursorIndexOfValue_2)) && (_cursor.isNull(_cursorIndexOfUnit_2)))) {
          _tmpVehicleStats = null;
        } else {
          final TodayReport _tmpStats1H;
          if (((_cursor.isNull(_cursorIndexOfRunningTime_1)) && (_cursor.isNull(_cursorIndexOfStoppageTime_1)) && (_cursor.isNull(_cursorIndexOfIdlingTime_1)) && (_cursor.isNull(_cursorIndexOfValue_2)) && (_cursor.isNull(_cursorIndexOfUnit_2)))) {
            _tmpStats1H = null;
          } else {
            final Long _tmpRunningTime_1;
            if (_cursor.isNull(_cursorIndexOfRunningTime_1)) {
              _tmpRunningTime_1 = null;
            } else {
              _tmpRunningTime_1 = _cursor.getLong(_cursorIndexOfRunningTime_1);
            }
            final Long _tmpStopTime_1;
            if (_cursor.isNull(_cursorIndexOfStoppageTime_1)) {
              _tmpStopTime_1 = null;
            } else {
              _tmpStopTime_1 = _cursor.getLong(_cursorIndexOfStoppageTime_1);
            }
            final Long _tmpIdleTime_1;
            if (_cursor.isNull(_cursorIndexOfIdlingTime_1)) {
              _tmpIdleTime_1 = null;
            } else {
              _tmpIdleTime_1 = _cursor.getLong(_cursorIndexOfIdlingTime_1);
            }
            final UnitModel _tmpDistanceCovered_1;
            // Distance is a value-and-unit pair. It exists when either half is present, so a
            // distance with a value but no unit keeps a null unit rather than being dropped.
            if (((_cursor.isNull(_cursorIndexOfValue_2)) && (_cursor.isNull(_cursorIndexOfUnit_2)))) {
              _tmpDistanceCovered_1 = null;
            } else {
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
              _tmpDistanceCovered_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
            }
            _tmpStats1H = new TodayReport(_tmpRunningTime_1,_tmpStopTime_1,_tmpIdleTime_1,_tmpDistanceCovered_1);
          }
          _tmpVehicleStats = new VehicleStats(_tmpStats1H);
        }
        final VehicleDataModel _item;
        // Argument order must match the constructor exactly. Several neighbours share a type, such
        // as the Booleans for expiry, subscription and GPS, so a swap here would still compile but
        // would put values in the wrong fields.
        _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpVehicleMovementStatus,_tmpVehicleIconDetail,_tmpTaltazoDetail,_tmpDtcFaultCount,_tmpVehicleMake,_tmpVehicleMakeType,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDriversId,_tmpChartInfo,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpVehicleStats,_tmpSensorData,_tmpVehicleLastAccessedTime);
        // The row-level expiry time comes from the "dataExpiryTime" column, which is separate from
        // the icon's "vehicle_dataExpiryTime". It is set after construction with getLong, so it is
        // always a primitive long.
        _item.setDataExpiryTime(_cursor.getLong(_cursorIndexOfDataExpiryTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every exit path,
      // including exceptions thrown while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }
}
