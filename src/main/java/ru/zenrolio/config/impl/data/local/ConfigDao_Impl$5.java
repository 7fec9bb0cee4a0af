/*
 * Callable run by getConfigByKey: it executes the prepared key lookup and turns the first result
 * row into a ConfigEntity, or returns null when no row matches.
 */
package ru.zenrolio.config.impl.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ru.zenrolio.config.impl.model.entity.ConfigEntity;

class ConfigDao_Impl$5 implements Callable {
    @Override
    public final Object call() {
        RoomDatabase roomDatabase = dao.database;

        RoomSQLiteQuery roomSQLiteQuery = query;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Columns are looked up by name, so the call throws if either column is absent from
            // the result.
            int keyIndex   = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Only the first row is read; key is the table's primary key, so a match yields at
            // most one row.
            if (cursor.moveToFirst()) {
                String key;
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }
                String value;
                if (cursor.isNull(valueIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(valueIndex);
                }
                return new ConfigEntity(key, value);
            }
            return null;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws; the
            // query must not be used after release.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    public ConfigDao_Impl$5(ConfigDao_Impl dao, RoomSQLiteQuery query) {
        this.dao   = dao;
        this.query = query;
    }

    public final ConfigDao_Impl dao;

    public final RoomSQLiteQuery query;
}
