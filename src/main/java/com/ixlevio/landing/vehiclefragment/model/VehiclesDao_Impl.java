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
}
