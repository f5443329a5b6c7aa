package com.ixlevio.accesscontrol.model;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import t2.h_2;
import t2.i_2;
import t2.k0_2;
import t2.n0_2;
import t2.t0_2;

import v2.a_2;
import v2.b_2;

import x2.n_2;

public final class PermissionsDao_Impl implements PermissionsDao {
  private final k0_2 __db;

  private final i_2<PermissionsData> __insertionAdapterOfPermissionsData;

  private final h_2<PermissionsData> __deletionAdapterOfPermissionsData;

  private final h_2<PermissionsData> __updateAdapterOfPermissionsData;

  private final t0_2 __preparedStmtOfDeleteAll;

  public PermissionsDao_Impl(k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionsData = new i_2<PermissionsData>(__db) {
      @Override
      public String e() {
        // INSERT OR REPLACE makes this an upsert: a row whose type_id already exists is replaced,
        // not rejected.
        return "INSERT OR REPLACE INTO `permissions_response` (`type_id`,`permissionsData`) VALUES (?,?)";
      }

      @Override
      public void i(n_2 statement, PermissionsData value) {
        // A null type or payload is bound as SQL NULL rather than skipped, so the positional
        // indexes stay aligned with the column list.
        if (value.getType() == null) {
          statement.M0(1);
        } else {
          statement.d0(1, value.getType());
        }
        if (value.getPermissionsData() == null) {
          statement.M0(2);
        } else {
          statement.B(2, value.getPermissionsData());
        }
      }
    };
    this.__deletionAdapterOfPermissionsData = new h_2<PermissionsData>(__db) {
      @Override
      public String e() {
        // Rows are matched only by type_id; the stored payload plays no part in choosing what is
        // deleted.
        return "DELETE FROM `permissions_response` WHERE `type_id` = ?";
      }

      @Override
      public void i(n_2 statement, PermissionsData value) {
        if (value.getType() == null) {
          statement.M0(1);
        } else {
          statement.d0(1, value.getType());
        }
      }
    };
    this.__updateAdapterOfPermissionsData = new h_2<PermissionsData>(__db) {
      @Override
      public String e() {
        // OR ABORT makes a constraint failure stop this statement rather than replace or ignore
        // the conflicting row.
        return "UPDATE OR ABORT `permissions_response` SET `type_id` = ?,`permissionsData` = ? WHERE `type_id` = ?";
      }

      @Override
      public void i(n_2 statement, PermissionsData value) {
        if (value.getType() == null) {
          statement.M0(1);
        } else {
          statement.d0(1, value.getType());
        }
        if (value.getPermissionsData() == null) {
          statement.M0(2);
        } else {
          statement.B(2, value.getPermissionsData());
        }
        // The same type is bound to both slot 1 and slot 3, so each row is rewritten under its own
        // key. A null type binds NULL to the WHERE clause, and since NULL = NULL is never true in
        // SQL, no row is updated.
        if (value.getType() == null) {
          statement.M0(3);
        } else {
          statement.d0(3, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new t0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM permissions_response";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final PermissionsData... permissionsData) {
    __db.d();
    __db.e();
    // The call after the write runs only if the write did not throw; the call in finally runs
    // either way.
    try {
      __insertionAdapterOfPermissionsData.l(permissionsData);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public void delete(final PermissionsData permissionsData) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfPermissionsData.j(permissionsData);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updatePermissionsData(final PermissionsData... permissionsData) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfPermissionsData.k(permissionsData);
      __db.B();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The statement is obtained before the try, and it is handed back in finally after the closing
    // call, so it is returned even when the delete throws.
    final n_2 _stmt = __preparedStmtOfDeleteAll.b();
    __db.e();
    try {
      _stmt.H();
      __db.B();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public PermissionsData getPermissionsByType(final int type) {
    final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.d0(_argIndex, type);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = a_2.e(_cursor, "type_id");
      final int _cursorIndexOfPermissionsData = a_2.e(_cursor, "permissionsData");
      final PermissionsData _result;
      // Only the first matching row is used. No row gives null instead of an empty object.
      if(_cursor.moveToFirst()) {
        final Integer _tmpType;
        // NULL columns map to null fields rather than to 0 or an empty string.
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
      // The cursor and the query statement are released in finally, so they are freed even when
      // reading a column throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public boolean isPermissionExistByType(final int type) {
    final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.d0(_argIndex, type);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
