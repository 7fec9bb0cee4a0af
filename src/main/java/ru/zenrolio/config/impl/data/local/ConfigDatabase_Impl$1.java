/*
 * Room open-helper delegate for schema version 1 of the config database. It creates the config
 * table and Room's master table, and it checks that an existing config table still has the
 * expected layout. On open, it hands the SQLite connection to ConfigDatabase_Impl and starts the
 * invalidation tracker. At each lifecycle step it then notifies the database's registered
 * callbacks, reaching them through ConfigDatabase_Impl's static accessors.
 */
package ru.zenrolio.config.impl.data.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class ConfigDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // key is the primary key and both columns are NOT NULL; IF NOT EXISTS lets this run
        // against a file that already has the table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that createOpenHelper passes to RoomOpenHelper, which
        // compares the two on later opens.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83ec5eb2230820bdf9052040f5bef333')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `config`");
        // Callbacks are notified only when a list exists; each one is told its data is being
        // dropped.
        List getCallbacksForDestructiveCheck = ConfigDatabase_Impl.getCallbacksForDestructiveCheck(impl);
        if (getCallbacksForDestructiveCheck != null) {
            int size = ConfigDatabase_Impl.getCallbacksForDestructiveSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDatabase_Impl.getCallbacksForDestructive(impl).get(i)).onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        List getCallbacksForCreateCheck = ConfigDatabase_Impl.getCallbacksForCreateCheck(impl);
        if (getCallbacksForCreateCheck != null) {
            int size = ConfigDatabase_Impl.getCallbacksForCreateSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDatabase_Impl.getCallbacksForCreate(impl).get(i)).onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        // The connection is stored and the tracker started before callbacks run, so their onOpen
        // can already use the database.
        ConfigDatabase_Impl.setDatabase(impl, database);
        ConfigDatabase_Impl.initInvalidationTracker(impl, database);

        List getCallbacksForOpenCheck = ConfigDatabase_Impl.getCallbacksForOpenCheck(impl);
        if (getCallbacksForOpenCheck != null) {
            int size = ConfigDatabase_Impl.getCallbacksForOpenSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDatabase_Impl.getCallbacksForOpen(impl).get(i)).onOpen(database);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) { }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(2);
        // Expected layout: key is TEXT, not null, position 1 of the primary key; value is TEXT,
        // not null, position 0, meaning outside the key.
        hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo = new TableInfo("config", hashMap, foreignKeys, indices);

        // Reads the real layout of config from the file; any difference in columns, foreign keys
        // or indices fails validation, and the message shows both layouts.
        TableInfo read = TableInfo.read(database, "config");
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "config(ru.zenrolio.config.impl.model.entity.ConfigEntity).\n"
                + " Expected:\n" + tableInfo + "\n"
                + " Found:\n" + read);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    public ConfigDatabase_Impl$1(ConfigDatabase_Impl impl) {
        // 1 is the schema version this delegate handles.
        super(1);
        this.impl = impl;
    }

    public final ConfigDatabase_Impl impl;
}
