package com.ixlevio.landing.vehiclefragment.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevio.taltazo.model.TaltazoTransaction;
import com.ixlevio.taltazo.model.TaltazoTransactionDetail;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.MovementStatusIcon;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import converters.LongListConverter;
import converters.SensorDataListConverter;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.ixlevio.sensor.model.SensorData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VehiclesDao_Impl implements VehiclesDao {
  /**
   * Converts the driver id list to and from JSON text for the assigned_drivers column. One
   * instance is shared by the insert and update adapters.
   */
  private final LongListConverter __longTypeConverter = new LongListConverter();

  private final SensorDataListConverter __sensorDataListTypeConverter = new SensorDataListConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleDataModel> __insertionAdapterOfVehicleDataModel;

  private final EntityDeletionOrUpdateAdapter<VehicleDataModel> __deletionAdapterOfVehicleDataModel;

  private final EntityDeletionOrUpdateAdapter<VehicleDataModel> __updateAdapterOfVehicleDataModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleMovementStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIfVehicleIsExpiring;

  /**
   * Each adapter and statement is built once, against the given database, and reused for every
   * call on this DAO.
   */
  public VehiclesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a whole VehicleDataModel as one flat row. The nested objects (movement status, icon,
    // taltazo, make, location, duty company, today's report, last-hour stats) are spread across
    // fixed column ranges. A null nested object binds NULL to every column in its range, so a
    // later read sees all of them as absent.
    this.__insertionAdapterOfVehicleDataModel = new EntityInsertionAdapter<VehicleDataModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, VehicleDataModel model) {
        // Index 1 is vehicle_id, the key that the delete and update statements also match on. With
        // a null id the key column is bound as NULL.
        if (model.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, model.getId());
        }
        if (model.getNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, model.getNumber());
        }
        if (model.getState() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, model.getState().intValue());
        }
        // SQLite has no boolean type, so each nullable Boolean is stored as 1, 0 or NULL. NULL
        // keeps "unknown" distinct from false. For example, TRUE is stored as 1, FALSE as 0 and
        // null as NULL.
        Boolean expired = model.isExpired();
        // isExpiringValue starts as null and is only set near index 18, so a null isExpiring binds
        // NULL there.
        Integer isExpiringValue = null;
        Integer isExpiredValue;
        if (expired == null) {
          isExpiredValue = null;
        } else {
          isExpiredValue = model.isExpired().booleanValue() ? 1 : 0;
        }
        if (isExpiredValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, isExpiredValue.intValue());
        }
        Integer hasSubscriptionValue;
        if (model.getHasSubscription() == null) {
          hasSubscriptionValue = null;
        } else {
          hasSubscriptionValue = model.getHasSubscription().booleanValue() ? 1 : 0;
        }
        if (hasSubscriptionValue == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, hasSubscriptionValue.intValue());
        }
        Integer gpsInstalledValue;
        if (model.isGpsInstalled() == null) {
          gpsInstalledValue = null;
        } else {
          gpsInstalledValue = model.isGpsInstalled().booleanValue() ? 1 : 0;
        }
        if (gpsInstalledValue == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, gpsInstalledValue.intValue());
        }
        if (model.getVehiclePermissions() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, model.getVehiclePermissions());
        }
        if (model.getEvvelinType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, model.getEvvelinType());
        }
        if (model.getDtcFaultCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, model.getDtcFaultCount().intValue());
        }
        if (model.getVehicleMakeString() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, model.getVehicleMakeString());
        }
        Integer usesImmobilizationValue;
        if (model.isUsesImmobilization() == null) {
          usesImmobilizationValue = null;
        } else {
          usesImmobilizationValue = model.isUsesImmobilization().booleanValue() ? 1 : 0;
        }
        if (usesImmobilizationValue == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, usesImmobilizationValue.intValue());
        }
        Integer mobilizedValue;
        if (model.isMobilized() == null) {
          mobilizedValue = null;
        } else {
          mobilizedValue = model.isMobilized().booleanValue() ? 1 : 0;
        }
        if (mobilizedValue == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, mobilizedValue.intValue());
        }
        if (model.getMobilizationRequestStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, model.getMobilizationRequestStatus().intValue());
        }
        if (model.getExpiresAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, model.getExpiresAt());
        }
        // The driver id list is stored as a single text column through the converter. A null
        // result from the converter becomes NULL in the column.
        String driverIdListJson = VehiclesDao_Impl.this.__longTypeConverter.toJson(model.getDriverIdList());
        if (driverIdListJson == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, driverIdListJson);
        }
        if (model.getRenewalStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, model.getRenewalStatus().intValue());
        }
        Integer vtSupportedValue;
        if (model.isVtSupported() == null) {
          vtSupportedValue = null;
        } else {
          vtSupportedValue = model.isVtSupported().booleanValue() ? 1 : 0;
        }
        if (vtSupportedValue == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, vtSupportedValue.intValue());
        }
        // When isExpiring is null, isExpiringValue keeps the null it was given at declaration, and
        // index 18 is bound as NULL.
        if (model.isExpiring() != null) {
          isExpiringValue = model.isExpiring().booleanValue() ? 1 : 0;
        }
        if (isExpiringValue == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, isExpiringValue.intValue());
        }
        // The sensor data list is serialised to a single text column in the same way as the driver
        // id list.
        String sensorDataListJson = VehiclesDao_Impl.this.__sensorDataListTypeConverter.toJson(model.getSensorDataList());
        if (sensorDataListJson == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, sensorDataListJson);
        }
        if (model.getVehicleUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, model.getVehicleUpdatedAt());
        }
        // dataExpiryTime is bound with no null check, so it is read as a primitive and the column
        // always receives a number.
        statement.bindLong(21, model.getDataExpiryTime());
        // Indices 22 to 24 hold the movement status. A null VehicleMovementStatus clears all three
        // columns.
        VehicleMovementStatus vehicleMovementStatus = model.getVehicleMovementStatus();
        if (vehicleMovementStatus != null) {
          if (vehicleMovementStatus.getMovementStatus() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, vehicleMovementStatus.getMovementStatus().intValue());
          }
          if (vehicleMovementStatus.getMovementSince() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, vehicleMovementStatus.getMovementSince());
          }
          if (vehicleMovementStatus.getLastUpdatedAt() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, vehicleMovementStatus.getLastUpdatedAt());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Indices 25 to 34 belong to the icon, and 30 to 34 are the nested MovementStatusIcon
        // URLs. A null icon clears the whole range of ten columns, including the nested ones.
        VehicleIconDetail vehicleIcon = model.getVehicleIcon();
        if (vehicleIcon != null) {
          if (vehicleIcon.getIconKind() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, vehicleIcon.getIconKind());
          }
          if (vehicleIcon.getVehicleIconId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, vehicleIcon.getVehicleIconId().intValue());
          }
          // isCustom is a primitive boolean, so it is stored as 1 or 0 when an icon exists. It is
          // NULL only when the icon itself is null.
          statement.bindLong(27, (long) (vehicleIcon.isCustom() ? 1 : 0));
          if (vehicleIcon.getServiceUrl() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, vehicleIcon.getServiceUrl());
          }
          // The icon's dataExpiryTime is bound with no null check, in the same way as the
          // row-level expiry at index 21.
          statement.bindLong(29, vehicleIcon.getDataExpiryTime());
          // A null MovementStatusIcon clears only indices 30 to 34. The icon fields in 25 to 29
          // keep their values.
          MovementStatusIcon movementStatusIcon = vehicleIcon.getMovementStatusIcon();
          if (movementStatusIcon != null) {
            if (movementStatusIcon.getRunning() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, movementStatusIcon.getRunning());
            }
            if (movementStatusIcon.getStopped() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, movementStatusIcon.getStopped());
            }
            if (movementStatusIcon.getDeviceOffline() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, movementStatusIcon.getDeviceOffline());
            }
            if (movementStatusIcon.getIdle() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, movementStatusIcon.getIdle());
            }
            if (movementStatusIcon.getLowGps() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, movementStatusIcon.getLowGps());
            }
          } else {
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          // With no icon, both the icon's own columns and the nested status-icon columns are
          // cleared, so none of indices 25 to 34 is left unbound.
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        // Indices 35 to 38 come from the last taltazo transaction. Index 35 comes from the detail,
        // and 36 to 38 come from its nested transaction info.
        TaltazoTransactionDetail lastTaltazoTransaction = model.getLastTaltazoTransaction();
        if (lastTaltazoTransaction != null) {
          if (lastTaltazoTransaction.getTaltazoId() == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, lastTaltazoTransaction.getTaltazoId().intValue());
          }
          TaltazoTransaction lastTransactionInfo = lastTaltazoTransaction.getLastTransactionInfo();
          if (lastTransactionInfo != null) {
            if (lastTransactionInfo.getTollName() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, lastTransactionInfo.getTollName());
            }
            if (lastTransactionInfo.getTollReaderTime() == null) {
              statement.bindNull(37);
            } else {
              statement.bindLong(37, lastTransactionInfo.getTollReaderTime());
            }
            if (lastTransactionInfo.getAmount() == null) {
              statement.bindNull(38);
            } else {
              // The toll amount is stored as a floating-point REAL column.
              statement.bindDouble(38, lastTransactionInfo.getAmount());
            }
          } else {
            // A missing transaction info clears only the toll columns 36 to 38. The taltazo id at
            // 35 stays as it was bound.
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // Indices 39 to 41 hold the make's manufacturer, type and model. They are separate from
        // the plain string at index 10.
        VehicleMake vehicleMake = model.getVehicleMake();
        if (vehicleMake != null) {
          if (vehicleMake.getManufactureName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, vehicleMake.getManufactureName());
          }
          if (vehicleMake.getVehicleType() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, vehicleMake.getVehicleType());
          }
          if (vehicleMake.getModelName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, vehicleMake.getModelName());
          }
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Indices 42 to 51 come from the location. Indices 46 to 49 are its address and 50 to 51
        // are its speed. A null location clears all ten columns.
        Location location = model.getLocation();
        if (location != null) {
          if (location.getLatitude() == null) {
            statement.bindNull(42);
          } else {
            // Latitude and longitude are bound as text, not as numbers.
            statement.bindString(42, location.getLatitude());
          }
          if (location.getLongitude() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, location.getLongitude());
          }
          if (location.getReceivedTs() == null) {
            statement.bindNull(44);
          } else {
            statement.bindLong(44, location.getReceivedTs());
          }
          // Orientation is bound with no null check. It is NULL only when the whole location is
          // null.
          statement.bindDouble(45, location.getOrientation());
          // The address is read through the field directly rather than through a getter.
          VehicleAddress address = location.address;
          if (address != null) {
            if (address.getAddress() == null) {
              statement.bindNull(46);
            } else {
              statement.bindString(46, address.getAddress());
            }
            if (address.getState() == null) {
              statement.bindNull(47);
            } else {
              statement.bindString(47, address.getState());
            }
            if (address.getSourceAddress() == null) {
              statement.bindNull(48);
            } else {
              statement.bindString(48, address.getSourceAddress());
            }
            if (address.getPolygonId() == null) {
              statement.bindNull(49);
            } else {
              statement.bindLong(49, address.getPolygonId());
            }
          } else {
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
          }
          // Speed is stored as a value/unit pair. For example, 42.5 and a unit string go to
          // indices 50 and 51, and a null speed clears both.
          UnitModel speed = location.getSpeed();
          if (speed != null) {
            if (speed.getValue() == null) {
              statement.bindNull(50);
            } else {
              statement.bindDouble(50, speed.getValue());
            }
            if (speed.getUnit() == null) {
              statement.bindNull(51);
            } else {
              statement.bindString(51, speed.getUnit());
            }
          } else {
            statement.bindNull(50);
            statement.bindNull(51);
          }
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
        }
        // Indices 52 and 53 hold the active duty's company name and id.
        Company activeDuty = model.getActiveDuty();
        if (activeDuty != null) {
          if (activeDuty.getName() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, activeDuty.getName());
          }
          if (activeDuty.getId() == null) {
            statement.bindNull(53);
          } else {
            statement.bindLong(53, activeDuty.getId().intValue());
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
        }
        // Indices 54 to 58 hold today's report: running, stoppage and idling times, then the
        // distance value and unit.
        TodayReport todayReport = model.getTodayReport();
        if (todayReport != null) {
          if (todayReport.getRunningTime() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, todayReport.getRunningTime());
          }
          if (todayReport.getStoppageTime() == null) {
            statement.bindNull(55);
          } else {
            statement.bindLong(55, todayReport.getStoppageTime());
          }
          if (todayReport.getIdlingTime() == null) {
            statement.bindNull(56);
          } else {
            statement.bindLong(56, todayReport.getIdlingTime());
          }
          UnitModel distance = todayReport.getDistance();
          if (distance != null) {
            if (distance.getValue() == null) {
              statement.bindNull(57);
            } else {
              statement.bindDouble(57, distance.getValue());
            }
            if (distance.getUnit() == null) {
              statement.bindNull(58);
            } else {
              statement.bindString(58, distance.getUnit());
            }
          } else {
            statement.bindNull(57);
            statement.bindNull(58);
          }
        } else {
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
        }
        // Indices 59 to 63 reuse the TodayReport layout for the last-hour report inside
        // VehicleStats. A null VehicleStats and a null last-hour report both clear all five
        // columns.
        VehicleStats vehicleStats = model.getVehicleStats();
        if (vehicleStats != null) {
          TodayReport lastOneHourReport = vehicleStats.getLastOneHourReport();
          if (lastOneHourReport != null) {
            if (lastOneHourReport.getRunningTime() == null) {
              statement.bindNull(59);
            } else {
              statement.bindLong(59, lastOneHourReport.getRunningTime());
            }
            if (lastOneHourReport.getStoppageTime() == null) {
              statement.bindNull(60);
            } else {
              statement.bindLong(60, lastOneHourReport.getStoppageTime());
            }
            if (lastOneHourReport.getIdlingTime() == null) {
              statement.bindNull(61);
            } else {
              statement.bindLong(61, lastOneHourReport.getIdlingTime());
            }
            UnitModel distance = lastOneHourReport.getDistance();
            if (distance != null) {
              if (distance.getValue() == null) {
                statement.bindNull(62);
              } else {
                statement.bindDouble(62, distance.getValue());
              }
              if (distance.getUnit() == null) {
                statement.bindNull(63);
              } else {
                statement.bindString(63, distance.getUnit());
              }
            } else {
              statement.bindNull(62);
              statement.bindNull(63);
            }
          } else {
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
          }
        } else {
          // This is the last binding of the insert. Every index from 1 to 63 has now been bound on
          // every path, which the 63 placeholders of the INSERT require.
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose vehicle_id already exists is deleted and reinserted.
        // Any column left out of this list would therefore come back as its default rather than
        // keeping its old value. The column order here defines the bind indices 1 to 63 used
        // above.
        return "INSERT OR REPLACE INTO `vehicle_data` (`vehicle_id`,`vehicle_number`,`vehicle_state`,`is_expired`,`has_subscription`,`has_gps`,`vehicle_permission_code`,`evvelin_type`,`dtc_fault_count`,`vehicle_make`,`uses_immobilization`,`is_mobilized`,`mobilization_request_status`,`vehicle_expiry_ts`,`assigned_drivers`,`renewal_status`,`supports_vt`,`is_expiring`,`sensor_data_list`,`vehicle_updated_at`,`dataExpiryTime`,`movement_status`,`movement_status_since`,`last_updated`,`vehicle_icon_kind`,`vehicle_icon_id`,`vehicle_is_custom`,`vehicle_service_url`,`vehicle_dataExpiryTime`,`vehicle_running_url`,`vehicle_stopped_url`,`vehicle_device_offline_url`,`vehicle_idling_url`,`vehicle_low_gps_url`,`taltazo_id`,`taltazo_toll_name`,`taltazo_toll_reader_time`,`taltazo_toll_amount`,`manufacturer_name`,`vehicle_type`,`model_name`,`latitude`,`longitude`,`location_received_ts`,`orientation`,`address`,`state`,`source`,`polygon_id`,`loc_speed_value`,`loc_speed_unit`,`company_name`,`company_id`,`running_time`,`stoppage_time`,`idling_time`,`dist_value`,`dist_unit`,`last_1h_running_time`,`last_1h_stoppage_time`,`last_1h_idling_time`,`last_1h_dist_value`,`last_1h_dist_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes by primary key only, so the other fields of the model are ignored. A model with a
    // null id binds NULL, and "= NULL" matches no row in SQL.
    this.__deletionAdapterOfVehicleDataModel = new EntityDeletionOrUpdateAdapter<VehicleDataModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, VehicleDataModel model) {
        if (model.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, model.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `vehicle_data` WHERE `vehicle_id` = ?";
      }
    };
    // The update binding repeats the insert's index layout for 1 to 63 and then adds the key at
    // 64. A change to the column mapping has to be made in both adapters.
    this.__updateAdapterOfVehicleDataModel = new EntityDeletionOrUpdateAdapter<VehicleDataModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, VehicleDataModel model) {
        if (model.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, model.getId());
        }
        if (model.getNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, model.getNumber());
        }
        if (model.getState() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, model.getState().intValue());
        }
        Boolean expired = model.isExpired();
        // isExpiringValue behaves here exactly as in the insert binding. It stays null unless
        // isExpiring is non-null.
        Integer isExpiringValue = null;
        Integer isExpiredValue;
        if (expired == null) {
          isExpiredValue = null;
        } else {
          isExpiredValue = model.isExpired().booleanValue() ? 1 : 0;
        }
        if (isExpiredValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, isExpiredValue.intValue());
        }
        Integer hasSubscriptionValue;
        if (model.getHasSubscription() == null) {
          hasSubscriptionValue = null;
        } else {
          hasSubscriptionValue = model.getHasSubscription().booleanValue() ? 1 : 0;
        }
        if (hasSubscriptionValue == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, hasSubscriptionValue.intValue());
        }
        Integer gpsInstalledValue;
        if (model.isGpsInstalled() == null) {
          gpsInstalledValue = null;
        } else {
          gpsInstalledValue = model.isGpsInstalled().booleanValue() ? 1 : 0;
        }
        if (gpsInstalledValue == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, gpsInstalledValue.intValue());
        }
        if (model.getVehiclePermissions() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, model.getVehiclePermissions());
        }
        if (model.getEvvelinType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, model.getEvvelinType());
        }
        if (model.getDtcFaultCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, model.getDtcFaultCount().intValue());
        }
        if (model.getVehicleMakeString() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, model.getVehicleMakeString());
        }
        Integer usesImmobilizationValue;
        if (model.isUsesImmobilization() == null) {
          usesImmobilizationValue = null;
        } else {
          usesImmobilizationValue = model.isUsesImmobilization().booleanValue() ? 1 : 0;
        }
        if (usesImmobilizationValue == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, usesImmobilizationValue.intValue());
        }
        Integer mobilizedValue;
        if (model.isMobilized() == null) {
          mobilizedValue = null;
        } else {
          mobilizedValue = model.isMobilized().booleanValue() ? 1 : 0;
        }
        if (mobilizedValue == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, mobilizedValue.intValue());
        }
        if (model.getMobilizationRequestStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, model.getMobilizationRequestStatus().intValue());
        }
        if (model.getExpiresAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, model.getExpiresAt());
        }
        String driverIdListJson = VehiclesDao_Impl.this.__longTypeConverter.toJson(model.getDriverIdList());
        if (driverIdListJson == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, driverIdListJson);
        }
        if (model.getRenewalStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, model.getRenewalStatus().intValue());
        }
        Integer vtSupportedValue;
        if (model.isVtSupported() == null) {
          vtSupportedValue = null;
        } else {
          vtSupportedValue = model.isVtSupported().booleanValue() ? 1 : 0;
        }
        if (vtSupportedValue == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, vtSupportedValue.intValue());
        }
        if (model.isExpiring() != null) {
          isExpiringValue = model.isExpiring().booleanValue() ? 1 : 0;
        }
        if (isExpiringValue == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, isExpiringValue.intValue());
        }
        String sensorDataListJson = VehiclesDao_Impl.this.__sensorDataListTypeConverter.toJson(model.getSensorDataList());
        if (sensorDataListJson == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, sensorDataListJson);
        }
        if (model.getVehicleUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, model.getVehicleUpdatedAt());
        }
        statement.bindLong(21, model.getDataExpiryTime());
        VehicleMovementStatus vehicleMovementStatus = model.getVehicleMovementStatus();
        if (vehicleMovementStatus != null) {
          if (vehicleMovementStatus.getMovementStatus() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, vehicleMovementStatus.getMovementStatus().intValue());
          }
          if (vehicleMovementStatus.getMovementSince() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, vehicleMovementStatus.getMovementSince());
          }
          if (vehicleMovementStatus.getLastUpdatedAt() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, vehicleMovementStatus.getLastUpdatedAt());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        VehicleIconDetail vehicleIcon = model.getVehicleIcon();
        if (vehicleIcon != null) {
          if (vehicleIcon.getIconKind() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, vehicleIcon.getIconKind());
          }
          if (vehicleIcon.getVehicleIconId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, vehicleIcon.getVehicleIconId().intValue());
          }
          statement.bindLong(27, (long) (vehicleIcon.isCustom() ? 1 : 0));
          if (vehicleIcon.getServiceUrl() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, vehicleIcon.getServiceUrl());
          }
          statement.bindLong(29, vehicleIcon.getDataExpiryTime());
          MovementStatusIcon movementStatusIcon = vehicleIcon.getMovementStatusIcon();
          if (movementStatusIcon != null) {
            if (movementStatusIcon.getRunning() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, movementStatusIcon.getRunning());
            }
            if (movementStatusIcon.getStopped() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, movementStatusIcon.getStopped());
            }
            if (movementStatusIcon.getDeviceOffline() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, movementStatusIcon.getDeviceOffline());
            }
            if (movementStatusIcon.getIdle() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, movementStatusIcon.getIdle());
            }
            if (movementStatusIcon.getLowGps() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, movementStatusIcon.getLowGps());
            }
          } else {
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
        TaltazoTransactionDetail lastTaltazoTransaction = model.getLastTaltazoTransaction();
        if (lastTaltazoTransaction != null) {
          if (lastTaltazoTransaction.getTaltazoId() == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, lastTaltazoTransaction.getTaltazoId().intValue());
          }
          TaltazoTransaction lastTransactionInfo = lastTaltazoTransaction.getLastTransactionInfo();
          if (lastTransactionInfo != null) {
            if (lastTransactionInfo.getTollName() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, lastTransactionInfo.getTollName());
            }
            if (lastTransactionInfo.getTollReaderTime() == null) {
              statement.bindNull(37);
            } else {
              statement.bindLong(37, lastTransactionInfo.getTollReaderTime());
            }
            if (lastTransactionInfo.getAmount() == null) {
              statement.bindNull(38);
            } else {
              statement.bindDouble(38, lastTransactionInfo.getAmount());
            }
          } else {
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        VehicleMake vehicleMake = model.getVehicleMake();
        if (vehicleMake != null) {
          if (vehicleMake.getManufactureName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, vehicleMake.getManufactureName());
          }
          if (vehicleMake.getVehicleType() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, vehicleMake.getVehicleType());
          }
          if (vehicleMake.getModelName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, vehicleMake.getModelName());
          }
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        Location location = model.getLocation();
        if (location != null) {
          if (location.getLatitude() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, location.getLatitude());
          }
          if (location.getLongitude() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, location.getLongitude());
          }
          if (location.getReceivedTs() == null) {
            statement.bindNull(44);
          } else {
            statement.bindLong(44, location.getReceivedTs());
          }
          statement.bindDouble(45, location.getOrientation());
          VehicleAddress address = location.address;
          if (address != null) {
            if (address.getAddress() == null) {
              statement.bindNull(46);
            } else {
              statement.bindString(46, address.getAddress());
            }
            if (address.getState() == null) {
              statement.bindNull(47);
            } else {
              statement.bindString(47, address.getState());
            }
            if (address.getSourceAddress() == null) {
              statement.bindNull(48);
            } else {
              statement.bindString(48, address.getSourceAddress());
            }
            if (address.getPolygonId() == null) {
              statement.bindNull(49);
            } else {
              statement.bindLong(49, address.getPolygonId());
            }
          } else {
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
          }
          UnitModel speed = location.getSpeed();
          if (speed != null) {
            if (speed.getValue() == null) {
              statement.bindNull(50);
            } else {
              statement.bindDouble(50, speed.getValue());
            }
            if (speed.getUnit() == null) {
              statement.bindNull(51);
            } else {
              statement.bindString(51, speed.getUnit());
            }
          } else {
            statement.bindNull(50);
            statement.bindNull(51);
          }
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
        }
        Company activeDuty = model.getActiveDuty();
        if (activeDuty != null) {
          if (activeDuty.getName() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, activeDuty.getName());
          }
          if (activeDuty.getId() == null) {
            statement.bindNull(53);
          } else {
            statement.bindLong(53, activeDuty.getId().intValue());
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
        }
        TodayReport todayReport = model.getTodayReport();
        if (todayReport != null) {
          if (todayReport.getRunningTime() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, todayReport.getRunningTime());
          }
          if (todayReport.getStoppageTime() == null) {
            statement.bindNull(55);
          } else {
            statement.bindLong(55, todayReport.getStoppageTime());
          }
          if (todayReport.getIdlingTime() == null) {
            statement.bindNull(56);
          } else {
            statement.bindLong(56, todayReport.getIdlingTime());
          }
          UnitModel distance = todayReport.getDistance();
          if (distance != null) {
            if (distance.getValue() == null) {
              statement.bindNull(57);
            } else {
              statement.bindDouble(57, distance.getValue());
            }
            if (distance.getUnit() == null) {
              statement.bindNull(58);
            } else {
              statement.bindString(58, distance.getUnit());
            }
          } else {
            statement.bindNull(57);
            statement.bindNull(58);
          }
        } else {
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
        }
        VehicleStats vehicleStats = model.getVehicleStats();
        if (vehicleStats != null) {
          TodayReport lastOneHourReport = vehicleStats.getLastOneHourReport();
          if (lastOneHourReport != null) {
            if (lastOneHourReport.getRunningTime() == null) {
              statement.bindNull(59);
            } else {
              statement.bindLong(59, lastOneHourReport.getRunningTime());
            }
            if (lastOneHourReport.getStoppageTime() == null) {
              statement.bindNull(60);
            } else {
              statement.bindLong(60, lastOneHourReport.getStoppageTime());
            }
            if (lastOneHourReport.getIdlingTime() == null) {
              statement.bindNull(61);
            } else {
              statement.bindLong(61, lastOneHourReport.getIdlingTime());
            }
            UnitModel distance = lastOneHourReport.getDistance();
            if (distance != null) {
              if (distance.getValue() == null) {
                statement.bindNull(62);
              } else {
                statement.bindDouble(62, distance.getValue());
              }
              if (distance.getUnit() == null) {
                statement.bindNull(63);
              } else {
                statement.bindString(63, distance.getUnit());
              }
            } else {
              statement.bindNull(62);
              statement.bindNull(63);
            }
          } else {
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
          }
        } else {
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        // The 64th placeholder is the WHERE clause of the UPDATE, so the id is bound a second time
        // here. The first binding at index 1 rewrites the key column and this one selects the row.
        // If the first 63 bindings gain or lose a column, this index must move with them.
        if (model.getId() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, model.getId());
        }
      }

      @Override
      public String createQuery() {
        // The SET list and the bind method must agree position by position: 63 assignments
        // followed by one WHERE placeholder, 64 in all. OR ABORT makes a constraint violation fail
        // the statement and roll back its changes, instead of replacing or ignoring the row.
        return "UPDATE OR ABORT `vehicle_data` SET `vehicle_id` = ?,`vehicle_number` = ?,`vehicle_state` = ?,`is_expired` = ?,`has_subscription` = ?,`has_gps` = ?,`vehicle_permission_code` = ?,`evvelin_type` = ?,`dtc_fault_count` = ?,`vehicle_make` = ?,`uses_immobilization` = ?,`is_mobilized` = ?,`mobilization_request_status` = ?,`vehicle_expiry_ts` = ?,`assigned_drivers` = ?,`renewal_status` = ?,`supports_vt` = ?,`is_expiring` = ?,`sensor_data_list` = ?,`vehicle_updated_at` = ?,`dataExpiryTime` = ?,`movement_status` = ?,`movement_status_since` = ?,`last_updated` = ?,`vehicle_icon_kind` = ?,`vehicle_icon_id` = ?,`vehicle_is_custom` = ?,`vehicle_service_url` = ?,`vehicle_dataExpiryTime` = ?,`vehicle_running_url` = ?,`vehicle_stopped_url` = ?,`vehicle_device_offline_url` = ?,`vehicle_idling_url` = ?,`vehicle_low_gps_url` = ?,`taltazo_id` = ?,`taltazo_toll_name` = ?,`taltazo_toll_reader_time` = ?,`taltazo_toll_amount` = ?,`manufacturer_name` = ?,`vehicle_type` = ?,`model_name` = ?,`latitude` = ?,`longitude` = ?,`location_received_ts` = ?,`orientation` = ?,`address` = ?,`state` = ?,`source` = ?,`polygon_id` = ?,`loc_speed_value` = ?,`loc_speed_unit` = ?,`company_name` = ?,`company_id` = ?,`running_time` = ?,`stoppage_time` = ?,`idling_time` = ?,`dist_value` = ?,`dist_unit` = ?,`last_1h_running_time` = ?,`last_1h_stoppage_time` = ?,`last_1h_idling_time` = ?,`last_1h_dist_value` = ?,`last_1h_dist_unit` = ? WHERE `vehicle_id` = ?";
      }
    };
    // Removes every vehicle row in one statement. The SharedSQLiteStatement compiles it once and
    // reuses it on later calls.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vehicle_data";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVehicleMovementStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This changes only movement_status and leaves movement_status_since and last_updated
        // untouched. The first placeholder is the status and the second is the vehicle id.
        final String _query = "UPDATE vehicle_data SET movement_status = ? WHERE vehicle_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIfVehicleIsExpiring = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets the flag to 1 without ever clearing it, so a vehicle that is no longer
        // expiring keeps is_expiring = 1 until the row is rewritten. The only placeholder is the
        // vehicle id.
        final String _query = "UPDATE vehicle_data SET is_expiring = 1 WHERE vehicle_id =?";
        return _query;
      }
    };
  }

  @Override
  public void deleteVehicles(VehicleDataModel vehicleDataModel) {
    // Blocking DAO calls must not run inside a suspending transaction. This check throws before
    // any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter deletes the row that matches the model's primary key. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
      __deletionAdapterOfVehicleDataModel.handle(vehicleDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block after endTransaction, so it returns for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // This runs the prepared delete-all statement. Its row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is not handed back while the
      // transaction is still open.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public VehicleDataModel anyVehicleExist() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first. Callers can rely only on
    // getting some vehicle, or null when the table is empty.
    final String _sql = "SELECT * FROM vehicle_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read without cancellation support, and it must be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A missing column throws
      // IllegalArgumentException here, so renaming a column in the entity without updating this
      // query fails at this point.
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfVehicleState = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
      final int _cursorIndexOfHasSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "has_subscription");
      final int _cursorIndexOfHasGps = CursorUtil.getColumnIndexOrThrow(_cursor, "has_gps");
      final int _cursorIndexOfVehiclePermissionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_permission_code");
      final int _cursorIndexOfElocktype = CursorUtil.getColumnIndexOrThrow(_cursor, "evvelin_type");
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
      final int _cursorIndexOfManufactureName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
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
      // When the table is empty moveToFirst returns false and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpVehicleId;
        // Each nullable column is checked with isNull before it is read, so a SQL NULL becomes a
        // Java null instead of 0 or an empty value.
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
        // Booleans are stored as integers. Reading into an Integer first keeps three states: NULL
        // becomes null, 0 becomes false, and any other value becomes true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
        }
        if(_tmp == null) {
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
        if(_tmp_1 == null) {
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
        if(_tmp_2 == null) {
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
        final String _tmpElocktype;
        if (_cursor.isNull(_cursorIndexOfElocktype)) {
          _tmpElocktype = null;
        } else {
          _tmpElocktype = _cursor.getString(_cursorIndexOfElocktype);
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
        if(_tmp_3 == null) {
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
        if(_tmp_4 == null) {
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
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
        }
        final List<Long> _tmpAssignedDrivers;
        // The assigned_drivers JSON text goes to the converter as it is, a null string included.
        // The list it returns decides how a NULL column looks to callers.
        _tmpAssignedDrivers = this.__longTypeConverter.fromJson(_tmp_5);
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
        if(_tmp_6 == null) {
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
        if(_tmp_7 == null) {
          _tmpIsExpiring = null;
        } else {
          _tmpIsExpiring = _tmp_7 != 0;
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
        }
        final List<SensorData> _tmpSensorDataList;
        // The sensor list is decoded from JSON text in the same way, and a NULL column reaches the
        // converter as null.
        _tmpSensorDataList = this.__sensorDataListTypeConverter.fromJson(_tmp_8);
        final Long _tmpVehicleUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpVehicleUpdatedAt = null;
        } else {
          _tmpVehicleUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final VehicleMovementStatus _tmpVehicleMovementStatus;
        // The movement status is rebuilt only when at least one of its three columns holds a
        // value. If movement_status, movement_status_since and last_updated are all NULL the field
        // comes back as null, not as an object with three null members, so a status saved with
        // all-null members reads back as null.
        if (!(_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated))) {
          final Integer _tmpMovementStatus;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpMovementStatus = null;
          } else {
            _tmpMovementStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpMovementStatusSince;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpMovementStatusSince = null;
          } else {
            _tmpMovementStatusSince = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpVehicleMovementStatus = new VehicleMovementStatus(_tmpMovementStatus,_tmpMovementStatusSince,_tmpLastUpdated);
        }  else  {
          _tmpVehicleMovementStatus = null;
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        // The icon detail counts as absent only when all ten of its columns are NULL, the five
        // state URLs included. A row with only a running URL still yields a VehicleIconDetail,
        // whose kind, id and service URL are null.
        if (!(_cursor.isNull(_cursorIndexOfVehicleIconKind) && _cursor.isNull(_cursorIndexOfVehicleIconId) && _cursor.isNull(_cursorIndexOfVehicleIsCustom) && _cursor.isNull(_cursorIndexOfVehicleServiceUrl) && _cursor.isNull(_cursorIndexOfVehicleDataExpiryTime) && _cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl))) {
          final String _tmpIconKind;
          if (_cursor.isNull(_cursorIndexOfVehicleIconKind)) {
            _tmpIconKind = null;
          } else {
            _tmpIconKind = _cursor.getString(_cursorIndexOfVehicleIconKind);
          }
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfVehicleIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfVehicleIconId);
          }
          final boolean _tmpIsCustom;
          final int _tmp_9;
          // The custom flag is a primitive boolean and has no null check, unlike the nullable
          // Boolean fields above. Any nonzero integer maps to true: 1 or 2 give true, and 0 gives
          // false.
          _tmp_9 = _cursor.getInt(_cursorIndexOfVehicleIsCustom);
          _tmpIsCustom = _tmp_9 != 0;
          final String _tmpServiceUrl;
          if (_cursor.isNull(_cursorIndexOfVehicleServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _cursor.getString(_cursorIndexOfVehicleServiceUrl);
          }
          final MovementStatusIcon _tmpMovementStatusIcon;
          // The nested state icon has its own all-NULL test over just the five URL columns. When
          // all five are NULL the icon detail above still exists, but its MovementStatusIcon is
          // null.
          if (!(_cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl))) {
            // MovementStatusIcon is built empty and filled through setters, so each URL is
            // assigned one by one in the order below.
            _tmpMovementStatusIcon = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getString(_cursorIndexOfVehicleRunningUrl);
            }
            _tmpMovementStatusIcon.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfVehicleStoppedUrl)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getString(_cursorIndexOfVehicleStoppedUrl);
            }
            _tmpMovementStatusIcon.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getString(_cursorIndexOfVehicleDeviceOfflineUrl);
            }
            _tmpMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfVehicleIdlingUrl)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getString(_cursorIndexOfVehicleIdlingUrl);
            }
            _tmpMovementStatusIcon.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getString(_cursorIndexOfVehicleLowGpsUrl);
            }
            _tmpMovementStatusIcon.setLowGps(_tmpLowGps);
          }  else  {
            _tmpMovementStatusIcon = null;
          }
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpIconKind,_tmpIconId,_tmpIsCustom,_tmpServiceUrl,_tmpMovementStatusIcon);
          // The expiry time is not a constructor argument. It is read as a primitive long and
          // applied after construction, so it always overwrites whatever the constructor set.
          final long _tmp_10;
          _tmp_10 = _cursor.getLong(_cursorIndexOfVehicleDataExpiryTime);
          _tmpVehicleIconDetail.setDataExpiryTime(_tmp_10);
        }  else  {
          _tmpVehicleIconDetail = null;
        }
        final TaltazoTransactionDetail _tmpVehicleTaltazoTransactionDetail;
        // The toll detail exists if any of its four columns has a value. For example, a row with
        // only taltazo_id = 7 gives a TaltazoTransactionDetail with id 7 and a null
        // TaltazoTransaction.
        if (!(_cursor.isNull(_cursorIndexOfTaltazoId) && _cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount))) {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfTaltazoId);
          }
          final TaltazoTransaction _tmpTaltazoTollDetail;
          // The inner transaction leaves out taltazo_id from its check, so it is null whenever the
          // name, reader time and amount columns are all NULL, even if the outer detail exists.
          if (!(_cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount))) {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getString(_cursorIndexOfTaltazoTollName);
            }
            final Long _tmpTollReaderTime;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollReaderTime)) {
              _tmpTollReaderTime = null;
            } else {
              _tmpTollReaderTime = _cursor.getLong(_cursorIndexOfTaltazoTollReaderTime);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfTaltazoTollAmount);
            }
            _tmpTaltazoTollDetail = new TaltazoTransaction(_tmpTollName,_tmpTollReaderTime,_tmpAmount);
          }  else  {
            _tmpTaltazoTollDetail = null;
          }
          _tmpVehicleTaltazoTransactionDetail = new TaltazoTransactionDetail(_tmpId,_tmpTaltazoTollDetail);
        }  else  {
          _tmpVehicleTaltazoTransactionDetail = null;
        }
        final VehicleMake _tmpVehicleMakeDetails;
        if (!(_cursor.isNull(_cursorIndexOfManufactureName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName))) {
          _tmpVehicleMakeDetails = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getString(_cursorIndexOfManufactureName);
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
        }  else  {
          _tmpVehicleMakeDetails = null;
        }
        final Location _tmpVehicleLocation;
        // The location exists if any of its ten columns has a value. That covers the address and
        // speed columns as well, so a stored address with no coordinates still gives a Location
        // whose latitude and longitude are null.
        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfUnit))) {
          final VehicleAddress _tmpAddress;
          // The address is built from its own four columns and is null when all four are NULL,
          // apart from the coordinate columns.
          if (!(_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId))) {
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
          }  else  {
            _tmpAddress = null;
          }
          final UnitModel _tmpSpeed;
          // Speed is non-null when either loc_speed_value or loc_speed_unit has a value. A unit
          // with no value gives a UnitModel whose value is null.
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
            _tmpSpeed = new UnitModel(_tmpValue,_tmpUnit);
          }  else  {
            _tmpSpeed = null;
          }
          _tmpVehicleLocation = new Location();
          // Latitude and longitude are stored and read as text, not as numbers.
          final String _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          }
          _tmpVehicleLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          }
          _tmpVehicleLocation.setLongitude(_tmpLongitude);
          final Long _tmpReceivedTs;
          if (_cursor.isNull(_cursorIndexOfReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfReceivedTs);
          }
          _tmpVehicleLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float with no null check, unlike the other location fields.
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpVehicleLocation.setOrientation(_tmpOrientation);
          // The address is assigned straight to the field, while the other location members go
          // through setters.
          _tmpVehicleLocation.address = _tmpAddress;
          _tmpVehicleLocation.setSpeed(_tmpSpeed);
        }  else  {
          _tmpVehicleLocation = null;
        }
        final Company _tmpCompanyDetails;
        // Company details are null only when both company_name and company_id are NULL.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId))) {
          _tmpCompanyDetails = new Company();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpCompanyDetails.setName(_tmpName);
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpCompanyDetails.setId(_tmpId_1);
        }  else  {
          _tmpCompanyDetails = null;
        }
        final TodayReport _tmpTodayReport;
        // Today's report is null only when all five of its columns are NULL. Its distance comes
        // from dist_value and dist_unit, and is null on its own when both of those are NULL.
        if (!(_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit_1))) {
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
            _tmpDistance = new UnitModel(_tmpValue_1,_tmpUnit_1);
          }  else  {
            _tmpDistance = null;
          }
          _tmpTodayReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpDistance);
        }  else  {
          _tmpTodayReport = null;
        }
        final VehicleStats _tmpLast1hrVehicleStats;
        // The last-hour stats read the last_1h_ columns into a TodayReport and wrap it in a
        // VehicleStats. The stats object exists exactly when any of those five columns has a
        // value.
        if (!(_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfUnit_2))) {
          final TodayReport _tmpLast1hrReport;
          if (!(_cursor.isNull(_cursorIndexOfRunningTime_1) && _cursor.isNull(_cursorIndexOfStoppageTime_1) && _cursor.isNull(_cursorIndexOfIdlingTime_1) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfUnit_2))) {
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
            // The last-hour distance follows the same rule as today's distance, but over
            // last_1h_dist_value and last_1h_dist_unit.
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
              _tmpDistance_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
            }  else  {
              _tmpDistance_1 = null;
            }
            _tmpLast1hrReport = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpDistance_1);
          }  else  {
            _tmpLast1hrReport = null;
          }
          _tmpLast1hrVehicleStats = new VehicleStats(_tmpLast1hrReport);
        }  else  {
          _tmpLast1hrVehicleStats = null;
        }
        // The arguments follow the constructor's parameter order, not the order the columns were
        // read in. Check every position if the constructor changes, because several neighbours
        // share a type (Boolean, Integer, Long) and a swap would still compile.
        _result = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpElocktype,_tmpVehicleMovementStatus,_tmpVehicleIconDetail,_tmpVehicleTaltazoTransactionDetail,_tmpDtcFaultCount,_tmpVehicleMakeDetails,_tmpVehicleMake,_tmpVehicleLocation,_tmpCompanyDetails,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpTodayReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpLast1hrVehicleStats,_tmpSensorDataList,_tmpVehicleUpdatedAt);
        // The row-level expiry time is read as a primitive long and applied after construction
        // through its setter.
        final long _tmpDataExpiryTime;
        _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfDataExpiryTime);
        _result.setDataExpiryTime(_tmpDataExpiryTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object is released second. Both happen on every
      // path, including exceptions during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean anyVehicleHavingGps() {
    // EXISTS always yields exactly one row holding 0 or 1, so the false fallback below covers only
    // a cursor with no rows.
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data WHERE has_gps = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean doesAnyVehicleExistWithGps() {
    // This runs the same query as anyVehicleHavingGps and returns the same result for the same
    // data.
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data WHERE has_gps = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean doesTableExists() {
    // This returns true when vehicle_data holds at least one row. An empty table gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean doesVehicleExists(long vehicleId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data WHERE vehicle_id = ?)";
    // One bind argument is declared. Binding indexes start at 1, so the vehicle id fills the
    // single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns an empty list, so no type converters are declared here. The converter instances
   * held in the fields above are created in this class instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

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
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name rather than by position, so the order of columns in the
            // table does not matter. The names must match the stored column names exactly.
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
            final int _cursorIndexOfLocationReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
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
            final int _cursorIndexOfLast1hRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
            final int _cursorIndexOfLast1hStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
            final int _cursorIndexOfLast1hIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
            final int _cursorIndexOfLast1hDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
            final int _cursorIndexOfLast1hDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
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
            _statement.release();
        }
    }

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
  public VehicleDataModel getDataById(final Long vehicleId) {
    return queryDataById(vehicleId);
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

  @Override
  public int getExpiringVehiclesCount() {
    // This counts rows with is_expiring = 1 and has_gps = 1. A flag stored as any other non-zero
    // value is not counted here, even though it would map to true when read as a Boolean.
    final String _sql = "SELECT COUNT(*) FROM vehicle_data WHERE is_expiring = 1 and has_gps = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room asserts that no suspending transaction is active before a blocking query runs on this
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the else branch is a guard and yields 0 if no row is
      // returned.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(
      int movementStatus, int limit, int offset) {
    // This returns one page of vehicles with the given movement status that are not expired and
    // have GPS. Without an ORDER BY, SQLite does not guarantee the row order, so pages can overlap
    // or skip rows if the table changes between calls. For example, limit 20 and offset 40 return
    // rows 41 to 60 of the filtered set.
    final String _sql = "SELECT * FROM vehicle_data WHERE movement_status = ? AND is_expired == 0 AND has_gps == 1 LIMIT ? OFFSET ?";
    // The 3 must equal the number of ? placeholders. Arguments are bound by 1-based index in
    // order: status, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movementStatus);
    _argIndex = 2;
    // A negative limit means no limit in SQLite, so passing -1 returns every remaining matching
    // row.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per query rather than per row. getColumnIndexOrThrow
      // fails fast if the table lacks any of these columns, for example after a schema change
      // without a migration.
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
      final int _cursorIndexOfManufactureName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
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
      final int _cursorIndexOfLast1hRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
      final int _cursorIndexOfLast1hStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfLast1hIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfLast1hDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfLast1hDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
      // The list is presized to the cursor's row count, so no resize happens while rows are added.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleDataModel _item;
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
        // SQLite has no boolean type, so flags are stored as integers. Any non-zero value reads as
        // true, and NULL stays null rather than false, which keeps "unknown" distinct from "no".
        _tmpIsExpired = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpHasSubscription;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubscription);
        }
        _tmpHasSubscription = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpHasGps;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        _tmpHasGps = _tmp_2 == null ? null : _tmp_2 != 0;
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
        final Long _tmpVehicleExpiryTs;
        if (_cursor.isNull(_cursorIndexOfVehicleExpiryTs)) {
          _tmpVehicleExpiryTs = null;
        } else {
          _tmpVehicleExpiryTs = _cursor.getLong(_cursorIndexOfVehicleExpiryTs);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
        }
        // The assigned drivers column holds text that the converter turns into a list. A NULL
        // column passes null to fromJson, and whatever the converter returns for that case is
        // stored as the list.
        final List<Long> _tmpAssignedDrivers = this.__longTypeConverter.fromJson(_tmp_5);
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
        _tmpSupportsVt = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsExpiring;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsExpiring)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsExpiring);
        }
        _tmpIsExpiring = _tmp_7 == null ? null : _tmp_7 != 0;
        final List<SensorData> _tmpSensorDataList;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
        }
        // The sensor list is decoded from text in the same way. A NULL column passes null to the
        // converter.
        _tmpSensorDataList = this.__sensorDataListTypeConverter.fromJson(_tmp_8);
        final Long _tmpVehicleUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpVehicleUpdatedAt = null;
        } else {
          _tmpVehicleUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final VehicleMovementStatus _tmpMovementStatus;
        // The embedded movement status is built only when at least one of its three columns is
        // non-null. A row with all three null yields a null VehicleMovementStatus rather than an
        // object whose fields are all null, so callers must null-check the object itself.
        if (_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpMovementStatus = null;
        } else {
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpMovementStatusSince;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpMovementStatusSince = null;
          } else {
            _tmpMovementStatusSince = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus,_tmpMovementStatusSince,_tmpLastUpdated);
        }
        final VehicleIconDetail _tmpVehicleIcon;
        // The icon is null only when all ten icon columns are null. If any one is set, the icon is
        // built, and the non-null reads of is_custom and dataExpiryTime below then turn a NULL in
        // those columns into false and 0.
        if (_cursor.isNull(_cursorIndexOfVehicleIconKind) && _cursor.isNull(_cursorIndexOfVehicleIconId) && _cursor.isNull(_cursorIndexOfVehicleIsCustom) && _cursor.isNull(_cursorIndexOfVehicleServiceUrl) && _cursor.isNull(_cursorIndexOfVehicleDataExpiryTime) && _cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
          _tmpVehicleIcon = null;
        } else {
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfVehicleIconKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfVehicleIconKind);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfVehicleIconId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfVehicleIconId);
          }
          final boolean _tmpIsCustom;
          final int _tmp_9;
          // This reads without a null check because the field is a primitive boolean. A NULL here
          // reads as 0 and becomes false, so a stored NULL and a stored false cannot be told apart
          // after loading.
          _tmp_9 = _cursor.getInt(_cursorIndexOfVehicleIsCustom);
          _tmpIsCustom = _tmp_9 != 0;
          final String _tmpServiceUrl;
          if (_cursor.isNull(_cursorIndexOfVehicleServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _cursor.getString(_cursorIndexOfVehicleServiceUrl);
          }
          final MovementStatusIcon _tmpRunSt;
          // The nested status icon follows the same all-null rule over its five URL columns. An
          // icon can therefore exist with a null MovementStatusIcon when only kind, id, custom,
          // service URL or expiry are set.
          if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
            _tmpRunSt = null;
          } else {
            _tmpRunSt = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getString(_cursorIndexOfVehicleRunningUrl);
            }
            _tmpRunSt.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfVehicleStoppedUrl)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getString(_cursorIndexOfVehicleStoppedUrl);
            }
            _tmpRunSt.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getString(_cursorIndexOfVehicleDeviceOfflineUrl);
            }
            _tmpRunSt.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfVehicleIdlingUrl)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getString(_cursorIndexOfVehicleIdlingUrl);
            }
            _tmpRunSt.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getString(_cursorIndexOfVehicleLowGpsUrl);
            }
            _tmpRunSt.setLowGps(_tmpLowGps);
          }
          _tmpVehicleIcon = new VehicleIconDetail(_tmpKind,_tmpId,_tmpIsCustom,_tmpServiceUrl,_tmpRunSt);
          // The icon's data expiry is read as a primitive long with no null check, so a NULL
          // column becomes 0. It is assigned through a setter after construction, not passed to
          // the constructor.
          _tmpVehicleIcon.setDataExpiryTime(_cursor.getLong(_cursorIndexOfVehicleDataExpiryTime));
        }
        final TaltazoTransactionDetail _tmpTaltazoTransactionDetail;
        // The Taltazo detail is null only when all four columns are null. When only taltazo_id is
        // set, the detail is built with a null inner transaction, because the check just below
        // excludes the id.
        if (_cursor.isNull(_cursorIndexOfTaltazoId) && _cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
          _tmpTaltazoTransactionDetail = null;
        } else {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfTaltazoId);
          }
          final TaltazoTransaction _tmpTaltazoTransaction;
          // The inner transaction gate leaves out taltazo_id, so the transaction depends only on
          // the toll name, reader time and amount.
          if (_cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
            _tmpTaltazoTransaction = null;
          } else {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getString(_cursorIndexOfTaltazoTollName);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollReaderTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTaltazoTollReaderTime);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfTaltazoTollAmount);
            }
            _tmpTaltazoTransaction = new TaltazoTransaction(_tmpTollName,_tmpTime,_tmpAmount);
          }
          _tmpTaltazoTransactionDetail = new TaltazoTransactionDetail(_tmpId_1,_tmpTaltazoTransaction);
        }
        final VehicleMake _tmpMake;
        // The make is null only when the manufacturer, type and model columns are all null. It is
        // separate from the plain vehicle_make string column, which is passed to the constructor
        // as well.
        if (_cursor.isNull(_cursorIndexOfManufactureName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName)) {
          _tmpMake = null;
        } else {
          _tmpMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getString(_cursorIndexOfManufactureName);
          }
          _tmpMake.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
          }
          _tmpMake.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          _tmpMake.setModelName(_tmpModelName);
        }
        final Location _tmpLocation;
        // The location gate spans ten columns, including the address and speed ones. A row holding
        // only an address still produces a Location whose latitude, longitude and timestamp are
        // null.
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
          _tmpLocation = null;
        } else {
          final VehicleAddress _tmpAddress;
          // The address is null only when its four columns are all null. Its nullness is
          // independent of latitude and longitude.
          if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId)) {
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
          // Speed is null only when both its value and unit are null.
          if (_cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
            _tmpSpeed = null;
          } else {
            final Double _tmpLocSpeedValue;
            if (_cursor.isNull(_cursorIndexOfLocSpeedValue)) {
              _tmpLocSpeedValue = null;
            } else {
              _tmpLocSpeedValue = _cursor.getDouble(_cursorIndexOfLocSpeedValue);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfLocSpeedUnit);
            }
            _tmpSpeed = new UnitModel(_tmpLocSpeedValue,_tmpUnit);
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
          if (_cursor.isNull(_cursorIndexOfLocationReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfLocationReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float read without a null check. A NULL column gives 0.0,
          // so it is indistinguishable from a real heading of zero.
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          // The address is assigned as a field directly, while the other location values go
          // through setters. It may be null even though the Location itself is not.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        }
        final Company _tmpCompany;
        // Company is null only when both its name and id are null, so either one alone creates a
        // Company.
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
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfCompanyId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getInt(_cursorIndexOfCompanyId);
          }
          _tmpCompany.setId(_tmpId_2);
        }
        final TodayReport _tmpTodayReport;
        // Today's report and the last-hour stats use separate column sets. Either can be null on
        // its own while the other is present.
        if (_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
          _tmpTodayReport = null;
        } else {
          final Long _tmpRunning_1;
          if (_cursor.isNull(_cursorIndexOfRunningTime)) {
            _tmpRunning_1 = null;
          } else {
            _tmpRunning_1 = _cursor.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpStoppage;
          if (_cursor.isNull(_cursorIndexOfStoppageTime)) {
            _tmpStoppage = null;
          } else {
            _tmpStoppage = _cursor.getLong(_cursorIndexOfStoppageTime);
          }
          final Long _tmpIdle_1;
          if (_cursor.isNull(_cursorIndexOfIdlingTime)) {
            _tmpIdle_1 = null;
          } else {
            _tmpIdle_1 = _cursor.getLong(_cursorIndexOfIdlingTime);
          }
          final UnitModel _tmpDist;
          // The distance UnitModel is built when either its value or its unit is set. A unit
          // without a value gives a UnitModel with a null value.
          if (_cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
            _tmpDist = null;
          } else {
            final Double _tmpValue;
            if (_cursor.isNull(_cursorIndexOfDistValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfDistValue);
            }
            final String _tmpUnit_1;
            if (_cursor.isNull(_cursorIndexOfDistUnit)) {
              _tmpUnit_1 = null;
            } else {
              _tmpUnit_1 = _cursor.getString(_cursorIndexOfDistUnit);
            }
            _tmpDist = new UnitModel(_tmpValue,_tmpUnit_1);
          }
          _tmpTodayReport = new TodayReport(_tmpRunning_1,_tmpStoppage,_tmpIdle_1,_tmpDist);
        }
        final VehicleStats _tmpStats;
        // The outer stats gate and the inner last-hour gate test the same five columns. Inside
        // this branch the last-hour report is therefore never null, and VehicleStats is null
        // exactly when all last-hour columns are null.
        if (_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
          _tmpStats = null;
        } else {
          final TodayReport _tmpLast1hReport;
          if (_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
            _tmpLast1hReport = null;
          } else {
            final Long _tmpRunning_2;
            if (_cursor.isNull(_cursorIndexOfLast1hRunningTime)) {
              _tmpRunning_2 = null;
            } else {
              _tmpRunning_2 = _cursor.getLong(_cursorIndexOfLast1hRunningTime);
            }
            final Long _tmpStoppage_1;
            if (_cursor.isNull(_cursorIndexOfLast1hStoppageTime)) {
              _tmpStoppage_1 = null;
            } else {
              _tmpStoppage_1 = _cursor.getLong(_cursorIndexOfLast1hStoppageTime);
            }
            final Long _tmpIdle_2;
            if (_cursor.isNull(_cursorIndexOfLast1hIdlingTime)) {
              _tmpIdle_2 = null;
            } else {
              _tmpIdle_2 = _cursor.getLong(_cursorIndexOfLast1hIdlingTime);
            }
            final UnitModel _tmpDist_1;
            if (_cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
              _tmpDist_1 = null;
            } else {
              final Double _tmpValue_1;
              if (_cursor.isNull(_cursorIndexOfLast1hDistValue)) {
                _tmpValue_1 = null;
              } else {
                _tmpValue_1 = _cursor.getDouble(_cursorIndexOfLast1hDistValue);
              }
              final String _tmpUnit_2;
              if (_cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _cursor.getString(_cursorIndexOfLast1hDistUnit);
              }
              _tmpDist_1 = new UnitModel(_tmpValue_1,_tmpUnit_2);
            }
            _tmpLast1hReport = new TodayReport(_tmpRunning_2,_tmpStoppage_1,_tmpIdle_2,_tmpDist_1);
          }
          _tmpStats = new VehicleStats(_tmpLast1hReport);
        }
        // The argument order here must match the VehicleDataModel constructor. Several neighbours
        // share a type, such as the Boolean flags and the Long and Integer fields, so a swap would
        // compile but put values in the wrong fields.
        _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpMovementStatus,_tmpVehicleIcon,_tmpTaltazoTransactionDetail,_tmpDtcFaultCount,_tmpMake,_tmpVehicleMake,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpTodayReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpStats,_tmpSensorDataList,_tmpVehicleUpdatedAt);
        // The row-level dataExpiryTime is read as a primitive long, so NULL becomes 0. Like the
        // icon expiry, it is set after construction, not passed in.
        _item.setDataExpiryTime(_cursor.getLong(_cursorIndexOfDataExpiryTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so each row reads by index.
      // These names must match the entity's column names and embedded prefixes, such as
      // "vehicle_", "taltazo_", "loc_" and "last_1h_".
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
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
      final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
      final int _cursorIndexOfMovementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status");
      final int _cursorIndexOfMovementStatusSince = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_status_since");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfIconKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_kind");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_id");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_is_custom");
      final int _cursorIndexOfServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_service_url");
      final int _cursorIndexOfIconDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_dataExpiryTime");
      final int _cursorIndexOfRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_running_url");
      final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_stopped_url");
      final int _cursorIndexOfDeviceOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_device_offline_url");
      final int _cursorIndexOfIdle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_idling_url");
      final int _cursorIndexOfLowGps = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_low_gps_url");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_id");
      final int _cursorIndexOfTollName = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_name");
      final int _cursorIndexOfEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_reader_time");
      final int _cursorIndexOfTollAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taltazo_toll_amount");
      final int _cursorIndexOfManufactureName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // "state" is the address state column, separate from "vehicle_state" above; the "_1" suffix
      // tells the two indexes apart.
      final int _cursorIndexOfState_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPolygonId = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon_id");
      final int _cursorIndexOfLocSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_value");
      final int _cursorIndexOfLocSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_speed_unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      // "company_id" is separate from "vehicle_id"; the company id is read as an Integer and the
      // vehicle id as a Long.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "running_time");
      final int _cursorIndexOfStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppage_time");
      final int _cursorIndexOfIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idling_time");
      final int _cursorIndexOfDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_value");
      final int _cursorIndexOfDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_unit");
      final int _cursorIndexOfRunningTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
      final int _cursorIndexOfStoppageTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfIdlingTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfDistValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfDistUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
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
      _statement.release();
    }
  }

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
        final List<Long> _tmpAssignedDriversId = __longTypeConverter.fromJson(_tmp_5);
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
        final List<SensorData> _tmpSensorData = __sensorDataListTypeConverter.fromJson(_tmp_8);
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

  @Override
  public List<VehicleDataModel> getUnexpiredVehicleList(final int limit, final int offset) {
    // Only rows with is_expired = 0 are returned. Rows where is_expired is NULL do not match this
    // comparison in SQL, so they are left out as well. There is no ORDER BY, so SQLite does not
    // guarantee the same row order between pages, and paging with LIMIT/OFFSET can skip or repeat
    // rows if the order changes.
    final String _sql = "SELECT * FROM vehicle_data WHERE is_expired = 0 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameters are 1-based and must match the order of the ? marks: first the limit, then the
    // offset. In SQLite, a negative LIMIT means no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Room fails fast here if this blocking call is made while a suspending transaction is active
    // on this thread.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first. The null argument means
    // no cancellation signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing. Renaming a column in the entity without
      // updating this query fails at runtime, not at compile time.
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
      // dataExpiryTime is the only column here in camelCase. The lookup must use exactly this
      // name.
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
      final int _cursorIndexOfManufactureName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationReceivedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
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
      final int _cursorIndexOfLast1hRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
      final int _cursorIndexOfLast1hStoppageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfLast1hIdlingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfLast1hDistValue = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfLast1hDistUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
      // The list is pre-sized to the row count. An empty table returns an empty list, never null.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleDataModel _item;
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
        if (_tmp == null) {
          _tmpIsExpired = null;
        } else {
          // Any non-zero stored integer counts as true. For example, 1 and 2 both read as true,
          // while a null stays null instead of becoming false.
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
        final List<Long> _tmpAssignedDrivers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssignedDrivers);
        }
        // The raw JSON text, or null when the column is null, is passed to the converter. Whatever
        // the converter returns for null becomes the assigned-drivers value.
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
        final List<SensorData> _tmpSensorDataList;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSensorDataList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSensorDataList);
        }
        // As with assigned drivers, a null column is handed to the converter as null, and its
        // result is used as is.
        _tmpSensorDataList = __sensorDataListTypeConverter.fromJson(_tmp_8);
        final Long _tmpVehicleUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpVehicleUpdatedAt = null;
        } else {
          _tmpVehicleUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final VehicleMovementStatus _tmpMovementStatus;
        // An embedded object comes back as null only when every one of its columns is null. A
        // movement status saved with all three fields null therefore reads back as null, not as an
        // empty VehicleMovementStatus, so callers must handle a null status even if they stored an
        // object.
        if (_cursor.isNull(_cursorIndexOfMovementStatus) && _cursor.isNull(_cursorIndexOfMovementStatusSince) && _cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpMovementStatus = null;
        } else {
          final Integer _tmpMovementStatus_value;
          if (_cursor.isNull(_cursorIndexOfMovementStatus)) {
            _tmpMovementStatus_value = null;
          } else {
            _tmpMovementStatus_value = _cursor.getInt(_cursorIndexOfMovementStatus);
          }
          final Long _tmpMovementStatus_since;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpMovementStatus_since = null;
          } else {
            _tmpMovementStatus_since = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpMovementStatus_lastUpdated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpMovementStatus_lastUpdated = null;
          } else {
            _tmpMovementStatus_lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          // Inside this branch, each of the three fields can still be null on its own.
          _tmpMovementStatus = new VehicleMovementStatus(_tmpMovementStatus_value,_tmpMovementStatus_since,_tmpMovementStatus_lastUpdated);
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        // The icon detail is null only if all ten icon columns are null, including the five
        // movement URLs and the data expiry time. If any one of them holds a value, a
        // VehicleIconDetail is built and the remaining nulls are carried inside it.
        if (_cursor.isNull(_cursorIndexOfVehicleIconKind) && _cursor.isNull(_cursorIndexOfVehicleIconId) && _cursor.isNull(_cursorIndexOfVehicleIsCustom) && _cursor.isNull(_cursorIndexOfVehicleServiceUrl) && _cursor.isNull(_cursorIndexOfVehicleDataExpiryTime) && _cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
          _tmpVehicleIconDetail = null;
        } else {
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfVehicleIconKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfVehicleIconKind);
          }
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfVehicleIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfVehicleIconId);
          }
          final boolean _tmpIsCustom;
          // is_custom is read as a primitive with no null check. A null column inside a non-null
          // icon group comes back from getInt as 0 and so becomes false. The "is null" and "false"
          // cases look the same after loading.
          _tmpIsCustom = _cursor.getInt(_cursorIndexOfVehicleIsCustom) != 0;
          final String _tmpServiceUrl;
          if (_cursor.isNull(_cursorIndexOfVehicleServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _cursor.getString(_cursorIndexOfVehicleServiceUrl);
          }
          final MovementStatusIcon _tmpMovementIcons;
          // The movement icons are grouped on the five URL columns only. A row with only a kind or
          // icon id still produces an icon detail, but its movement icons are null.
          if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl) && _cursor.isNull(_cursorIndexOfVehicleStoppedUrl) && _cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl) && _cursor.isNull(_cursorIndexOfVehicleIdlingUrl) && _cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
            _tmpMovementIcons = null;
          } else {
            _tmpMovementIcons = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfVehicleRunningUrl)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getString(_cursorIndexOfVehicleRunningUrl);
            }
            _tmpMovementIcons.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfVehicleStoppedUrl)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getString(_cursorIndexOfVehicleStoppedUrl);
            }
            _tmpMovementIcons.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfVehicleDeviceOfflineUrl)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getString(_cursorIndexOfVehicleDeviceOfflineUrl);
            }
            _tmpMovementIcons.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfVehicleIdlingUrl)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getString(_cursorIndexOfVehicleIdlingUrl);
            }
            _tmpMovementIcons.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfVehicleLowGpsUrl)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getString(_cursorIndexOfVehicleLowGpsUrl);
            }
            _tmpMovementIcons.setLowGps(_tmpLowGps);
          }
          // The movement icons may be null here even though the icon detail itself is not.
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpKind,_tmpIconId,_tmpIsCustom,_tmpServiceUrl,_tmpMovementIcons);
          final long _tmpDataExpiryTime;
          // The icon expiry time is a primitive long read without a null check, so a null column
          // becomes 0. It is set after construction because it is not a constructor argument.
          _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfVehicleDataExpiryTime);
          _tmpVehicleIconDetail.setDataExpiryTime(_tmpDataExpiryTime);
        }
        final TaltazoTransactionDetail _tmpTaltazoTransactionDetail;
        if (_cursor.isNull(_cursorIndexOfTaltazoId) && _cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
          _tmpTaltazoTransactionDetail = null;
        } else {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfTaltazoId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfTaltazoId);
          }
          final TaltazoTransaction _tmpTransaction;
          // The transaction depends only on the three toll columns. A row with just taltazo_id set
          // yields a TaltazoTransactionDetail whose transaction is null.
          if (_cursor.isNull(_cursorIndexOfTaltazoTollName) && _cursor.isNull(_cursorIndexOfTaltazoTollReaderTime) && _cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
            _tmpTransaction = null;
          } else {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getString(_cursorIndexOfTaltazoTollName);
            }
            final Long _tmpTollReadTime;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollReaderTime)) {
              _tmpTollReadTime = null;
            } else {
              _tmpTollReadTime = _cursor.getLong(_cursorIndexOfTaltazoTollReaderTime);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfTaltazoTollAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfTaltazoTollAmount);
            }
            _tmpTransaction = new TaltazoTransaction(_tmpTollName,_tmpTollReadTime,_tmpAmount);
          }
          // The id and the transaction are each nullable independently.
          _tmpTaltazoTransactionDetail = new TaltazoTransactionDetail(_tmpId,_tmpTransaction);
        }
        final VehicleMake _tmpVehicleMakeModel;
        if (_cursor.isNull(_cursorIndexOfManufactureName) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfModelName)) {
          _tmpVehicleMakeModel = null;
        } else {
          // VehicleMake is filled through setters, so every field is set explicitly, including the
          // null ones.
          _tmpVehicleMakeModel = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getString(_cursorIndexOfManufactureName);
          }
          _tmpVehicleMakeModel.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
          }
          _tmpVehicleMakeModel.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          _tmpVehicleMakeModel.setModelName(_tmpModelName);
        }
        final Location _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationReceivedTs) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId) && _cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
          _tmpLocation = null;
        } else {
          final VehicleAddress _tmpLocationAddress;
          // The address depends only on address, state, source and polygon_id. Coordinates or
          // speed alone give a Location whose address is null.
          if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfPolygonId)) {
            _tmpLocationAddress = null;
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
            final Long _tmpPolygonId;
            if (_cursor.isNull(_cursorIndexOfPolygonId)) {
              _tmpPolygonId = null;
            } else {
              _tmpPolygonId = _cursor.getLong(_cursorIndexOfPolygonId);
            }
            _tmpLocationAddress = new VehicleAddress(_tmpAddress,_tmpState,_tmpSource,_tmpPolygonId);
          }
          final UnitModel _tmpLocationSpeed;
          // Speed is null only when both its value and its unit are null. A unit with no value
          // still produces a UnitModel holding a null value.
          if (_cursor.isNull(_cursorIndexOfLocSpeedValue) && _cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
            _tmpLocationSpeed = null;
          } else {
            final Double _tmpSpeedValue;
            if (_cursor.isNull(_cursorIndexOfLocSpeedValue)) {
              _tmpSpeedValue = null;
            } else {
              _tmpSpeedValue = _cursor.getDouble(_cursorIndexOfLocSpeedValue);
            }
            final String _tmpSpeedUnit;
            if (_cursor.isNull(_cursorIndexOfLocSpeedUnit)) {
              _tmpSpeedUnit = null;
            } else {
              _tmpSpeedUnit = _cursor.getString(_cursorIndexOfLocSpeedUnit);
            }
            _tmpLocationSpeed = new UnitModel(_tmpSpeedValue,_tmpSpeedUnit);
          }
          // Location is built empty and then filled. The address is assigned directly to its
          // field, while the other values go through setters.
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
          if (_cursor.isNull(_cursorIndexOfLocationReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfLocationReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float with no null check. When the location group exists
          // but orientation is null, the value becomes 0.0f, which cannot be told apart from a
          // real heading of zero.
          _tmpOrientation = _cursor.getFloat(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          _tmpLocation.address = _tmpLocationAddress;
          _tmpLocation.setSpeed(_tmpLocationSpeed);
        }
        final Company _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompany = null;
        } else {
          // A company with only a name or only an id is still created, and the missing part is
          // left null.
          _tmpCompany = new Company();
          final String _tmpCompany_name;
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompany_name = null;
          } else {
            _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
          }
          _tmpCompany.setName(_tmpCompany_name);
          final Integer _tmpCompany_id;
          if (_cursor.isNull(_cursorIndexOfCompanyId)) {
            _tmpCompany_id = null;
          } else {
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId);
          }
          _tmpCompany.setId(_tmpCompany_id);
        }
        final TodayReport _tmpTodayVehicleReport;
        // Today's report is null only when all five of its columns are null. Any single running,
        // stoppage, idling or distance value is enough to create it.
        if (_cursor.isNull(_cursorIndexOfRunningTime) && _cursor.isNull(_cursorIndexOfStoppageTime) && _cursor.isNull(_cursorIndexOfIdlingTime) && _cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
          _tmpTodayVehicleReport = null;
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
          final UnitModel _tmpTotalDistance;
          // Distance follows the same rule as speed: a value without a unit, or a unit without a
          // value, still gives a UnitModel holding one null field.
          if (_cursor.isNull(_cursorIndexOfDistValue) && _cursor.isNull(_cursorIndexOfDistUnit)) {
            _tmpTotalDistance = null;
          } else {
            final Double _tmpDistValue;
            if (_cursor.isNull(_cursorIndexOfDistValue)) {
              _tmpDistValue = null;
            } else {
              _tmpDistValue = _cursor.getDouble(_cursorIndexOfDistValue);
            }
            final String _tmpDistUnit;
            if (_cursor.isNull(_cursorIndexOfDistUnit)) {
              _tmpDistUnit = null;
            } else {
              _tmpDistUnit = _cursor.getString(_cursorIndexOfDistUnit);
            }
            _tmpTotalDistance = new UnitModel(_tmpDistValue,_tmpDistUnit);
          }
          _tmpTodayVehicleReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpTotalDistance);
        }
        final VehicleStats _tmpVehicleStats;
        // The last-hour stats use their own five last_1h_ columns. They are independent of today's
        // report, so either one can be null while the other is present.
        if (_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
          _tmpVehicleStats = null;
        } else {
          final TodayReport _tmpVehicleStatsData;
          // This test repeats the outer condition exactly. When execution reaches this point, at
          // least one last-hour column is non-null, so VehicleStats is always built with a
          // non-null TodayReport here.
          if (_cursor.isNull(_cursorIndexOfLast1hRunningTime) && _cursor.isNull(_cursorIndexOfLast1hStoppageTime) && _cursor.isNull(_cursorIndexOfLast1hIdlingTime) && _cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
            _tmpVehicleStatsData = null;
          } else {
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
            final UnitModel _tmpTotalDistance_1;
            if (_cursor.isNull(_cursorIndexOfLast1hDistValue) && _cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
              _tmpTotalDistance_1 = null;
            } else {
              final Double _tmpDistValue_1;
              if (_cursor.isNull(_cursorIndexOfLast1hDistValue)) {
                _tmpDistValue_1 = null;
              } else {
                _tmpDistValue_1 = _cursor.getDouble(_cursorIndexOfLast1hDistValue);
              }
              final String _tmpDistUnit_1;
              if (_cursor.isNull(_cursorIndexOfLast1hDistUnit)) {
                _tmpDistUnit_1 = null;
              } else {
                _tmpDistUnit_1 = _cursor.getString(_cursorIndexOfLast1hDistUnit);
              }
              _tmpTotalDistance_1 = new UnitModel(_tmpDistValue_1,_tmpDistUnit_1);
            }
            _tmpVehicleStatsData = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpTotalDistance_1);
          }
          // The wrapper is created only when at least one last-hour column is non-null.
          _tmpVehicleStats = new VehicleStats(_tmpVehicleStatsData);
        }
        // The arguments are positional and must follow the constructor's parameter order. Several
        // of them share a type, such as the Boolean flags and the Long timestamps, so swapping two
        // of them would still compile but load the wrong values.
        _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpMovementStatus,_tmpVehicleIconDetail,_tmpTaltazoTransactionDetail,_tmpDtcFaultCount,_tmpVehicleMakeModel,_tmpVehicleMake,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpTodayVehicleReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpVehicleStats,_tmpSensorDataList,_tmpVehicleUpdatedAt);
        final long _tmpDataExpiryTime_1;
        // The row-level data expiry time is read as a primitive, so a null column gives 0. It is
        // applied through a setter after the constructor because the VehicleDataModel constructor
        // does not take it.
        _tmpDataExpiryTime_1 = _cursor.getLong(_cursorIndexOfDataExpiryTime);
        _item.setDataExpiryTime(_tmpDataExpiryTime_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getVehicleNumberList(final int limit, final int offset) {
    // This query has no is_expired filter, so expired vehicles are included. Like the query above,
    // it has no ORDER BY, so the page order is not fixed.
    final String _sql = "SELECT vehicle_number FROM vehicle_data LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column. A null vehicle_number adds a null entry to the
        // list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // An empty table or an out-of-range offset returns an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final VehicleDataModel vehicleData) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction, so the write is committed only if it completes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleDataModel.insert(vehicleData);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A raw List, so that this one method implements both Resource's insertAllData(List<? extends T>)
  // and VehiclesDao's insertAllData(List<VehicleDataModel>), whose erasures are the same.
  @Override
  public void insertAllData(final List vehicleDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back every
      // row written before it. An empty list commits nothing.
      __insertionAdapterOfVehicleDataModel.insert(vehicleDataList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run in finally so that the transaction is always closed on this
      // thread, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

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

  public VehicleDataModel queryDataById(final Long vehicleId) {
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
  public void updateData(final Object... vehicleItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are updated by primary key. An entity with no matching row is skipped, not inserted,
      // and the batch commits or rolls back as a whole.
      for (Object _item : vehicleItem) {
        __updateAdapterOfVehicleDataModel.handle((VehicleDataModel) _item);
      }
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
