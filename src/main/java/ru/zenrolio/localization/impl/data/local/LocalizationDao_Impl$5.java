/*
 * Executes the prepared select on the localization table and maps the first row, if there is one,
 * to a LocalizationEntity. LocalizationDao_Impl.getLocalization builds the query and passes this
 * task to Room, which runs it and resumes the caller with the result.
 */
package ru.zenrolio.localization.impl.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ru.zenrolio.localization.impl.model.entity.LocalizationEntity;

class LocalizationDao_Impl$5 implements Callable<LocalizationEntity> {
	public LocalizationDao_Impl$5(LocalizationDao_Impl daoImpl, RoomSQLiteQuery query) {
    this.daoImpl = daoImpl;
    this.query = query;
	}
	public final RoomSQLiteQuery query;
	public final LocalizationDao_Impl daoImpl;

	@Override
	public LocalizationEntity call() {
		RoomDatabase __db = daoImpl.__db;
		final Cursor _cursor = DBUtil.query(__db, query, false, null);
		try {
			// Columns are looked up by name, so a missing column throws rather than reading from
			// the wrong index.
			final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
			final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
			final LocalizationEntity _result;
			// The query has no ORDER BY, so when there are several rows SQLite decides which one
			// comes first; an empty table yields null.
			if (_cursor.moveToFirst()) {

				String _tmpKey;
				if (_cursor.isNull(_cursorIndexOfKey)) {
					_tmpKey = null;
				} else {
					_tmpKey = _cursor.getString(_cursorIndexOfKey);
				}

				String _tmpValue;
				if (_cursor.isNull(_cursorIndexOfValue)) {
					_tmpValue = null;
				} else {
					_tmpValue = _cursor.getString(_cursorIndexOfValue);
				}

				_result = new LocalizationEntity(_tmpKey, _tmpValue);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the pooled query released even when reading throws; a
			// released query must not be reused, so each getLocalization call acquires a new one.
			_cursor.close();
			query.release();
		}
	}
}
