/*
 * Supplies Room's open helper with the schema for version 1 of the localization database. It says
 * how to create and drop the tables, what to run when the database is created or opened, and how
 * to check that an existing table has the expected shape. dropAllTables, onCreate and onOpen each
 * read the database's callback list through static accessors on LocalizationDatabase_Impl and call
 * every registered callback in list order.
 */
package ru.zenrolio.localization.impl.data.local;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class LocalizationDatabase_Impl$1 extends RoomOpenHelper.Delegate {
	public LocalizationDatabase_Impl$1(LocalizationDatabase_Impl database) {
    // Room compares this schema version with the version stored in the file to decide whether a
    // migration is needed.
    super(1);
    this.database = database;
	}
	public final LocalizationDatabase_Impl database;

	@Override
	public void createAllTables(SupportSQLiteDatabase _db) {
		// Both columns are NOT NULL and key is the primary key, so keys are unique and inserting
		// an existing key causes a conflict.
		_db.execSQL("CREATE TABLE IF NOT EXISTS `localization` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
		_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// This identity hash is the same string passed as the first hash to RoomOpenHelper in
		// LocalizationDatabase_Impl.createOpenHelper; Room compares the two when it opens the
		// database, so they must change together.
		_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c73c32156e5083f5392cd21585701ad1')");
	}

	@Override
	public void dropAllTables(SupportSQLiteDatabase _db) {
		_db.execSQL("DROP TABLE IF EXISTS `localization`");
		// A null callback list means no callbacks were registered, and the loop is skipped; each
		// callback learns of the destructive migration only after the table has been dropped.
		if (LocalizationDatabase_Impl.getDropCallbacks(database) != null) {
			final int _size = LocalizationDatabase_Impl.getDropCallbackList(database).size();
			for (int _i = 0; _i < _size; _i++) {
				LocalizationDatabase_Impl.getDropCallbackItems(database).get(_i).onDestructiveMigration(_db);
			}
		}
	}

	@Override
	public void onCreate(SupportSQLiteDatabase _db) {
		if (LocalizationDatabase_Impl.getCreateCallbacks(database) != null) {
			final int _size = LocalizationDatabase_Impl.getCreateCallbackList(database).size();
			for (int _i = 0; _i < _size; _i++) {
				LocalizationDatabase_Impl.getCreateCallbackItems(database).get(_i).onCreate(_db);
			}
		}
	}

	@Override
	public void onOpen(SupportSQLiteDatabase _db) {
		// The database handle is stored and the invalidation tracker is set up before any open
		// callback runs, so the callbacks see a fully attached database.
		LocalizationDatabase_Impl.setDatabase(database, _db);
		LocalizationDatabase_Impl.initInvalidationTracker(database, _db);
		if (LocalizationDatabase_Impl.getOpenCallbackCheck(database) != null) {
			final int _size = LocalizationDatabase_Impl.getOpenCallbackList(database).size();
			for (int _i = 0; _i < _size; _i++) {
				LocalizationDatabase_Impl.getOpenCallbacks(database).get(_i).onOpen(_db);
			}
		}
	}

	@Override
	public void onPreMigrate(SupportSQLiteDatabase _db) {
		// Room removes FTS sync triggers before migrating; this schema declares no FTS tables.
		DBUtil.dropFtsSyncTriggers(_db);
	}

	@Override
	public void onPostMigrate(SupportSQLiteDatabase _db) {
	}

	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
		final HashMap<String, TableInfo.Column> _columnsLocalization = new HashMap<String, TableInfo.Column>(2);
		// The 1 marks key as the first primary-key column and the 0 marks value as outside the
		// key; true makes both columns required.
		_columnsLocalization.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsLocalization.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		final HashSet<TableInfo.ForeignKey> _foreignKeysLocalization = new HashSet<TableInfo.ForeignKey>(0);
		final HashSet<TableInfo.Index> _indicesLocalization = new HashSet<TableInfo.Index>(0);
		final TableInfo _infoLocalization = new TableInfo("localization", _columnsLocalization, _foreignKeysLocalization, _indicesLocalization);
		// Reads the real table from the opened file. Any difference in columns, types,
		// nullability, keys or indices fails the check, and the message shows both the expected
		// and the found table.
		final TableInfo _existingLocalization = TableInfo.read(_db, "localization");
		if (! (_infoLocalization.equals(_existingLocalization))) {
			return new RoomOpenHelper.ValidationResult(false, "localization(ru.zenrolio.localization.impl.model.entity.LocalizationEntity).\n Expected:\n" + _infoLocalization + "\n Found:\n" + _existingLocalization);
		}
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
