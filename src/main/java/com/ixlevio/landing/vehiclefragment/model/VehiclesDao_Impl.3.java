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

/**
 * Maps vehicle_data rows into VehicleDataModel objects. Embedded groups of columns become nested
 * objects, and JSON text columns become lists through the two converters.
 */
public final class VehiclesDao_Impl implements VehiclesDao {

    private final RoomDatabase __db;
    /**
     * The converters are created once per DAO and reused for every row and every query.
     */
    private final LongListConverter __longTypeConverter = new LongListConverter();
    private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

    /**
     * Returns one page of vehicles that have GPS. An empty table or an offset past the end gives
     * an empty list, not null.
     */
    @Override
    public List<VehicleDataModel> getActiveGpsVehicleList(int limit, int offset) {
        // Rows are filtered on has_gps = 1, so rows with NULL or 0 in that column never appear.
        // There is no ORDER BY, so SQLite does not fix the row order across pages.
        final String _sql = "SELECT * FROM vehicle_data WHERE has_gps = 1 LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions are 1-based and follow the order of the placeholders, limit first and
        // offset second. For example, limit 20 and offset 40 return result rows 41 to 60.
        int _argIndex = 1;
        _statement.d0(_argIndex, limit);
        _argIndex = 2;
        _statement.d0(_argIndex, offset);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name rather than by position, so the order of columns in the
            // table does not matter. The names must match the stored column names exactly.
            final int _cursorIndexOfVehicleId = CursorUtil.e(_cursor, "vehicle_id");
            final int _cursorIndexOfVehicleNumber = CursorUtil.e(_cursor, "vehicle_number");
            final int _cursorIndexOfVehicleState = CursorUtil.e(_cursor, "vehicle_state");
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
            final int _cursorIndexOfVehicleIconKind = CursorUtil.e(_cursor, "vehicle_icon_kind");
            final int _cursorIndexOfVehicleIconId = CursorUtil.e(_cursor, "vehicle_icon_id");
            final int _cursorIndexOfVehicleIsCustom = CursorUtil.e(_cursor, "vehicle_is_custom");
            final int _cursorIndexOfVehicleServiceUrl = CursorUtil.e(_cursor, "vehicle_service_url");
            final int _cursorIndexOfVehicleDataExpiryTime = CursorUtil.e(_cursor, "vehicle_dataExpiryTime");
            final int _cursorIndexOfVehicleRunningUrl = CursorUtil.e(_cursor, "vehicle_running_url");
            final int _cursorIndexOfVehicleStoppedUrl = CursorUtil.e(_cursor, "vehicle_stopped_url");
            final int _cursorIndexOfVehicleDeviceOfflineUrl = CursorUtil.e(_cursor, "vehicle_device_offline_url");
            final int _cursorIndexOfVehicleIdlingUrl = CursorUtil.e(_cursor, "vehicle_idling_url");
            final int _cursorIndexOfVehicleLowGpsUrl = CursorUtil.e(_cursor, "vehicle_low_gps_url");
            final int _cursorIndexOfTaltazoId = CursorUtil.e(_cursor, "taltazo_id");
            final int _cursorIndexOfTaltazoTollName = CursorUtil.e(_cursor, "taltazo_toll_name");
            final int _cursorIndexOfTaltazoTollReaderTime = CursorUtil.e(_cursor, "taltazo_toll_reader_time");
            final int _cursorIndexOfTaltazoTollAmount = CursorUtil.e(_cursor, "taltazo_toll_amount");
            final int _cursorIndexOfManufacturerName = CursorUtil.e(_cursor, "manufacturer_name");
            final int _cursorIndexOfVehicleType = CursorUtil.e(_cursor, "vehicle_type");
            final int _cursorIndexOfModelName = CursorUtil.e(_cursor, "model_name");
            final int _cursorIndexOfLatitude = CursorUtil.e(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.e(_cursor, "longitude");
            final int _cursorIndexOfLocationReceivedTs = CursorUtil.e(_cursor, "location_received_ts");
            final int _cursorIndexOfOrientation = CursorUtil.e(_cursor, "orientation");
            final int _cursorIndexOfAddress = CursorUtil.e(_cursor, "address");
            final int _cursorIndexOfState = CursorUtil.e(_cursor, "state");
            final int _cursorIndexOfSource = CursorUtil.e(_cursor, "source");
            final int _cursorIndexOfPolygonId = CursorUtil.e(_cursor, "polygon_id");
            final int _cursorIndexOfLocSpeedValue = CursorUtil.e(_cursor, "loc_speed_value");
            final int _cursorIndexOfLocSpeedUnit = CursorUtil.e(_cursor, "loc_speed_unit");
            final int _cursorIndexOfCompanyName = CursorUtil.e(_cursor, "company_name");
            final int _cursorIndexOfCompanyId = CursorUtil.e(_cursor, "company_id");
            final int _cursorIndexOfRunningTime = CursorUtil.e(_cursor, "running_time");
            final int _cursorIndexOfStoppageTime = CursorUtil.e(_cursor, "stoppage_time");
            final int _cursorIndexOfIdlingTime = CursorUtil.e(_cursor, "idling_time");
            final int _cursorIndexOfDistValue = CursorUtil.e(_cursor, "dist_value");
            final int _cursorIndexOfDistUnit = CursorUtil.e(_cursor, "dist_unit");
            final int _cursorIndexOfLast1hRunningTime = CursorUtil.e(_cursor, "last_1h_running_time");
            final int _cursorIndexOfLast1hStoppageTime = CursorUtil.e(_cursor, "last_1h_stoppage_time");
            final int _cursorIndexOfLast1hIdlingTime = CursorUtil.e(_cursor, "last_1h_idling_time");
            final int _cursorIndexOfLast1hDistValue = CursorUtil.e(_cursor, "last_1h_dist_value");
            final int _cursorIndexOfLast1hDistUnit = CursorUtil.e(_cursor, "last_1h_dist_unit");
            // The list is presized to the row count of the cursor, which is at most the bound
            // limit.
            final List<VehicleDataModel> _result = new ArrayList<>(_cursor.getCount());
            // Each row builds one model. The column indices are looked up once above and reused
            // for every row.
            while (_cursor.moveToNext()) {
                final Long _tmpVehicleId;
                // Nullable wrapper types keep SQL NULL distinct from 0 or an empty value for every
                // optional column.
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
                // Booleans are stored as integers. NULL maps to null, 0 to false, and any other
                // value to true, so 2 also reads as true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                final Boolean _tmpIsExpired;
                if (_tmp == null) {
                    _tmpIsExpired = null;
                } else {
                    _tmpIsExpired = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasSubscription)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubscription);
                }
                final Boolean _tmpHasSubscription;
                if (_tmp_1 == null) {
                    _tmpHasSubscription = null;
                } else {
                    _tmpHasSubscription = _tmp_1 != 0;
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasGps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
                }
                final Boolean _tmpHasGps;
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
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUsesImmobilization)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfUsesImmobilization);
                }
                final Boolean _tmpUsesImmobilization;
                if (_tmp_3 == null) {
                    _tmpUsesImmobilization = null;
                } else {
                    _tmpUsesImmobilization = _tmp_3 != 0;
                }
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsMobilized)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsMobilized);
                }
                final Boolean _tmpIsMobilized;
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
                final List<Long> _tmpAssignedDrivers;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
                }
                // The converter is called even when the column is NULL and receives null in that
                // case. Whatever it returns for null becomes the assigned drivers list.
                _tmpAssignedDrivers = __longTypeConverter.fromJson(_tmp_5);
                final Integer _tmpRenewalStatus;
                if (_cursor.isNull(_cursorIndexOfRenewalStatus)) {
                    _tmpRenewalStatus = null;
                } else {
                    _tmpRenewalStatus = _cursor.getInt(_cursorIndexOfRenewalStatus);
                }
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSupportsVt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsVt);
                }
                final Boolean _tmpSupportsVt;
                if (_tmp_6 == null) {
                    _tmpSupportsVt = null;
                } else {
                    _tmpSupportsVt = _tmp_6 != 0;
                }
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsExpiring)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsExpiring);
                }
                final Boolean _tmpIsExpiring;
                if (_tmp_7 == null) {
                    _tmpIsExpiring = null;
                } else {
                    _tmpIsExpiring = _tmp_7 != 0;
                }
                final List<SensorData> _tmpSensorDataList;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
                }
                // As with assigned drivers, the JSON text, or null, goes through the converter on
                // every row.
                _tmpSensorDataList = __sensorDataListTypeConverter.fromJson(_tmp_8);
                final Long _tmpVehicleUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
                    _tmpVehicleUpdatedAt = null;
                } else {
                    _tmpVehicleUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
                }
                // Embedded objects stay null when all of their columns are null.
                final VehicleMovementStatus _tmpVehicleMovementStatus;
                // A movement status exists when status, since, or last_updated is non-null. The
                // since column feeds the timestamp argument.
                if (!(_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated))) {
                    final Integer _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
                    }
                    final Long _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfMovementStatusSince);
                    }
                    final Long _tmpLastUpdated;
                    if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                        _tmpLastUpdated = null;
                    } else {
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                    }
                    _tmpVehicleMovementStatus = new VehicleMovementStatus(_tmpStatus,_tmpTimestamp,_tmpLastUpdated);
                } else {
                    _tmpVehicleMovementStatus = null;
                }
                final VehicleIconDetail _tmpVehicleIcon;
                // vehicle_dataExpiryTime counts here, so a row whose only non-null icon column is
                // that expiry still produces an icon. All of that icon's other fields are then
                // null.
                if (!(_cursor.isNull(_cursorIndexOfVehicleIconKind) && _cursor.isNull(_cursorIndexOfVehicleIconId) && _cursor.isNull(_cursorIndexOfVehicleIsCustom) && _cursor.isNull(_cursorIndexOfVehicleServiceUrl) && _cursor.isNull(_cursorIndexOfVehicleDataExpiryTime) && _cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl))) {
                    final String _tmpVehicleIconKind;
                    if (_cursor.isNull(_cursorIndexOfVehicleIconKind)) {
                        _tmpVehicleIconKind = null;
                    } else {
                        _tmpVehicleIconKind = _cursor.getString(_cursorIndexOfVehicleIconKind);
                    }
                    final Integer _tmpVehicleIconId;
                    if (_cursor.isNull(_cursorIndexOfVehicleIconId)) {
                        _tmpVehicleIconId = null;
                    } else {
                        _tmpVehicleIconId = _cursor.getInt(_cursorIndexOfVehicleIconId);
                    }
                    final boolean _tmpIsCustom;
                    // This flag is read as a primitive with no null check, unlike the fields
                    // around it. The icon is built once any one of its ten columns is non-null, so
                    // vehicle_is_custom can still be NULL at this point and is then read through
                    // getInt.
                    _tmpIsCustom = _cursor.getInt(_cursorIndexOfVehicleIsCustom) != 0;
                    final String _tmpServiceUrl;
                    if (_cursor.isNull(_cursorIndexOfVehicleServiceUrl)) {
                        _tmpServiceUrl = null;
                    } else {
                        _tmpServiceUrl = _cursor.getString(_cursorIndexOfVehicleServiceUrl);
                    }
                    final MovementStatusIcon _tmpCustomMovementStatusIcon;
                    // Only the five status URL columns decide this inner object. An icon with just
                    // a kind or id set gets a null custom movement status icon.
                    if (!(_cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl))) {
                        _tmpCustomMovementStatusIcon = new MovementStatusIcon();
                        final String _tmpRunning;
                        if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl)) {
                            _tmpRunning = null;
                        } else {
                            _tmpRunning = _cursor.getString(_cursorIndexOfVehicleRunningUrl);
                        }
                        _tmpCustomMovementStatusIcon.setRunning(_tmpRunning);
                        final String _tmpStopped;
                        if (_cursor.isNull(_cursorIndexOfVehicleStoppedUrl)) {
                            _tmpStopped = null;
                        } else {
                            _tmpStopped = _cursor.getString(_cursorIndexOfVehicleStoppedUrl);
                        }
                        _tmpCustomMovementStatusIcon.setStopped(_tmpStopped);
                        final String _tmpDeviceOffline;
                        if (_cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl)) {
                            _tmpDeviceOffline = null;
                        } else {
                            _tmpDeviceOffline = _cursor.getString(_cursorIndexOfVehicleDeviceOfflineUrl);
                        }
                        _tmpCustomMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
                        final String _tmpIdle;
                        if (_cursor.isNull(_cursorIndexOfVehicleIdlingUrl)) {
                            _tmpIdle = null;
                        } else {
                            _tmpIdle = _cursor.getString(_cursorIndexOfVehicleIdlingUrl);
                        }
                        _tmpCustomMovementStatusIcon.setIdle(_tmpIdle);
                        final String _tmpLowGps;
                        if (_cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
                            _tmpLowGps = null;
                        } else {
                            _tmpLowGps = _cursor.getString(_cursorIndexOfVehicleLowGpsUrl);
                        }
                        _tmpCustomMovementStatusIcon.setLowGps(_tmpLowGps);
                    } else {
                        _tmpCustomMovementStatusIcon = null;
                    }
                    _tmpVehicleIcon = new VehicleIconDetail(_tmpVehicleIconKind,_tmpVehicleIconId,_tmpIsCustom,_tmpServiceUrl,_tmpCustomMovementStatusIcon);
                    final long _tmpDataExpiryTime;
                    // This value is also a primitive read with no null check. It comes from
                    // vehicle_dataExpiryTime, which counts toward the icon null test above but is
                    // not a constructor argument. It is set after construction.
                    _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfVehicleDataExpiryTime);
                    _tmpVehicleIcon.setDataExpiryTime(_tmpDataExpiryTime);
                } else {
                    _tmpVehicleIcon = null;
                }
                final TaltazoTransactionDetail _tmpTaltazoTxnDetails;
                // The TaltaZo detail exists if its id or any toll column is non-null.
                if (!(_cursor.isNull(_cursorIndexOfTaltazoId) && _cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount))) {
                    final Integer _tmpFt_id;
                    if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
                        _tmpFt_id = null;
                    } else {
                        _tmpFt_id = _cursor.getInt(_cursorIndexOfTaltazoId);
                    }
                    final TaltazoTransaction _tmpTaltazo_transaction;
                    // The transaction's null test leaves out taltazo_id. If taltazo_id is set and
                    // the three toll columns are all NULL, the detail carries its id and a null
                    // transaction.
                    if (!(_cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount))) {
                        final String _tmpTollName;
                        if (_cursor.isNull(_cursorIndexOfTaltazoTollName)) {
                            _tmpTollName = null;
                        } else {
                            _tmpTollName = _cursor.getString(_cursorIndexOfTaltazoTollName);
                        }
                        final Long _tmpTimestamp_1;
                        if (_cursor.isNull(_cursorIndexOfTaltazoTollReaderTime)) {
                            _tmpTimestamp_1 = null;
                        } else {
                            _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTaltazoTollReaderTime);
                        }
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfTaltazoTollAmount);
                        }
                        _tmpTaltazo_transaction = new TaltazoTransaction(_tmpTollName,_tmpTimestamp_1,_tmpAmount);
                    } else {
                        _tmpTaltazo_transaction = null;
                    }
                    _tmpTaltazoTxnDetails = new TaltazoTransactionDetail(_tmpFt_id,_tmpTaltazo_transaction);
                } else {
                    _tmpTaltazoTxnDetails = null;
                }
                final VehicleMake _tmpVehicleMakeDetails;
                // The make details come from the manufacturer, type and model columns. They are
                // separate from the plain vehicle_make string read earlier.
                if (!(_cursor.isNull(_cursorIndexOfManufacturerName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName))) {
                    _tmpVehicleMakeDetails = new VehicleMake();
                    final String _tmpManufactureName;
                    if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
                        _tmpManufactureName = null;
                    } else {
                        _tmpManufactureName = _cursor.getString(_cursorIndexOfManufacturerName);
                    }
                    _tmpVehicleMakeDetails.setManufactureName(_tmpManufactureName);
                    final String _tmpVehicleType;
                    if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                        _tmpVehicleType = null;
                    } else {
                        _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
                    }
                    _tmpVehicleMakeDetails.setVehicleType(_tmpVehicleType);
                    final String _tmpModelName;
                    if (_cursor.isNull(_cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                    }
                    _tmpVehicleMakeDetails.setModelName(_tmpModelName);
                } else {
                    _tmpVehicleMakeDetails = null;
                }
                final Location _tmpLocation;
                // A Location exists if any of its ten columns is non-null, including the address
                // and speed columns nested inside it.
                if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit))) {
                    final VehicleAddress _tmpLocAddress;
                    // The address is tested on its own four columns. A Location built only from
                    // coordinates or speed gets a null address.
                    if (!(_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId))) {
                        final String _tmpVehicleAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpVehicleAddress = null;
                        } else {
                            _tmpVehicleAddress = _cursor.getString(_cursorIndexOfAddress);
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
                        _tmpLocAddress = new VehicleAddress(_tmpVehicleAddress,_tmpState,_tmpSource,_tmpPolygonId);
                    } else {
                        _tmpLocAddress = null;
                    }
                    final UnitModel _tmpLocSpeed;
                    // The speed value and unit are tested as a pair. Both NULL gives a null speed,
                    // and one present gives a UnitModel whose other half is null.
                    if (!(_cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit))) {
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
                        _tmpLocSpeed = new UnitModel(_tmpValue,_tmpUnit);
                    } else {
                        _tmpLocSpeed = null;
                    }
                    // Address and speed are built before the Location so they can be attached once
                    // its own fields are set.
                    _tmpLocation = new Location();
                    final String _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        // Latitude and longitude are stored and read as strings, not numbers.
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
                    if (_cursor.isNull(_cursorIndexOfLocationReceivedTs)) {
                        _tmpReceivedTs = null;
                    } else {
                        _tmpReceivedTs = _cursor.getLong(_cursorIndexOfLocationReceivedTs);
                    }
                    _tmpLocation.setReceivedTs(_tmpReceivedTs);
                    final float _tmpOrientation;
                    // Orientation is read as a primitive float without a null check, even though
                    // it is one of the columns that decides whether the Location exists. A row
                    // with only an address still reaches this read.
                    _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
                    _tmpLocation.setOrientation(_tmpOrientation);
                    // The address is assigned directly to the field, while the other parts go
                    // through setters.
                    _tmpLocation.address = _tmpLocAddress;
                    _tmpLocation.setSpeed(_tmpLocSpeed);
                } else {
                    _tmpLocation = null;
                }
                final Company _tmpParentCompany;
                // A company exists if either its name or its id is non-null.
                if (!(_cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfCompanyId))) {
                    _tmpParentCompany = new Company();
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfCompanyName);
                    }
                    _tmpParentCompany.setName(_tmpName);
                    final Integer _tmpId;
                    if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfCompanyId);
                    }
                    _tmpParentCompany.setId(_tmpId);
                } else {
                    _tmpParentCompany = null;
                }
                final TodayReport _tmpReport;
                // The report exists if any of its five columns is non-null. Its times stay
                // nullable Longs, so a partly filled report keeps NULLs rather than zeros.
                if (!(_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit))) {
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
                    // Distance follows the same pair rule as speed. A report holding only times
                    // has a null distance.
                    if (!(_cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit))) {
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
                    } else {
                        _tmpDistance = null;
                    }
                    _tmpReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpDistance);
                } else {
                    _tmpReport = null;
                }
                final VehicleStats _tmpVehicleStats;
                // Only the last_1h_* columns decide the stats object. The today report columns
                // above are independent of it.
                if (!(_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit))) {
                    final TodayReport _tmpLast1HourStats;
                    // This check repeats the outer one exactly, so it always passes here. A
                    // VehicleStats built by this method therefore never holds a null last-hour
                    // report.
                    if (!(_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit))) {
                        final Long _tmpRunningTime_1;
                        if (_cursor.isNull(_cursorIndexOfLast1hRunningTime)) {
                            _tmpRunningTime_1 = null;
                        } else {
                            _tmpRunningTime_1 = _cursor.getLong(_cursorIndexOfLast1hRunningTime);
                        }
                        final Long _tmpStoppageTime_1;
                        if (_cursor.isNull(_cursorIndexOfLast1hStoppageTime)) {
                            _tmpStoppageTime_1 = null;
                        } else {
                            _tmpStoppageTime_1 = _cursor.getLong(_cursorIndexOfLast1hStoppageTime);
                        }
                        final Long _tmpIdlingTime_1;
                        if (_cursor.isNull(_cursorIndexOfLast1hIdlingTime)) {
                            _tmpIdlingTime_1 = null;
                        } else {
                            _tmpIdlingTime_1 = _cursor.getLong(_cursorIndexOfLast1hIdlingTime);
                        }
                        final UnitModel _tmpDistance_1;
                        if (!(_cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit))) {
                            final Double _tmpValue_2;
                            if (_cursor.isNull(_cursorIndexOfLast1hDistValue)) {
                                _tmpValue_2 = null;
                            } else {
                                _tmpValue_2 = _cursor.getDouble(_cursorIndexOfLast1hDistValue);
                            }
                            final String _tmpUnit_2;
                            if (_cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
                                _tmpUnit_2 = null;
                            } else {
                                _tmpUnit_2 = _cursor.getString(_cursorIndexOfLast1hDistUnit);
                            }
                            _tmpDistance_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
                        } else {
                            _tmpDistance_1 = null;
                        }
                        _tmpLast1HourStats = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpDistance_1);
                    } else {
                        _tmpLast1HourStats = null;
                    }
                    // The stats wrapper holds only the last-hour report.
                    _tmpVehicleStats = new VehicleStats(_tmpLast1HourStats);
                } else {
                    _tmpVehicleStats = null;
                }
                VehicleDataModel _item;
                // Arguments are positional and must match the constructor order. Several
                // neighbours share a type, such as the Boolean flags and the Long timestamps, so a
                // swap would still compile.
                _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpVehicleMovementStatus,_tmpVehicleIcon,_tmpTaltazoTxnDetails,_tmpDtcFaultCount,_tmpVehicleMakeDetails,_tmpVehicleMake,_tmpLocation,_tmpParentCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpVehicleStats,_tmpSensorDataList,_tmpVehicleUpdatedAt);
                final long _tmpDataExpiryTime_1;
                // This is the top-level dataExpiryTime column, separate from the prefixed
                // vehicle_dataExpiryTime that belongs to the icon. It is read as a primitive long
                // with no null check and set after the constructor, because the constructor does
                // not take it.
                _tmpDataExpiryTime_1 = _cursor.getLong(_cursorIndexOfDataExpiryTime);
                _item.setDataExpiryTime(_tmpDataExpiryTime_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

}
