/*
 * Room insertion adapter for the config table: createQuery supplies the insert statement, and bind
 * fills its two placeholders from a ConfigEntity.
 */
package ru.zenrolio.config.impl.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.zenrolio.config.impl.model.entity.ConfigEntity;

class ConfigDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ConfigEntity entity = (ConfigEntity) obj;

        // Placeholder 1 takes the key and placeholder 2 the value, in the column order of the
        // query; a null field is bound as SQL NULL.
        String key = entity.getKey();
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }

        String value = entity.getValue();
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes inserting an existing key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `config` (`key`,`value`) VALUES (?,?)";
    }

    public ConfigDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
