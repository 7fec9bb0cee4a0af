/*
 * Room database for the config store. createOpenHelper wires ConfigDatabase_Impl$1 into a
 * RoomOpenHelper and builds the SQLite helper from the given configuration, and the delegate later
 * calls back through the static accessors here. The DAO is built lazily, once per database
 * instance. clearAllTables empties the config table, then compacts the file.
 */
package ru.zenrolio.config.impl.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDatabase_Impl extends ConfigDatabase {
  // Volatile so the unlocked read in configDao sees a fully built DAO that another thread
  // published.
  public volatile ConfigDao_Impl _configDao;

  // Static accessors to the protected RoomDatabase state, used by ConfigDatabase_Impl$1.
  public static List getCallbacksForDestructiveCheck(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDestructiveSize(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpen(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDestructive(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateCheck(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateSize(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ConfigDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Sets the connection Room uses internally; called from the delegate's onOpen.
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(ConfigDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List getCallbacksForOpenCheck(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenSize(ConfigDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash is the identity hash also written into room_master_table; RoomOpenHelper
    // checks the stored hash against these on open to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ConfigDatabase_Impl$1(this),
        "83ec5eb2230820bdf9052040f5bef333", "605dd0efbcca3e0c998ac88ed1528097");
    // The file name comes from the configuration, and the configuration's open-helper factory
    // picks the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the config table is tracked; the maps show there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks, so a call on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file so the VACUUM that follows
      // can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ConfigDao needs no type converters.
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ConfigDao configDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building one.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
