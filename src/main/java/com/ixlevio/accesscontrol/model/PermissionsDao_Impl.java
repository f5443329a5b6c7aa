/*
 * Stores PermissionsData rows in the permissions_response table through Room. Each row holds an
 * integer type_id and a permissionsData string. The constructor builds one adapter or shared
 * statement for each write query against the given database. Each write method wraps its adapter
 * call in a transaction that commits only if the call returns without throwing. The two readers
 * look up rows by type_id with pooled query objects, and close the cursor and release the query in
 * finally blocks.
 */
package com.ixlevio.accesscontrol.model;

import android.database.Cursor;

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

public final class PermissionsDao_Impl implements PermissionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionsData> __insertionAdapterOfPermissionsData;

  private final EntityDeletionOrUpdateAdapter<PermissionsData> __deletionAdapterOfPermissionsData;

  private final EntityDeletionOrUpdateAdapter<PermissionsData> __updateAdapterOfPermissionsData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PermissionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionsData = new EntityInsertionAdapter<PermissionsData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: a new row that conflicts with an existing one on a
        // unique constraint replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `permissions_response` (`type_id`,`permissionsData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PermissionsData value) {
        // A null field binds SQL NULL instead of throwing, and the index numbers follow the
        // placeholder order in the query above.
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getType());
        }
        if (value.getPermissionsData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPermissionsData());
        }
      }
    };
    this.__deletionAdapterOfPermissionsData = new EntityDeletionOrUpdateAdapter<PermissionsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `permissions_response` WHERE `type_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PermissionsData value) {
        // A null type binds NULL, and type_id = NULL matches no row in SQL, so such an entity
        // deletes nothing.
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getType());
        }
      }
    };
    this.__updateAdapterOfPermissionsData = new EntityDeletionOrUpdateAdapter<PermissionsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `permissions_response` SET `type_id` = ?,`permissionsData` = ? WHERE `type_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PermissionsData value) {
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getType());
        }
        if (value.getPermissionsData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPermissionsData());
        }
        // The key is bound a second time for the WHERE placeholder, so the row is found and
        // rewritten by the same type_id. OR ABORT stops the statement on a constraint conflict.
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM permissions_response";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final PermissionsData... permissionsData) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either every item in the varargs is stored or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPermissionsData.insert(permissionsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PermissionsData permissionsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPermissionsData.handle(permissionsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePermissionsData(final PermissionsData... permissionsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its own type_id, and an entity with no matching row changes
      // nothing and raises no error.
      __updateAdapterOfPermissionsData.handleMultiple(permissionsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after the
    // transaction ends, which returns it to the pool for the next call.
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
  public PermissionsData getPermissionsByType(final int type) {
    final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: a type of 3 fills the single placeholder, which selects rows whose type_id is 3.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfPermissionsData = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsData");
      final PermissionsData _result;
      // Only the first matching row is read, and with no match the method returns null, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPermissionsData;
        if (_cursor.isNull(_cursorIndexOfPermissionsData)) {
          _tmpPermissionsData = null;
        } else {
          _tmpPermissionsData = _cursor.getString(_cursorIndexOfPermissionsData);
        }
        _result = new PermissionsData(_tmpType,_tmpPermissionsData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isPermissionExistByType(final int type) {
    final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Reads the int in the first column of the first matching row, and the answer is whether
        // that value is non-zero. No matching row gives false.
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because both columns map directly to Integer and String without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
