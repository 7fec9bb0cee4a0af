/*
 * Reusable Room statement whose query deletes every row of the config table.
 */
package ru.zenrolio.config.impl.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM config";
    }

    public ConfigDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
