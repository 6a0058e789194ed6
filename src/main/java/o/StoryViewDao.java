/*
 * Room data access for the storyview table, with columns storyId, last_viewed_slide_index and
 * lastUpdated. Writes run the insertion adapter or the shared update statement in a transaction
 * that commits only when the statement returns normally. Reads bind arguments by position from 1,
 * copy each row into a StoryView, keep NULL numeric columns as null fields, and close the cursor
 * and release the query in finally. Each method calls assertNotSuspendingTransaction before any
 * SQL runs.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoryViewDao implements sdk.StoryViewDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<StoryView> __insertionAdapterOfStoryView;
   /**
    * Prepared UPDATE shared across calls; each acquire is paired with a release.
    */
   public final SharedSQLiteStatement __updateAdapterOfStoryView;

   public StoryViewDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStoryView = new StoryViewInsertionAdapter(__db);
      this.__updateAdapterOfStoryView = new StoryViewUpdateStatement(__db);
   }

   @Override
   public void insertStoryViews(StoryView... storyView) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // A constraint conflict under INSERT OR ABORT throws; the transaction then ends without
         // being marked successful, so no row of this call is kept.
         this.__insertionAdapterOfStoryView.insert(storyView);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void updateStoryView(String storyId, Integer lastViewedSlideIndex, Long lastUpdated) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__updateAdapterOfStoryView.acquire();
      // Positions follow the SQL text: 1 is last_viewed_slide_index, 2 is lastUpdated, and 3 is
      // the storyId in WHERE.
      int _argIndex = 1;
      if (lastViewedSlideIndex == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindLong(_argIndex, (long)lastViewedSlideIndex);
      }

      _argIndex = 2;
      if (lastUpdated == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindLong(_argIndex, lastUpdated);
      }

      _argIndex = 3;
      // A null storyId binds NULL; storyId = NULL is never true, so nothing is updated.
      if (storyId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, storyId);
      }

      this.__db.beginTransaction();

      try {
         // Changes every row for that storyId and never inserts; the affected-row count is
         // ignored.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Released in finally so the shared statement is returned even when the update throws.
         this.__updateAdapterOfStoryView.release(_stmt);
      }

   }

   @Override
   public StoryView getStoryView(String storyId) {
      // LIMIT 1 yields at most one row; no match gives a null result.
      String _sql = "SELECT * FROM storyview where storyId = ? LIMIT 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (storyId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, storyId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      StoryView _result;
      try {
         int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
         int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
         int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
         if (_cursor.moveToFirst()) {
            _result = new StoryView();
            _result.storyId = _cursor.getString(_cursorIndexOfStoryId);
            // isNull is checked first because getInt on a NULL column has implementation-defined
            // behaviour; this keeps NULL as a null Integer.
            if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
               _result.lastViewedSlideIndex = null;
            } else {
               _result.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
            }

            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
               _result.lastUpdated = null;
            } else {
               _result.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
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
   public List<StoryView> getStoryViews(List<String> storyId) {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT * FROM storyview where storyId IN (");
      // storyId must be non-null. One placeholder is added per entry, so ["a","b"] gives IN (?,?),
      // binds "a" at 1 and "b" at 2, and an argument count of 2.
      int _inputSize = storyId.size();
      StringUtil.appendPlaceholders(builder, _inputSize);
      builder.append(")");
      String _sql = builder.toString();
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      Iterator<String> iterator = storyId.iterator();

      while(iterator.hasNext()) {
         String _item = iterator.next();
         // A null entry binds NULL, which IN never matches.
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      List<StoryView> resultList;
      try {
         int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
         int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
         int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
         // Sized from the row count; row order follows the query, not the input list.
         List<StoryView> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            StoryView item_1 = new StoryView();
            item_1.storyId = _cursor.getString(_cursorIndexOfStoryId);
            if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
               item_1.lastViewedSlideIndex = null;
            } else {
               item_1.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
            }

            // Same NULL handling as lastViewedSlideIndex, applied to the Long column.
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
               item_1.lastUpdated = null;
            } else {
               item_1.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }

            _result.add(item_1);
         }

         resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return resultList;
   }
}
