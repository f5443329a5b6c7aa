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
import t2.m0_2;
import t2.o_2;

import x2.j_2;
import x2.k_2;

/**
 * Database implementation with one table per DAO. Every table's DDL in the create callback has to
 * agree column for column with the expected schema built in the validation callback. If a column
 * is changed in one place and not the other, opening an existing database fails validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so the unsynchronized first read in its accessor sees a fully
   * constructed instance published by another thread.
   */
  private volatile NotificationEventDao notificationEventDao;

  private volatile PermissionsDao permissionsDao;

  private volatile AlertsDao alertsDao;

  private volatile InAppCampaignDao inAppCampaignDao;

  private volatile VehiclesDao vehiclesDao;

  @Override
  protected k_2 h(t2.f_2 configuration) {
    // The version number passed here must be raised whenever any table definition below changes,
    // so that existing installs go through migration or recreation instead of failing validation.
    final m0_2 _openCallback = new m0_2(configuration, new m0_2.b_2(13) {
      @Override
      public void a(j_2 _db) {
        // uniqueId is the autoincrement key. The id column is an ordinary NOT NULL value, so
        // several rows may share an id.
        _db.A("CREATE TABLE IF NOT EXISTS `notification_events` (`id` INTEGER NOT NULL, `state` INTEGER, `failure_reason` TEXT, `ts` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // type_id is a nullable INTEGER primary key, which in SQLite makes it the rowid. Inserting
        // a row with a null type_id gets a generated key.
        _db.A("CREATE TABLE IF NOT EXISTS `permissions_response` (`type_id` INTEGER, `permissionsData` TEXT, PRIMARY KEY(`type_id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `alerts_report` (`alert_id` INTEGER, `alert_name` TEXT, `kind` TEXT, `latest_alert_epoch` INTEGER, `sub_category` TEXT, `description` TEXT, `is_sensor_based` INTEGER, `is_configurable` INTEGER, `is_configurations_present` INTEGER, `alertCount` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `primary` TEXT, `secondary` TEXT, `cta` TEXT, PRIMARY KEY(`alert_id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `in_app_campaign` (`campaign_id` INTEGER, `no_of_shown_session` INTEGER NOT NULL, `last_shown_at` INTEGER NOT NULL, PRIMARY KEY(`campaign_id`))");
        // This table's column list must match the 63 entries validated for vehicle_data further
        // down, including each column's NOT NULL flag. Only dataExpiryTime is NOT NULL.
        _db.A("CREATE TABLE IF NOT EXISTS `vehicle_data` (`vehicle_id` INTEGER, `vehicle_number` TEXT, `vehicle_state` INTEGER, `is_expired` INTEGER, `has_subscription` INTEGER, `has_gps` INTEGER, `vehicle_permission_code` INTEGER, `evvelin_type` TEXT, `dtc_fault_count` INTEGER, `vehicle_make` TEXT, `uses_immobilization` INTEGER, `is_mobilized` INTEGER, `mobilization_request_status` INTEGER, `vehicle_expiry_ts` INTEGER, `assigned_drivers` TEXT, `renewal_status` INTEGER, `supports_vt` INTEGER, `is_expiring` INTEGER, `sensor_data_list` TEXT, `vehicle_updated_at` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `movement_status` INTEGER, `movement_status_since` INTEGER, `last_updated` INTEGER, `vehicle_icon_kind` TEXT, `vehicle_icon_id` INTEGER, `vehicle_is_custom` INTEGER, `vehicle_service_url` TEXT, `vehicle_dataExpiryTime` INTEGER, `vehicle_running_url` TEXT, `vehicle_stopped_url` TEXT, `vehicle_device_offline_url` TEXT, `vehicle_idling_url` TEXT, `vehicle_low_gps_url` TEXT, `taltazo_id` INTEGER, `taltazo_toll_name` TEXT, `taltazo_toll_reader_time` INTEGER, `taltazo_toll_amount` REAL, `manufacturer_name` TEXT, `vehicle_type` TEXT, `model_name` TEXT, `latitude` TEXT, `longitude` TEXT, `location_received_ts` INTEGER, `orientation` REAL, `address` TEXT, `state` TEXT, `source` TEXT, `polygon_id` INTEGER, `loc_speed_value` REAL, `loc_speed_unit` TEXT, `company_name` TEXT, `company_id` INTEGER, `running_time` INTEGER, `stoppage_time` INTEGER, `idling_time` INTEGER, `dist_value` REAL, `dist_unit` TEXT, `last_1h_running_time` INTEGER, `last_1h_stoppage_time` INTEGER, `last_1h_idling_time` INTEGER, `last_1h_dist_value` REAL, `last_1h_dist_unit` TEXT, PRIMARY KEY(`vehicle_id`))");
        // The master table holds a single row with key 42. It records the identity hash the schema
        // was built from.
        _db.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the callback constructor below; both
        // change together whenever the schema changes.
        _db.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e4f10be4e6edb83d9f47a178a3df02')");
      }

      @Override
      public void b(j_2 _db) {
        _db.A("DROP TABLE IF EXISTS `notification_events`");
        _db.A("DROP TABLE IF EXISTS `permissions_response`");
        _db.A("DROP TABLE IF EXISTS `alerts_report`");
        _db.A("DROP TABLE IF EXISTS `in_app_campaign`");
        _db.A("DROP TABLE IF EXISTS `vehicle_data`");
        // The callback list may be null when none were registered, so each loop over it is
        // guarded.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(j_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.v(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(j_2 _db) {
      }

      @Override
      public void f(j_2 _db) {
        v2.b_2.a(_db);
      }

      @Override
      public m0_2.c_2 g(j_2 _db) {
        // The map capacity is set to the column count. In each column entry, the boolean is NOT
        // NULL and the following integer is the 1-based position in the primary key, where 0 means
        // not part of the key.
        final HashMap<String, v2.d_2.a_2> _columnsNotificationEvents = new HashMap<String, v2.d_2.a_2>(5);
        _columnsNotificationEvents.put("id", new v2.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsNotificationEvents.put("state", new v2.d_2.a_2("state", "INTEGER", false, 0, null, 1));
        _columnsNotificationEvents.put("failure_reason", new v2.d_2.a_2("failure_reason", "TEXT", false, 0, null, 1));
        _columnsNotificationEvents.put("ts", new v2.d_2.a_2("ts", "INTEGER", true, 0, null, 1));
        // uniqueId has primary key position 1, matching the AUTOINCREMENT key in the DDL.
        _columnsNotificationEvents.put("uniqueId", new v2.d_2.a_2("uniqueId", "INTEGER", true, 1, null, 1));
        // No foreign keys or indices are declared, so empty sets are expected. Adding an index to
        // the DDL without adding it here would fail validation.
        final HashSet<v2.d_2.c_2> _foreignKeysNotificationEvents = new HashSet<v2.d_2.c_2>(0);
        final HashSet<v2.d_2.e_2> _indicesNotificationEvents = new HashSet<v2.d_2.e_2>(0);
        final v2.d_2 _infoNotificationEvents = new v2.d_2("notification_events", _columnsNotificationEvents, _foreignKeysNotificationEvents, _indicesNotificationEvents);
        final v2.d_2 _existingNotificationEvents = v2.d_2.a(_db, "notification_events");
        // Comparison uses the table info's equals, so a table missing from the database counts as
        // a mismatch rather than a crash.
        if (! _infoNotificationEvents.equals(_existingNotificationEvents)) {
          return new m0_2.c_2(false, "notification_events(com.ixlevio.notification.model.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvents + "\n"
                  + " Found:\n" + _existingNotificationEvents);
        }
        final HashMap<String, v2.d_2.a_2> _columnsPermissionsResponse = new HashMap<String, v2.d_2.a_2>(2);
        // type_id is non-null false even though it is the primary key, which matches the DDL where
        // the key column has no NOT NULL.
        _columnsPermissionsResponse.put("type_id", new v2.d_2.a_2("type_id", "INTEGER", false, 1, null, 1));
        _columnsPermissionsResponse.put("permissionsData", new v2.d_2.a_2("permissionsData", "TEXT", false, 0, null, 1));
        final HashSet<v2.d_2.c_2> _foreignKeysPermissionsResponse = new HashSet<v2.d_2.c_2>(0);
        final HashSet<v2.d_2.e_2> _indicesPermissionsResponse = new HashSet<v2.d_2.e_2>(0);
        final v2.d_2 _infoPermissionsResponse = new v2.d_2("permissions_response", _columnsPermissionsResponse, _foreignKeysPermissionsResponse, _indicesPermissionsResponse);
        final v2.d_2 _existingPermissionsResponse = v2.d_2.a(_db, "permissions_response");
        if (! _infoPermissionsResponse.equals(_existingPermissionsResponse)) {
          return new m0_2.c_2(false, "permissions_response(com.ixlevio.accesscontrol.model.PermissionsData).\n"
                  + " Expected:\n" + _infoPermissionsResponse + "\n"
                  + " Found:\n" + _existingPermissionsResponse);
        }
        final HashMap<String, v2.d_2.a_2> _columnsAlertsReport = new HashMap<String, v2.d_2.a_2>(14);
        _columnsAlertsReport.put("alert_id", new v2.d_2.a_2("alert_id", "INTEGER", false, 1, null, 1));
        _columnsAlertsReport.put("alert_name", new v2.d_2.a_2("alert_name", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("kind", new v2.d_2.a_2("kind", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("latest_alert_epoch", new v2.d_2.a_2("latest_alert_epoch", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("sub_category", new v2.d_2.a_2("sub_category", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("description", new v2.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("is_sensor_based", new v2.d_2.a_2("is_sensor_based", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("is_configurable", new v2.d_2.a_2("is_configurable", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("is_configurations_present", new v2.d_2.a_2("is_configurations_present", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("alertCount", new v2.d_2.a_2("alertCount", "INTEGER", false, 0, null, 1));
        _columnsAlertsReport.put("dataExpiryTime", new v2.d_2.a_2("dataExpiryTime", "INTEGER", true, 0, null, 1));
        _columnsAlertsReport.put("primary", new v2.d_2.a_2("primary", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("secondary", new v2.d_2.a_2("secondary", "TEXT", false, 0, null, 1));
        _columnsAlertsReport.put("cta", new v2.d_2.a_2("cta", "TEXT", false, 0, null, 1));
        final HashSet<v2.d_2.c_2> _foreignKeysAlertsReport = new HashSet<v2.d_2.c_2>(0);
        final HashSet<v2.d_2.e_2> _indicesAlertsReport = new HashSet<v2.d_2.e_2>(0);
        final v2.d_2 _infoAlertsReport = new v2.d_2("alerts_report", _columnsAlertsReport, _foreignKeysAlertsReport, _indicesAlertsReport);
        final v2.d_2 _existingAlertsReport = v2.d_2.a(_db, "alerts_report");
        if (! _infoAlertsReport.equals(_existingAlertsReport)) {
          return new m0_2.c_2(false, "alerts_report(com.ixlevio.alertsAndSubscriptions.model.Alert).\n"
                  + " Expected:\n" + _infoAlertsReport + "\n"
                  + " Found:\n" + _existingAlertsReport);
        }
        final HashMap<String, v2.d_2.a_2> _columnsInAppCampaign = new HashMap<String, v2.d_2.a_2>(3);
        _columnsInAppCampaign.put("campaign_id", new v2.d_2.a_2("campaign_id", "INTEGER", false, 1, null, 1));
        _columnsInAppCampaign.put("no_of_shown_session", new v2.d_2.a_2("no_of_shown_session", "INTEGER", true, 0, null, 1));
        _columnsInAppCampaign.put("last_shown_at", new v2.d_2.a_2("last_shown_at", "INTEGER", true, 0, null, 1));
        final HashSet<v2.d_2.c_2> _foreignKeysInAppCampaign = new HashSet<v2.d_2.c_2>(0);
        final HashSet<v2.d_2.e_2> _indicesInAppCampaign = new HashSet<v2.d_2.e_2>(0);
        final v2.d_2 _infoInAppCampaign = new v2.d_2("in_app_campaign", _columnsInAppCampaign, _foreignKeysInAppCampaign, _indicesInAppCampaign);
        final v2.d_2 _existingInAppCampaign = v2.d_2.a(_db, "in_app_campaign");
        if (! _infoInAppCampaign.equals(_existingInAppCampaign)) {
          return new m0_2.c_2(false, "in_app_campaign(com.ixlevio.notification.inAppCampaign.InAppCampaignDbModel).\n"
                  + " Expected:\n" + _infoInAppCampaign + "\n"
                  + " Found:\n" + _existingInAppCampaign);
        }
        // The capacity of 63 equals the number of vehicle_data columns declared below.
        final HashMap<String, v2.d_2.a_2> _columnsVehicleData = new HashMap<String, v2.d_2.a_2>(63);
        _columnsVehicleData.put("vehicle_id", new v2.d_2.a_2("vehicle_id", "INTEGER", false, 1, null, 1));
        _columnsVehicleData.put("vehicle_number", new v2.d_2.a_2("vehicle_number", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_state", new v2.d_2.a_2("vehicle_state", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_expired", new v2.d_2.a_2("is_expired", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("has_subscription", new v2.d_2.a_2("has_subscription", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("has_gps", new v2.d_2.a_2("has_gps", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_permission_code", new v2.d_2.a_2("vehicle_permission_code", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("evvelin_type", new v2.d_2.a_2("evvelin_type", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("dtc_fault_count", new v2.d_2.a_2("dtc_fault_count", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_make", new v2.d_2.a_2("vehicle_make", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("uses_immobilization", new v2.d_2.a_2("uses_immobilization", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_mobilized", new v2.d_2.a_2("is_mobilized", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("mobilization_request_status", new v2.d_2.a_2("mobilization_request_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_expiry_ts", new v2.d_2.a_2("vehicle_expiry_ts", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("assigned_drivers", new v2.d_2.a_2("assigned_drivers", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("renewal_status", new v2.d_2.a_2("renewal_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("supports_vt", new v2.d_2.a_2("supports_vt", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("is_expiring", new v2.d_2.a_2("is_expiring", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("sensor_data_list", new v2.d_2.a_2("sensor_data_list", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_updated_at", new v2.d_2.a_2("vehicle_updated_at", "INTEGER", false, 0, null, 1));
        // dataExpiryTime is the only NOT NULL column in vehicle_data, matching the DDL.
        _columnsVehicleData.put("dataExpiryTime", new v2.d_2.a_2("dataExpiryTime", "INTEGER", true, 0, null, 1));
        _columnsVehicleData.put("movement_status", new v2.d_2.a_2("movement_status", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("movement_status_since", new v2.d_2.a_2("movement_status_since", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_updated", new v2.d_2.a_2("last_updated", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_icon_kind", new v2.d_2.a_2("vehicle_icon_kind", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_icon_id", new v2.d_2.a_2("vehicle_icon_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_is_custom", new v2.d_2.a_2("vehicle_is_custom", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_service_url", new v2.d_2.a_2("vehicle_service_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_dataExpiryTime", new v2.d_2.a_2("vehicle_dataExpiryTime", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_running_url", new v2.d_2.a_2("vehicle_running_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_stopped_url", new v2.d_2.a_2("vehicle_stopped_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_device_offline_url", new v2.d_2.a_2("vehicle_device_offline_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_idling_url", new v2.d_2.a_2("vehicle_idling_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_low_gps_url", new v2.d_2.a_2("vehicle_low_gps_url", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_id", new v2.d_2.a_2("taltazo_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_name", new v2.d_2.a_2("taltazo_toll_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_reader_time", new v2.d_2.a_2("taltazo_toll_reader_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("taltazo_toll_amount", new v2.d_2.a_2("taltazo_toll_amount", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("manufacturer_name", new v2.d_2.a_2("manufacturer_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("vehicle_type", new v2.d_2.a_2("vehicle_type", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("model_name", new v2.d_2.a_2("model_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("latitude", new v2.d_2.a_2("latitude", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("longitude", new v2.d_2.a_2("longitude", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("location_received_ts", new v2.d_2.a_2("location_received_ts", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("orientation", new v2.d_2.a_2("orientation", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("address", new v2.d_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("state", new v2.d_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("source", new v2.d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("polygon_id", new v2.d_2.a_2("polygon_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("loc_speed_value", new v2.d_2.a_2("loc_speed_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("loc_speed_unit", new v2.d_2.a_2("loc_speed_unit", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("company_name", new v2.d_2.a_2("company_name", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("company_id", new v2.d_2.a_2("company_id", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("running_time", new v2.d_2.a_2("running_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("stoppage_time", new v2.d_2.a_2("stoppage_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("idling_time", new v2.d_2.a_2("idling_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("dist_value", new v2.d_2.a_2("dist_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("dist_unit", new v2.d_2.a_2("dist_unit", "TEXT", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_running_time", new v2.d_2.a_2("last_1h_running_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_stoppage_time", new v2.d_2.a_2("last_1h_stoppage_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_idling_time", new v2.d_2.a_2("last_1h_idling_time", "INTEGER", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_dist_value", new v2.d_2.a_2("last_1h_dist_value", "REAL", false, 0, null, 1));
        _columnsVehicleData.put("last_1h_dist_unit", new v2.d_2.a_2("last_1h_dist_unit", "TEXT", false, 0, null, 1));
        final HashSet<v2.d_2.c_2> _foreignKeysVehicleData = new HashSet<v2.d_2.c_2>(0);
        final HashSet<v2.d_2.e_2> _indicesVehicleData = new HashSet<v2.d_2.e_2>(0);
        final v2.d_2 _infoVehicleData = new v2.d_2("vehicle_data", _columnsVehicleData, _foreignKeysVehicleData, _indicesVehicleData);
        final v2.d_2 _existingVehicleData = v2.d_2.a(_db, "vehicle_data");
        if (! _infoVehicleData.equals(_existingVehicleData)) {
          return new m0_2.c_2(false, "vehicle_data(com.ixlevio.landing.vehiclefragment.model.VehicleDataModel).\n"
                  + " Expected:\n" + _infoVehicleData + "\n"
                  + " Found:\n" + _existingVehicleData);
        }
        // Reached only when all five tables match their expected definitions.
        return new m0_2.c_2(true, null);
      }
    }, "62e4f10be4e6edb83d9f47a178a3df02", "c011ea7a29932d9404ebb520d347fd77");
    // The database name and open callback are taken from the supplied configuration and passed
    // into the helper factory, which then builds the helper.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final k_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected o_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must cover every entity table, or changes to a table left out
    // will not notify observers.
    return new o_2(this, _shadowTablesMap, _viewTables, "notification_events","permissions_response","alerts_report","in_app_campaign","vehicle_data");
  }

  @Override
  public List<u2.b_2> j(
      Map<Class<? extends u2.a_2>, u2.a_2> autoMigrationSpecs) {
    return Arrays.asList(new u2.b_2[0]);
  }

  @Override
  public Set<Class<? extends u2.a_2>> o() {
    final HashSet<Class<? extends u2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends u2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationEventDao.class, NotificationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionsDao.class, PermissionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppCampaignDao.class, InAppCampaignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehiclesDao.class, VehiclesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AlertsDao alertsDao() {
    if (alertsDao != null) {
      return alertsDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor.
        if(alertsDao == null) {
          alertsDao = new AlertsDao_Impl(this);
        }
        return alertsDao;
      }
    }
  }

  @Override
  public InAppCampaignDao inAppCampaignDao() {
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
