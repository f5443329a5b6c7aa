/*
 * Provides the SQLite database behind the app's five entity tables and hands out one shared DAO
 * object per table group. createOpenHelper gives a RoomOpenHelper a delegate that creates, drops,
 * opens and validates the schema at version 13, then passes it to the configured SQLite helper
 * factory. The open callback stores the live connection in mDatabase and starts the invalidation
 * tracker. That tracker watches the same five table names that clearAllTables empties. Each DAO
 * getter builds its implementation on first call, using double-checked locking on this object, and
 * passes this database to it.
 */
package com.ixlevio.common.db;

import com.ixlevio.accesscontrol.model.PermissionsDao;
import com.ixlevio.accesscontrol.model.PermissionsDao_Impl;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao_Impl;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao_Impl;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.notification.model.NotificationEventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import campaign.InAppCampaignDao;
import campaign.InAppCampaignDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each table name appears in several places: the create and drop statements, the validation block,
 * clearAllTables and the invalidation tracker list. Adding or renaming a table means changing all
 * of them, together with the identity hash.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in each getter below sees a fully built DAO that
   * another thread published; the four fields that follow rely on this in the same way.
   */
  private volatile NotificationEventDao notificationEventDao;

  private volatile PermissionsDao permissionsDao;

  private volatile AlertsDao alertsDao;

  private volatile InAppCampaignDao inAppCampaignDao;

  private volatile VehiclesDao vehiclesDao;

  /**
   * RoomDatabase calls this during initialisation. The returned helper is what getOpenHelper later
   * returns, and its callback drives the create, upgrade and open steps of the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 13 given to the delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version to choose between creating, migrating or simply opening. The two
    // strings after the delegate are identity hashes. The first must equal the value written into
    // room_master_table below, and RoomOpenHelper also accepts the second in its place. A stored
    // hash matching neither makes opening fail, so a schema change here must change the DDL, the
    // validation entries and the hash together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so running creation on a file that already holds some
        // of these tables does no harm. In this table uniqueId, not id, is the AUTOINCREMENT key,
        // so id may repeat across rows while each row still gets a new uniqueId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_events` (`id` INTEGER NOT NULL, `state` INTEGER, `failure_reason` TEXT, `ts` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The primary key column type_id is not declared NOT NULL, which is why its validation
        // entry records notNull as false. The DDL and the expected column flags must agree exactly
        // or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `permissions_response` (`type_id` INTEGER, `permissionsData` TEXT, PRIMARY KEY(`type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alerts_report` (`alert_id` INTEGER, `alert_name` TEXT, `kind` TEXT, `latest_alert_epoch` INTEGER, `sub_category` TEXT, `description` TEXT, `is_sensor_based` INTEGER, `is_configurable` INTEGER, `is_configurations_present` INTEGER, `alertCount` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `primary` TEXT, `secondary` TEXT, `cta` TEXT, PRIMARY KEY(`alert_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_campaign` (`campaign_id` INTEGER, `no_of_shown_session` INTEGER NOT NULL, `last_shown_at` INTEGER NOT NULL, PRIMARY KEY(`campaign_id`))");
        // Sixty-three columns. Here state is TEXT while notification_events has an INTEGER column
        // of the same name; that causes no clash because each table is checked separately.
        // dataExpiryTime and vehicle_dataExpiryTime are distinct columns: the first is NOT NULL
        // and the second is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_data` (`vehicle_id` INTEGER, `vehicle_number` TEXT, `vehicle_state` INTEGER, `is_expired` INTEGER, `has_subscription` INTEGER, `has_gps` INTEGER, `vehicle_permission_code` INTEGER, `evvelin_type` TEXT, `dtc_fault_count` INTEGER, `vehicle_make` TEXT, `uses_immobilization` INTEGER, `is_mobilized` INTEGER, `mobilization_request_status` INTEGER, `vehicle_expiry_ts` INTEGER, `assigned_drivers` TEXT, `renewal_status` INTEGER, `supports_vt` INTEGER, `is_expiring` INTEGER, `sensor_data_list` TEXT, `vehicle_updated_at` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `movement_status` INTEGER, `movement_status_since` INTEGER, `last_updated` INTEGER, `vehicle_icon_kind` TEXT, `vehicle_icon_id` INTEGER, `vehicle_is_custom` INTEGER, `vehicle_service_url` TEXT, `vehicle_dataExpiryTime` INTEGER, `vehicle_running_url` TEXT, `vehicle_stopped_url` TEXT, `vehicle_device_offline_url` TEXT, `vehicle_idling_url` TEXT, `vehicle_low_gps_url` TEXT, `taltazo_id` INTEGER, `taltazo_toll_name` TEXT, `taltazo_toll_reader_time` INTEGER, `taltazo_toll_amount` REAL, `manufacturer_name` TEXT, `vehicle_type` TEXT, `model_name` TEXT, `latitude` TEXT, `longitude` TEXT, `location_received_ts` INTEGER, `orientation` REAL, `address` TEXT, `state` TEXT, `source` TEXT, `polygon_id` INTEGER, `loc_speed_value` REAL, `loc_speed_unit` TEXT, `company_name` TEXT, `company_id` INTEGER, `running_time` INTEGER, `stoppage_time` INTEGER, `idling_time` INTEGER, `dist_value` REAL, `dist_unit` TEXT, `last_1h_running_time` INTEGER, `last_1h_stoppage_time` INTEGER, `last_1h_idling_time` INTEGER, `last_1h_dist_value` REAL, `last_1h_dist_unit` TEXT, PRIMARY KEY(`vehicle_id`))");
        // room_master_table holds a single row with id 42. RoomOpenHelper reads its identity_hash
        // on open and compares it with the hashes passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row even if creation runs again, overwriting the
        // hash instead of failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e4f10be4e6edb83d9f47a178a3df02')");
      }

      // RoomOpenHelper calls this when it rebuilds the schema instead of migrating, then recreates
      // the tables through createAllTables. room_master_table is not dropped here; its row is
      // replaced when the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notification_events`");
        _db.execSQL("DROP TABLE IF EXISTS `permissions_response`");
        _db.execSQL("DROP TABLE IF EXISTS `alerts_report`");
        _db.execSQL("DROP TABLE IF EXISTS `in_app_campaign`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_data`");
        // Callbacks hear onDestructiveMigration only after all five drops, so they see an empty
        // schema. The null check covers a database with no callback list, and looping over a
        // cached size avoids creating an iterator.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built the tables on a fresh file, so callbacks can insert
      // seed rows into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialised on this connection.
      // User onOpen callbacks run last, so they see a database whose tracker is already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing more is needed after migrations; the schema check happens separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search content sync triggers before migration steps run, since a
        // migration may alter the tables those triggers refer to. None of the five tables here is
        // a full-text table.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn against its expected shape and returns at the first mismatch, so
      // a report names only one table even if several differ. RoomOpenHelper runs this after
      // migrations, and after creation when the file was not empty, and turns a false result into
      // an error carrying the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationEvents = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        // The Column arguments are, in order: name, declared type, notNull, position in the
        // primary key (0 when not part of it), default value, and a final 1 marking the column as
        // defined by the entity.
        _columnsNotificationEvents.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsNotificationEvents.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsNotificationEvents.put("failure_reason", new androidx.room.util.TableInfo.Column("failure_reason", "TEXT", false, 0, null, 1));
        _columnsNotificationEvents.put("ts", new androidx.room.util.TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
        // uniqueId is the only key column of this table, so its key position is 1 while id has 0.
        _columnsNotificationEvents.put("uniqueId", new androidx.room.util.TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
        // The empty foreign key and index sets mean no constraints or indexes are expected for
        // this table. TableInfo equality compares foreign keys as well as columns, so an extra
        // foreign key on disk would fail the check.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotificationEvents = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationEvents = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotificationEvents = new androidx.room.util.TableInfo("notification_events", _columnsNotificationEvents, _foreignKeysNotificationEvents, _indicesNotificationEvents);
        final androidx.room.util.TableInfo _existingNotificationEvents = androidx.room.util.TableInfo.read(_db, "notification_events");
        if (! _infoNotificationEvents.equals(_existingNotificationEvents)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, which shows exactly which column type or flag differs.
          return new RoomOpenHelper.ValidationResult(false, "notification_events(com.ixlevio.notification.model.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvents + "\n"
                  + " Found:\n" + _existingNotificationEvents);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPermissionsResponse = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsPermissionsResponse.put("type_id", new androidx.room.util.TableInfo.Column("type_id", "INTEGER", false, 1, null, 1));
        _columnsPermissionsResponse.put("permissionsData", new androidx.room.util.TableInfo.Column("permissionsData", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPermissionsResponse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPermissionsResponse = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPermissionsResponse = new androidx.room.util.TableInfo("permissions_response", _columnsPermissionsResponse, _foreignKeysPermissionsResponse, _indicesPermissionsResponse);
        final androidx.room.util.TableInfo _existingPermissionsResponse = androidx.room.util.TableInfo.read(_db, "permissions_response");
        if (! _infoPermissionsResponse.equals(_existingPermissionsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions_response(com.ixlevio.accesscontrol.model.PermissionsData).\n"
                  + " Expected:\n" + _infoPermissionsResponse + "\n"
                  + " Found:\n" + _existingPermissionsResponse);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAlertsReport = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsAlertsReport.put("alert_id", new androidx.room.util.TableInfo.Column("alert_id", "INTEGER", false, 1, null, 1));
        _columnsAlertsReport.put("alert_name", new androidx.room.util.TableInfo.Column("alert_name", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("kind", new androidx.room.util.TableInfo.Column("kind", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("latest_alert_epoch", new androidx.room.util.TableInfo.Column("latest_alert_epoch", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("sub_category", new androidx.room.util.TableInfo.Column("sub_category", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("is_sensor_based", new androidx.room.util.TableInfo.Column("is_sensor_based", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("is_configurable", new androidx.room.util.TableInfo.Column("is_configurable", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("is_configurations_present", new androidx.room.util.TableInfo.Column("is_configurations_present", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("alertCount", new androidx.room.util.TableInfo.Column("alertCount", "INTEGER", false, 0, null, 1));
        // dataExpiryTime is the only NOT NULL column in alerts_report, matching its DDL.
        _columnsAlertsReport.put("dataExpiryTime", new androidx.room.util.TableInfo.Column("dataExpiryTime", "INTEGER", true, 0, null, 1));
        _columnsAlertsReport.put("primary", new androidx.room.util.TableInfo.Column("primary", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("secondary", new androidx.room.util.TableInfo.Column("secondary", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("cta", new androidx.room.util.TableInfo.Column("cta", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAlertsReport = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAlertsReport = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAlertsReport = new androidx.room.util.TableInfo("alerts_report", _columnsAlertsReport, _foreignKeysAlertsReport, _indicesAlertsReport);
        final androidx.room.util.TableInfo _existingAlertsReport = androidx.room.util.TableInfo.read(_db, "alerts_report");
        if (! _infoAlertsReport.equals(_existingAlertsReport)) {
          return new RoomOpenHelper.ValidationResult(false, "alerts_report(com.ixlevio.alertsAndSubscriptions.model.Alert).\n"
                  + " Expected:\n" + _infoAlertsReport + "\n"
                  + " Found:\n" + _existingAlertsReport);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsInAppCampaign = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsInAppCampaign.put("campaign_id", new androidx.room.util.TableInfo.Column("campaign_id", "INTEGER", false, 1, null, 1));
        // Both counters are NOT NULL with no default, so every insert must supply them; only
        // campaign_id, the key, may be null.
        _columnsInAppCampaign.put("no_of_shown_session", new androidx.room.util.TableInfo.Column("no_of_shown_session", "INTEGER", true, 0, null, 1));
        _columnsInAppCampaign.put("last_shown_at", new androidx.room.util.TableInfo.Column("last_shown_at", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysInAppCampaign = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesInAppCampaign = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoInAppCampaign = new androidx.room.util.TableInfo("in_app_campaign", _columnsInAppCampaign, _foreignKeysInAppCampaign, _indicesInAppCampaign);
        final androidx.room.util.TableInfo _existingInAppCampaign = androidx.room.util.TableInfo.read(_db, "in_app_campaign");
        if (! _infoInAppCampaign.equals(_existingInAppCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "in_app_campaign(com.ixlevio.notification.inAppCampaign.InAppCampaignDbModel).\n"
                  + " Expected:\n" + _infoInAppCampaign + "\n"
                  + " Found:\n" + _existingInAppCampaign);
        }
        // These 63 entries must stay in step with the CREATE statement above. A column present in
        // one but not the other makes validation fail on each open.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVehicleData = new HashMap<String, androidx.room.util.TableInfo.Column>(63);
        _columnsVehicleData.put("vehicle_id", new androidx.room.util.TableInfo.Column("vehicle_id", "INTEGER", false, 1, null, 1));
        _columnsVehicleData.put("vehicle_number", new androidx.room.util.TableInfo.Column("vehicle_number", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_state", new androidx.room.util.TableInfo.Column("vehicle_state", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_expired", new androidx.room.util.TableInfo.Column("is_expired", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("has_subscription", new androidx.room.util.TableInfo.Column("has_subscription", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("has_gps", new androidx.room.util.TableInfo.Column("has_gps", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_permission_code", new androidx.room.util.TableInfo.Column("vehicle_permission_code", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("evvelin_type", new androidx.room.util.TableInfo.Column("evvelin_type", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("dtc_fault_count", new androidx.room.util.TableInfo.Column("dtc_fault_count", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_make", new androidx.room.util.TableInfo.Column("vehicle_make", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("uses_immobilization", new androidx.room.util.TableInfo.Column("uses_immobilization", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_mobilized", new androidx.room.util.TableInfo.Column("is_mobilized", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("mobilization_request_status", new androidx.room.util.TableInfo.Column("mobilization_request_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_expiry_ts", new androidx.room.util.TableInfo.Column("vehicle_expiry_ts", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("assigned_drivers", new androidx.room.util.TableInfo.Column("assigned_drivers", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("renewal_status", new androidx.room.util.TableInfo.Column("renewal_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("supports_vt", new androidx.room.util.TableInfo.Column("supports_vt", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_expiring", new androidx.room.util.TableInfo.Column("is_expiring", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("sensor_data_list", new androidx.room.util.TableInfo.Column("sensor_data_list", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_updated_at", new androidx.room.util.TableInfo.Column("vehicle_updated_at", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("dataExpiryTime", new androidx.room.util.TableInfo.Column("dataExpiryTime", "INTEGER", true, 0, null, 1));
        _columnsVehicleData.put("movement_status", new androidx.room.util.TableInfo.Column("movement_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("movement_status_since", new androidx.room.util.TableInfo.Column("movement_status_since", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_updated", new androidx.room.util.TableInfo.Column("last_updated", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_icon_kind", new androidx.room.util.TableInfo.Column("vehicle_icon_kind", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_icon_id", new androidx.room.util.TableInfo.Column("vehicle_icon_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_is_custom", new androidx.room.util.TableInfo.Column("vehicle_is_custom", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_service_url", new androidx.room.util.TableInfo.Column("vehicle_service_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_dataExpiryTime", new androidx.room.util.TableInfo.Column("vehicle_dataExpiryTime", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_running_url", new androidx.room.util.TableInfo.Column("vehicle_running_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_stopped_url", new androidx.room.util.TableInfo.Column("vehicle_stopped_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_device_offline_url", new androidx.room.util.TableInfo.Column("vehicle_device_offline_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_idling_url", new androidx.room.util.TableInfo.Column("vehicle_idling_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_low_gps_url", new androidx.room.util.TableInfo.Column("vehicle_low_gps_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_id", new androidx.room.util.TableInfo.Column("taltazo_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_name", new androidx.room.util.TableInfo.Column("taltazo_toll_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_reader_time", new androidx.room.util.TableInfo.Column("taltazo_toll_reader_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_amount", new androidx.room.util.TableInfo.Column("taltazo_toll_amount", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("manufacturer_name", new androidx.room.util.TableInfo.Column("manufacturer_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_type", new androidx.room.util.TableInfo.Column("vehicle_type", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("model_name", new androidx.room.util.TableInfo.Column("model_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("location_received_ts", new androidx.room.util.TableInfo.Column("location_received_ts", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("orientation", new androidx.room.util.TableInfo.Column("orientation", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("address", new androidx.room.util.TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("polygon_id", new androidx.room.util.TableInfo.Column("polygon_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("loc_speed_value", new androidx.room.util.TableInfo.Column("loc_speed_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("loc_speed_unit", new androidx.room.util.TableInfo.Column("loc_speed_unit", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("company_name", new androidx.room.util.TableInfo.Column("company_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("company_id", new androidx.room.util.TableInfo.Column("company_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("running_time", new androidx.room.util.TableInfo.Column("running_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("stoppage_time", new androidx.room.util.TableInfo.Column("stoppage_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("idling_time", new androidx.room.util.TableInfo.Column("idling_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("dist_value", new androidx.room.util.TableInfo.Column("dist_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("dist_unit", new androidx.room.util.TableInfo.Column("dist_unit", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_running_time", new androidx.room.util.TableInfo.Column("last_1h_running_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_stoppage_time", new androidx.room.util.TableInfo.Column("last_1h_stoppage_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_idling_time", new androidx.room.util.TableInfo.Column("last_1h_idling_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_dist_value", new androidx.room.util.TableInfo.Column("last_1h_dist_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_dist_unit", new androidx.room.util.TableInfo.Column("last_1h_dist_unit", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVehicleData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesVehicleData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoVehicleData = new androidx.room.util.TableInfo("vehicle_data", _columnsVehicleData, _foreignKeysVehicleData, _indicesVehicleData);
        final androidx.room.util.TableInfo _existingVehicleData = androidx.room.util.TableInfo.read(_db, "vehicle_data");
        if (! _infoVehicleData.equals(_existingVehicleData)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_data(com.ixlevio.landing.vehiclefragment.model.VehicleDataModel).\n"
                  + " Expected:\n" + _infoVehicleData + "\n"
                  + " Found:\n" + _existingVehicleData);
        }
        // Reached only when all five tables match; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62e4f10be4e6edb83d9f47a178a3df02", "c011ea7a29932d9404ebb520d347fd77");
    // Only the context, name and callback are set. A null name makes the platform SQLite helper
    // open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so whoever builds the database chooses the
    // SQLite implementation, not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Empties every table in one transaction, as on logout. */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when building the
    // database, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db. That way the invalidation
      // tracker's triggers are synced before the writes, and observers of these tables learn of
      // the deletions when it ends.
      super.beginTransaction();
      // DELETE FROM does not reset the AUTOINCREMENT counter SQLite keeps. A notification event
      // inserted after clearing therefore gets a uniqueId above any used before.
      _db.execSQL("DELETE FROM `notification_events`");
      _db.execSQL("DELETE FROM `permissions_response`");
      _db.execSQL("DELETE FROM `alerts_report`");
      _db.execSQL("DELETE FROM `in_app_campaign`");
      _db.execSQL("DELETE FROM `vehicle_data`");
      // If any DELETE throws, this step is skipped and endTransaction rolls all five back, so the
      // tables are not left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even on failure; the checkpoint and vacuum
      // below run in both cases.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the deletions
      // reach it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, the one ended above was nested and the database is still in a transaction, so the
      // vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only the five
    // base tables are tracked. Observers register by these exact names, and a table missing from
    // the list would raise no change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_events","permissions_response","alerts_report","in_app_campaign","vehicle_data");
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // An empty array: no automatic migrations exist, so an upgrade from an older version needs a
    // migration supplied to the builder or a destructive fallback.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no automatic migrations needing spec classes.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. RoomDatabase uses
   * this to check that converters supplied to the builder cover them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, not the implementation classes, matching the types the getters
    // below return.
    _typeConvertersMap.put(NotificationEventDao.class, NotificationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionsDao.class, PermissionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppCampaignDao.class, InAppCampaignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehiclesDao.class, VehiclesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazy creation with a double check. The first read skips locking once the DAO exists, and the
   * second check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public AlertsDao alertsDao() {
    if (alertsDao != null) {
      return alertsDao;
    } else {
      // The getters all lock on this database object, so first-time creation of different DAOs is
      // also serialised.
      synchronized(this) {
        if(alertsDao == null) {
          alertsDao = new AlertsDao_Impl(this);
        }
        return alertsDao;
      }
    }
  }

  /**
   * Returns the InAppCampaignDao, built once and cached in inAppCampaignDao, with the same locking
   * as alertsDao.
   */
  @Override
  public InAppCampaignDao deviceDao() {
    if (inAppCampaignDao != null) {
      return inAppCampaignDao;
    } else {
      synchronized(this) {
        if(inAppCampaignDao == null) {
          inAppCampaignDao = new InAppCampaignDao_Impl(this);
        }
        return inAppCampaignDao;
      }
    }
  }

  /**
   * Same locked, build-once pattern as alertsDao; the implementation receives this database.
   */
  @Override
  public NotificationEventDao notificationEventDao() {
    if (notificationEventDao != null) {
      return notificationEventDao;
    } else {
      synchronized(this) {
        if(notificationEventDao == null) {
          notificationEventDao = new NotificationEventDao_Impl(this);
        }
        return notificationEventDao;
      }
    }
  }

  /**
   * Builds PermissionsDao_Impl on first use and returns that same instance on later calls.
   */
  @Override
  public PermissionsDao permissionsDao() {
    if (permissionsDao != null) {
      return permissionsDao;
    } else {
      synchronized(this) {
        if(permissionsDao == null) {
          permissionsDao = new PermissionsDao_Impl(this);
        }
        return permissionsDao;
      }
    }
  }

  /**
   * Builds VehiclesDao_Impl on first use; later calls return the cached instance without taking
   * the lock.
   */
  @Override
  public VehiclesDao vehiclesDao() {
    if (vehiclesDao != null) {
      return vehiclesDao;
    } else {
      synchronized(this) {
        if(vehiclesDao == null) {
          vehiclesDao = new VehiclesDao_Impl(this);
        }
        return vehiclesDao;
      }
    }
  }
}
