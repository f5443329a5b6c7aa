/*
 * Stores Alert records in the SQLite table alerts_report through Room and reads them back, either
 * once or as LiveData that re-runs when the table changes. The constructor builds four reusable
 * statement helpers around the shared RoomDatabase: an INSERT OR REPLACE adapter, a delete-by-id
 * adapter, an UPDATE OR ABORT adapter and a prepared DELETE of every row. Each write method wraps
 * its helper call in one transaction. Each read method takes a pooled query, walks the cursor and
 * rebuilds Alert objects column by column, folding the primary, secondary and cta columns into an
 * AlertEmptyState. The insert and update adapters and the three row readers all map the same
 * fourteen columns, so the SQL strings, bind positions and cursor column names must change
 * together.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlertsDao_Impl implements AlertsDao {
  // Every statement and query runs against this database, which also owns the transactions and the
  // invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so an Alert whose alert_id matches a stored row
  // overwrites it instead of failing. Both insertAllData and insertOrUpdateData use it.
  private final EntityInsertionAdapter<Alert> __insertionAdapterOfAlert;

  // Matches rows on alert_id alone; every other field of the Alert passed in is ignored when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<Alert> __deletionAdapterOfAlert;

  // Rewrites all fourteen columns of the row whose alert_id equals the Alert's. OR ABORT makes a
  // constraint violation abort the statement and throw rather than skip the row quietly.
  private final EntityDeletionOrUpdateAdapter<Alert> __updateAdapterOfAlert;

  // A single DELETE-all statement that is compiled once and lent out through acquire and release,
  // so repeated deleteAllData calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public AlertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlert = new EntityInsertionAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter positions 1 to 14, and bind below must fill them
        // in exactly this order. For example, is_sensor_based is position 7 and cta is position
        // 14.
        return "INSERT OR REPLACE INTO `alerts_report` (`alert_id`,`alert_name`,`kind`,`latest_alert_epoch`,`sub_category`,`description`,`is_sensor_based`,`is_configurable`,`is_configurations_present`,`alertCount`,`dataExpiryTime`,`primary`,`secondary`,`cta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        // Each nullable boxed field is checked first and bound as SQL NULL when absent, because
        // passing a null Long to bindLong would unbox it and throw NullPointerException.
        if (value.getAlertId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAlertId());
        }
        if (value.getAlertName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlertName());
        }
        if (value.getAlertKind() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlertKind());
        }
        if (value.getLatestAlertEpoch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLatestAlertEpoch());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // A nullable Boolean is stored as 1, 0 or NULL. TRUE binds 1, FALSE binds 0 and null binds
        // NULL, and the readers turn any nonzero integer back into true.
        final Integer _tmp;
        if (value.isSensorBased() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSensorBased() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isConfigurable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isConfigurable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isConfigurationsPresent() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isConfigurationsPresent() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getAlertCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAlertCount());
        }
        // dataExpiryTime is bound with no null branch, unlike the other numeric columns.
        stmt.bindLong(11, value.getDataExpiryTime());
        // The embedded AlertEmptyState is flattened into columns 12 to 14. A null object stores
        // all three as NULL, which the readers turn back into a null AlertEmptyState.
        final AlertEmptyState _tmpEmptyStateDescriptions = value.getEmptyStateDescriptions();
        if (_tmpEmptyStateDescriptions != null) {
          if (_tmpEmptyStateDescriptions.getPrimary() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpEmptyStateDescriptions.getPrimary());
          }
          if (_tmpEmptyStateDescriptions.getSecondary() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpEmptyStateDescriptions.getSecondary());
          }
          if (_tmpEmptyStateDescriptions.getCta() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpEmptyStateDescriptions.getCta());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Deletes by the identifying column only and reuses one compiled statement for every Alert
    // handled.
    this.__deletionAdapterOfAlert = new EntityDeletionOrUpdateAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `alerts_report` WHERE `alert_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        // A null id binds NULL, and because `alert_id = NULL` is never true in SQL, such a call
        // deletes nothing.
        if (value.getAlertId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAlertId());
        }
      }
    };
    // Runs the full-row update. The SET list reuses the insert's column order and adds one more
    // parameter for the WHERE clause.
    this.__updateAdapterOfAlert = new EntityDeletionOrUpdateAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        // Parameter 15 is the WHERE key. It repeats the same alert_id that is bound at position 1,
        // so the row is found by the id it already has.
        return "UPDATE OR ABORT `alerts_report` SET `alert_id` = ?,`alert_name` = ?,`kind` = ?,`latest_alert_epoch` = ?,`sub_category` = ?,`description` = ?,`is_sensor_based` = ?,`is_configurable` = ?,`is_configurations_present` = ?,`alertCount` = ?,`dataExpiryTime` = ?,`primary` = ?,`secondary` = ?,`cta` = ? WHERE `alert_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        if (value.getAlertId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAlertId());
        }
        if (value.getAlertName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlertName());
        }
        if (value.getAlertKind() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlertKind());
        }
        if (value.getLatestAlertEpoch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLatestAlertEpoch());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final Integer _tmp;
        if (value.isSensorBased() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSensorBased() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isConfigurable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isConfigurable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isConfigurationsPresent() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isConfigurationsPresent() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getAlertCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAlertCount());
        }
        // As in the insert adapter, this column is bound directly with no null branch.
        stmt.bindLong(11, value.getDataExpiryTime());
        final AlertEmptyState _tmpEmptyStateDescriptions = value.getEmptyStateDescriptions();
        if (_tmpEmptyStateDescriptions != null) {
          if (_tmpEmptyStateDescriptions.getPrimary() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpEmptyStateDescriptions.getPrimary());
          }
          if (_tmpEmptyStateDescriptions.getSecondary() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpEmptyStateDescriptions.getSecondary());
          }
          if (_tmpEmptyStateDescriptions.getCta() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpEmptyStateDescriptions.getCta());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // When the id is null the WHERE clause compares with NULL, matches nothing and leaves the
        // table unchanged.
        if (value.getAlertId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAlertId());
        }
      }
    };
    // The prepared statement only needs its SQL. It has no parameters, so nothing is bound before
    // it is executed.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alerts_report";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps straight onto an SQLite integer or text value,
  // so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // All rows are written in one transaction. Either every row is stored, or, if any insert throws,
  // endTransaction runs without setTransactionSuccessful and the whole batch is rolled back. An
  // empty list commits an empty transaction.
  @Override
  public void insertAllData(final List<Alert> data) {
    // Room throws here if the call is made inside a suspending transaction, so this blocking write
    // never runs inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(data);
      // Marking success just before finally is what lets endTransaction commit. An exception
      // thrown earlier skips this line, and the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the one row whose alert_id matches. The count returned by handle is discarded, so an
  // Alert that is not stored causes no error and no change.
  @Override
  public void deleteData(final Alert alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlert.handle(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every row of alerts_report in one transaction. Observers of getAllData and
  // getAlertsDataInDescendingOrder are then told the table changed.
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  // Returns true only when alerts_report holds at least one row. EXISTS yields 1 for a non-empty
  // table and 0 for an empty one, and the result does not say whether the table is defined.
  @Override
  public boolean doesTableExists() {
    final String _sql = "SELECT EXISTS(SELECT * FROM alerts_report)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. The pooled statement is released in finally only
    // after the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always produces one row. If no row is returned anyway, the method falls back to
      // false.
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

  // No query runs when this method is called. The callable runs whenever the LiveData is active
  // and the tracker reports a change to alerts_report, and every run reuses the same statement.
  @Override
  public LiveData<List<Alert>> getAllData() {
    final String _sql = "SELECT * FROM alerts_report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which writes invalidate this LiveData. The false flag
    // means each run of the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alerts_report"}, false, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on every run, so a renamed or missing column
          // throws instead of quietly reading the wrong data.
          final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
          final int _cursorIndexOfAlertName = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_name");
          final int _cursorIndexOfAlertKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfLatestAlertEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_alert_epoch");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsSensorBased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sensor_based");
          final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
          final int _cursorIndexOfIsConfigurationsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurations_present");
          final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alertCount");
          final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          // The list is sized from the row count up front. An empty table produces an empty list,
          // never null.
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAlertName;
            final String _tmpAlertKind;
            final AlertEmptyState _tmpEmptyStateDescriptions;
            final Long _tmpAlertId;
            if (_cursor.isNull(_cursorIndexOfAlertId)) {
              _tmpAlertId = null;
            } else {
              _tmpAlertId = _cursor.getLong(_cursorIndexOfAlertId);
            }
            if (_cursor.isNull(_cursorIndexOfAlertName)) {
              _tmpAlertName = null;
            } else {
              _tmpAlertName = _cursor.getString(_cursorIndexOfAlertName);
            }
            if (_cursor.isNull(_cursorIndexOfAlertKind)) {
              _tmpAlertKind = null;
            } else {
              _tmpAlertKind = _cursor.getString(_cursorIndexOfAlertKind);
            }
            final Long _tmpLatestAlertEpoch;
            if (_cursor.isNull(_cursorIndexOfLatestAlertEpoch)) {
              _tmpLatestAlertEpoch = null;
            } else {
              _tmpLatestAlertEpoch = _cursor.getLong(_cursorIndexOfLatestAlertEpoch);
            }
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpIsSensorBased;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSensorBased)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSensorBased);
            }
            if (_tmp == null) {
              _tmpIsSensorBased = null;
            } else {
              _tmpIsSensorBased = _tmp != 0;
            }
            final Boolean _tmpIsConfigurable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigurable);
            }
            if (_tmp_1 == null) {
              _tmpIsConfigurable = null;
            } else {
              _tmpIsConfigurable = _tmp_1 != 0;
            }
            final Boolean _tmpIsConfigurationsPresent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsConfigurationsPresent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfigurationsPresent);
            }
            if (_tmp_2 == null) {
              _tmpIsConfigurationsPresent = null;
            } else {
              _tmpIsConfigurationsPresent = _tmp_2 != 0;
            }
            final Long _tmpAlertCount;
            if (_cursor.isNull(_cursorIndexOfAlertCount)) {
              _tmpAlertCount = null;
            } else {
              _tmpAlertCount = _cursor.getLong(_cursorIndexOfAlertCount);
            }
            // An AlertEmptyState is built only when at least one of the three columns is non-null.
            // For example, primary "x" with secondary and cta NULL gives AlertEmptyState("x",
            // null, null), while three NULLs give a null object. A stored state whose fields were
            // all null therefore comes back as null.
            if (! ((_cursor.isNull(_cursorIndexOfPrimary)) && (_cursor.isNull(_cursorIndexOfSecondary)) && (_cursor.isNull(_cursorIndexOfCta)))) {
              final String _tmpPrimary;
              if (_cursor.isNull(_cursorIndexOfPrimary)) {
                _tmpPrimary = null;
              } else {
                _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
              }
              final String _tmpSecondary;
              if (_cursor.isNull(_cursorIndexOfSecondary)) {
                _tmpSecondary = null;
              } else {
                _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
              }
              final String _tmpCta;
              if (_cursor.isNull(_cursorIndexOfCta)) {
                _tmpCta = null;
              } else {
                _tmpCta = _cursor.getString(_cursorIndexOfCta);
              }
              _tmpEmptyStateDescriptions = new AlertEmptyState(_tmpPrimary,_tmpSecondary,_tmpCta);
            } else {
              _tmpEmptyStateDescriptions = null;
            }
            // dataExpiryTime is not a constructor argument. It is read afterwards and applied
            // through its setter before the item is added.
            final Alert _item = new Alert(_tmpAlertId,_tmpAlertName,_tmpAlertKind,_tmpLatestAlertEpoch,_tmpSubCategory,_tmpDescription,_tmpIsSensorBased,_tmpIsConfigurable,_tmpIsConfigurationsPresent,_tmpEmptyStateDescriptions,_tmpAlertCount);
            final long _tmpDataExpiryTime;
            _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfDataExpiryTime);
            _item.setDataExpiryTime(_tmpDataExpiryTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The callable cannot know which run is its last, so it returns the pooled query to Room
      // only when it is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getAllData, but SQLite sorts by alertCount descending and places NULL counts last.
  // For example, counts 5, NULL and 9 come back in the order 9, 5, NULL.
  @Override
  public LiveData<List<Alert>> getAlertsDataInDescendingOrder() {
    final String _sql = "SELECT * FROM alerts_report ORDER BY (alertCount) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"alerts_report"}, false, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
          final int _cursorIndexOfAlertName = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_name");
          final int _cursorIndexOfAlertKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfLatestAlertEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_alert_epoch");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsSensorBased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sensor_based");
          final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
          final int _cursorIndexOfIsConfigurationsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurations_present");
          final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alertCount");
          final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          // This row mapping repeats the one in getAllData and getDataById, so a column change
          // must be made in all three readers.
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAlertName;
            final String _tmpAlertKind;
            final AlertEmptyState _tmpEmptyStateDescriptions;
            final Long _tmpAlertId;
            if (_cursor.isNull(_cursorIndexOfAlertId)) {
              _tmpAlertId = null;
            } else {
              _tmpAlertId = _cursor.getLong(_cursorIndexOfAlertId);
            }
            if (_cursor.isNull(_cursorIndexOfAlertName)) {
              _tmpAlertName = null;
            } else {
              _tmpAlertName = _cursor.getString(_cursorIndexOfAlertName);
            }
            if (_cursor.isNull(_cursorIndexOfAlertKind)) {
              _tmpAlertKind = null;
            } else {
              _tmpAlertKind = _cursor.getString(_cursorIndexOfAlertKind);
            }
            final Long _tmpLatestAlertEpoch;
            if (_cursor.isNull(_cursorIndexOfLatestAlertEpoch)) {
              _tmpLatestAlertEpoch = null;
            } else {
              _tmpLatestAlertEpoch = _cursor.getLong(_cursorIndexOfLatestAlertEpoch);
            }
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpIsSensorBased;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSensorBased)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSensorBased);
            }
            if (_tmp == null) {
              _tmpIsSensorBased = null;
            } else {
              _tmpIsSensorBased = _tmp != 0;
            }
            final Boolean _tmpIsConfigurable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigurable);
            }
            if (_tmp_1 == null) {
              _tmpIsConfigurable = null;
            } else {
              _tmpIsConfigurable = _tmp_1 != 0;
            }
            final Boolean _tmpIsConfigurationsPresent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsConfigurationsPresent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfigurationsPresent);
            }
            if (_tmp_2 == null) {
              _tmpIsConfigurationsPresent = null;
            } else {
              _tmpIsConfigurationsPresent = _tmp_2 != 0;
            }
            final Long _tmpAlertCount;
            if (_cursor.isNull(_cursorIndexOfAlertCount)) {
              _tmpAlertCount = null;
            } else {
              _tmpAlertCount = _cursor.getLong(_cursorIndexOfAlertCount);
            }
            if (! ((_cursor.isNull(_cursorIndexOfPrimary)) && (_cursor.isNull(_cursorIndexOfSecondary)) && (_cursor.isNull(_cursorIndexOfCta)))) {
              final String _tmpPrimary;
              if (_cursor.isNull(_cursorIndexOfPrimary)) {
                _tmpPrimary = null;
              } else {
                _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
              }
              final String _tmpSecondary;
              if (_cursor.isNull(_cursorIndexOfSecondary)) {
                _tmpSecondary = null;
              } else {
                _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
              }
              final String _tmpCta;
              if (_cursor.isNull(_cursorIndexOfCta)) {
                _tmpCta = null;
              } else {
                _tmpCta = _cursor.getString(_cursorIndexOfCta);
              }
              _tmpEmptyStateDescriptions = new AlertEmptyState(_tmpPrimary,_tmpSecondary,_tmpCta);
            } else {
              _tmpEmptyStateDescriptions = null;
            }
            final Alert _item = new Alert(_tmpAlertId,_tmpAlertName,_tmpAlertKind,_tmpLatestAlertEpoch,_tmpSubCategory,_tmpDescription,_tmpIsSensorBased,_tmpIsConfigurable,_tmpIsConfigurationsPresent,_tmpEmptyStateDescriptions,_tmpAlertCount);
            final long _tmpDataExpiryTime;
            _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfDataExpiryTime);
            _item.setDataExpiryTime(_tmpDataExpiryTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one Alert synchronously. A null alertId binds NULL, which `alert_id = NULL` never
  // matches, so the method returns null. It also returns null when no row has that id.
  @Override
  public Alert getDataById(Long alertId) {
    final String _sql = "SELECT * FROM alerts_report WHERE alert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alertId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, alertId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are both closed in finally, so they are released whether
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_id");
      final int _cursorIndexOfAlertName = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_name");
      final int _cursorIndexOfAlertKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfLatestAlertEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_alert_epoch");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsSensorBased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sensor_based");
      final int _cursorIndexOfIsConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurable");
      final int _cursorIndexOfIsConfigurationsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_configurations_present");
      final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alertCount");
      final int _cursorIndexOfDataExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
      final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
      final Alert _result;
      // Only the first row is read. If more than one row matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpAlertId;
        if (_cursor.isNull(_cursorIndexOfAlertId)) {
          _tmpAlertId = null;
        } else {
          _tmpAlertId = _cursor.getLong(_cursorIndexOfAlertId);
        }
        final String _tmpAlertName;
        if (_cursor.isNull(_cursorIndexOfAlertName)) {
          _tmpAlertName = null;
        } else {
          _tmpAlertName = _cursor.getString(_cursorIndexOfAlertName);
        }
        final String _tmpAlertKind;
        if (_cursor.isNull(_cursorIndexOfAlertKind)) {
          _tmpAlertKind = null;
        } else {
          _tmpAlertKind = _cursor.getString(_cursorIndexOfAlertKind);
        }
        final Long _tmpLatestAlertEpoch;
        if (_cursor.isNull(_cursorIndexOfLatestAlertEpoch)) {
          _tmpLatestAlertEpoch = null;
        } else {
          _tmpLatestAlertEpoch = _cursor.getLong(_cursorIndexOfLatestAlertEpoch);
        }
        final String _tmpSubCategory;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmpSubCategory = null;
        } else {
          _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpIsSensorBased;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSensorBased)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSensorBased);
        }
        if (_tmp == null) {
          _tmpIsSensorBased = null;
        } else {
          _tmpIsSensorBased = _tmp != 0;
        }
        final Boolean _tmpIsConfigurable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsConfigurable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfigurable);
        }
        if (_tmp_1 == null) {
          _tmpIsConfigurable = null;
        } else {
          _tmpIsConfigurable = _tmp_1 != 0;
        }
        final Boolean _tmpIsConfigurationsPresent;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsConfigurationsPresent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfigurationsPresent);
        }
        if (_tmp_2 == null) {
          _tmpIsConfigurationsPresent = null;
        } else {
          _tmpIsConfigurationsPresent = _tmp_2 != 0;
        }
        final Long _tmpAlertCount;
        if (_cursor.isNull(_cursorIndexOfAlertCount)) {
          _tmpAlertCount = null;
        } else {
          _tmpAlertCount = _cursor.getLong(_cursorIndexOfAlertCount);
        }
        // The same all-NULL test as in the list readers decides whether the embedded state is
        // rebuilt or left null.
        final AlertEmptyState _tmpEmptyStateDescriptions;
        if (! ((_cursor.isNull(_cursorIndexOfPrimary)) && (_cursor.isNull(_cursorIndexOfSecondary)) && (_cursor.isNull(_cursorIndexOfCta)))) {
          final String _tmpPrimary;
          if (_cursor.isNull(_cursorIndexOfPrimary)) {
            _tmpPrimary = null;
          } else {
            _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
          }
          final String _tmpSecondary;
          if (_cursor.isNull(_cursorIndexOfSecondary)) {
            _tmpSecondary = null;
          } else {
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
          }
          final String _tmpCta;
          if (_cursor.isNull(_cursorIndexOfCta)) {
            _tmpCta = null;
          } else {
            _tmpCta = _cursor.getString(_cursorIndexOfCta);
          }
          _tmpEmptyStateDescriptions = new AlertEmptyState(_tmpPrimary,_tmpSecondary,_tmpCta);
        } else {
          _tmpEmptyStateDescriptions = null;
        }
        // As in the list readers, the expiry time is applied after construction because the
        // constructor does not take it.
        _result = new Alert(_tmpAlertId,_tmpAlertName,_tmpAlertKind,_tmpLatestAlertEpoch,_tmpSubCategory,_tmpDescription,_tmpIsSensorBased,_tmpIsConfigurable,_tmpIsConfigurationsPresent,_tmpEmptyStateDescriptions,_tmpAlertCount);
        final long _tmpDataExpiryTime;
        _tmpDataExpiryTime = _cursor.getLong(_cursorIndexOfDataExpiryTime);
        _result.setDataExpiryTime(_tmpDataExpiryTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A varargs form of insertAllData that uses the same INSERT OR REPLACE adapter. New ids are
  // inserted, and ids already present have their whole row overwritten. Calling it with no
  // arguments commits an empty transaction.
  @Override
  public void insertOrUpdateData(Alert... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the UPDATE to each Alert in one transaction and discards the count of changed rows. An
  // Alert whose id is not stored changes nothing and is never inserted, unlike insertOrUpdateData.
  @Override
  public void updateData(Alert... alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the compiled update once per element. A constraint
      // failure on any element aborts the call and rolls back the updates made earlier in it.
      __updateAdapterOfAlert.handleMultiple(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
