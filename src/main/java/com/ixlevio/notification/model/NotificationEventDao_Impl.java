/*
 * Implements the notification-event data access on a Room database, storing rows in the
 * `notification_events` table. The constructor builds three entity adapters and one shared
 * delete-all statement around the same `RoomDatabase`, and later calls reuse them. Each write
 * first checks that no suspending transaction is active, then runs its adapter between
 * `beginTransaction` and `endTransaction`. `setTransactionSuccessful` runs only if the write did
 * not throw, so any failure rolls the whole call back. Each read borrows a pooled
 * `RoomSQLiteQuery`, maps each cursor row into a `NotificationEvent`, and closes the cursor and
 * releases the query in `finally`.
 */
package com.ixlevio.notification.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationEventDao_Impl implements NotificationEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEvent> __insertionAdapterOfNotificationEvent;

  private final EntityDeletionOrUpdateAdapter<NotificationEvent> __deletionAdapterOfNotificationEvent;

  private final EntityDeletionOrUpdateAdapter<NotificationEvent> __updateAdapterOfNotificationEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEvent = new EntityInsertionAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores a `uniqueId` of 0 as NULL, so the column's own default or key
        // rules decide the value; for example 0 becomes NULL and 7 stays 7. With `OR ABORT`, a
        // constraint conflict throws, and the enclosing transaction in `insertAll` is then rolled
        // back.
        return "INSERT OR ABORT INTO `notification_events` (`id`,`state`,`failure_reason`,`ts`,`uniqueId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        // Bind indexes 1 to 5 must follow the column order in the query above. Only `state` and
        // `failure_reason` can be null, so only they need `bindNull`.
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getFailure_reason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFailure_reason());
        }
        stmt.bindLong(4, value.getTs());
        stmt.bindLong(5, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfNotificationEvent = new EntityDeletionOrUpdateAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by `uniqueId` alone, so every other field of the passed event is
        // ignored.
        return "DELETE FROM `notification_events` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfNotificationEvent = new EntityDeletionOrUpdateAdapter<NotificationEvent>(__db) {
      @Override
      public String createQuery() {
        // `uniqueId` is both a SET value and the WHERE key. An event whose `uniqueId` matches no
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `notification_events` SET `id` = ?,`state` = ?,`failure_reason` = ?,`ts` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getState());
        }
        if (value.getFailure_reason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFailure_reason());
        }
        stmt.bindLong(4, value.getTs());
        stmt.bindLong(5, value.getUniqueId());
        // Slot 6 feeds the WHERE clause, so the row is found by the event's current `uniqueId`,
        // the same value written back in slot 5.
        stmt.bindLong(6, value.getUniqueId());
      }
    };
    // Compiled once and shared. Every `acquire` must be paired with a `release`, as `deleteAll`
    // does in its `finally`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_events";
        return _query;
      }
    };
  }

  /**
   * This entity needs no type converters, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final NotificationEvent... notificationEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All events go in under one transaction, so if any insert throws, none of the batch is
      // kept.
      __insertionAdapterOfNotificationEvent.insert(notificationEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationEvent notificationEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationEvent.handle(notificationEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationEvent(final NotificationEvent... notificationEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each event is updated in turn, and the row count `handleMultiple` returns is discarded.
      __updateAdapterOfNotificationEvent.handleMultiple(notificationEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in
    // `finally`, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NotificationEvent findByTime(final long currentTimestamp) {
    // Only the first row with ts strictly less than the argument is returned; with no order
    // clause, which of several matches comes first is left to SQLite, and no match returns null.
    final String _sql = "SELECT * FROM notification_events WHERE ts < ?";
    // Reserves one argument slot for the timestamp. The pooled query must be released, which
    // happens in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTimestamp);
    __db.assertNotSuspendingTransaction();
    final NotificationEvent _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is read, so a schema mismatch fails fast
      // instead of producing a partly filled event.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailure_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        final String _tmpFailure_reason;
        if (_cursor.isNull(_cursorIndexOfFailure_reason)) {
          _tmpFailure_reason = null;
        } else {
          _tmpFailure_reason = _cursor.getString(_cursorIndexOfFailure_reason);
        }
        // The constructor takes only `id`, `state` and `failure_reason`, so `ts` and `uniqueId`
        // are set afterwards through setters.
        _result = new NotificationEvent(_tmpId,_tmpState,_tmpFailure_reason);
        _result.setTs(_cursor.getLong(_cursorIndexOfTs));
        // `uniqueId` is written with `bindLong` but read back with `getInt`.
        _result.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public List<NotificationEvent> getAll() {
    final String _sql = "SELECT * FROM notification_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailure_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<NotificationEvent> _result = new ArrayList<NotificationEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEvent _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        final String _tmpFailure_reason;
        if (_cursor.isNull(_cursorIndexOfFailure_reason)) {
          _tmpFailure_reason = null;
        } else {
          _tmpFailure_reason = _cursor.getString(_cursorIndexOfFailure_reason);
        }
        _item = new NotificationEvent(_tmpId,_tmpState,_tmpFailure_reason);
        _item.setTs(_cursor.getLong(_cursorIndexOfTs));
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      // Returning inside `try` still runs `finally`, so the cursor is closed and the query
      // released after the list is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
