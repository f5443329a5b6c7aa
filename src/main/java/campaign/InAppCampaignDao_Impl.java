/*
 * Stores and reads how often, and when, each in-app campaign was shown, with one row per
 * campaign_id in in_app_campaign. The insert adapter and the delete statement are built once in
 * the constructor and reused. The lookup builds a new query on each call and returns it to Room's
 * pool afterwards. Each method first asserts that it is not called inside a suspending
 * transaction.
 */
package campaign;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of InAppCampaignDao over the in_app_campaign table that AppDatabase_Impl
 * creates.
 */
public final class InAppCampaignDao_Impl implements InAppCampaignDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InAppCampaignDbModel> __insertionAdapterOfInAppCampaignDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public InAppCampaignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a row whose campaign_id already exists. Saving campaign 7 twice
    // therefore leaves one row holding the second call's counts.
    this.__insertionAdapterOfInAppCampaignDbModel = new EntityInsertionAdapter<InAppCampaignDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `in_app_campaign` (`campaign_id`,`no_of_shown_session`,`last_shown_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppCampaignDbModel value) {
        // A null id is bound as SQL NULL, not as 0.
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampaignId());
        }
        stmt.bindLong(2, value.getNoOfShownSession());
        stmt.bindLong(3, value.getLastShownAt());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM in_app_campaign";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrUpdateData(final InAppCampaignDbModel... values) {
    __db.assertNotSuspendingTransaction();
    // All the values of one call are written in a single transaction, so either every row is
    // stored or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInAppCampaignDbModel.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InAppCampaignDbModel getDataById(final Long id) {
    final String _sql = "SELECT * FROM in_app_campaign WHERE campaign_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQL's "campaign_id = NULL" matches no row, so a null id always yields null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and throw if the table lacks one.
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
      final int _cursorIndexOfNoOfShownSession = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_shown_session");
      final int _cursorIndexOfLastShownAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_shown_at");
      // When no row matches, the result is null rather than an empty model.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // A NULL campaign_id in the row stays null in the model.
      final Integer _tmpCampaignId = _cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getInt(_cursorIndexOfCampaignId);
      return new InAppCampaignDbModel(_tmpCampaignId, _cursor.getInt(_cursorIndexOfNoOfShownSession), _cursor.getLong(_cursorIndexOfLastShownAt));
    } finally {
      // The cursor is closed and the query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once per call and released after the transaction ends,
    // whether or not the delete succeeded.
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
}
