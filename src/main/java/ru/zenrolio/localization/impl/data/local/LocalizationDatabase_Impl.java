/*
 * Room's concrete database for the localization store. It builds the SQLite open helper around the
 * schema delegate in LocalizationDatabase_Impl$1, registers the localization table with the
 * invalidation tracker, clears data on request and hands out one shared DAO. The delegate reaches
 * this object's protected callback list, database field and tracker setup through the static
 * pass-through methods at the top of the class.
 */
package ru.zenrolio.localization.impl.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

public final class LocalizationDatabase_Impl extends LocalizationDatabase {
  /**
   * Volatile, so a DAO created by one thread in getDao is seen fully built by the others; it stays
   * null until the first getDao call.
   */
  public volatile LocalizationDao_Impl _daoImpl;

  // Accessors to the protected RoomDatabase state, used by LocalizationDatabase_Impl$1.
  public static List<? extends RoomDatabase.Callback> getDropCallbacks(LocalizationDatabase_Impl impl) {
    // Every callback getter here returns the same mCallbacks list and only the names differ, so
    // the delegate's null checks, sizes and item reads all refer to one list.
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getDropCallbackList(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getOpenCallbacks(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getDropCallbackItems(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCreateCallbacks(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCreateCallbackList(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCreateCallbackItems(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(LocalizationDatabase_Impl impl, SupportSQLiteDatabase database) {
    // The delegate's onOpen calls this before the invalidation tracker is initialised.
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(LocalizationDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List<? extends RoomDatabase.Callback> getOpenCallbackCheck(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getOpenCallbackList(LocalizationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash must equal the one the delegate writes into room_master_table; the second is
    // passed along unchanged.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new LocalizationDatabase_Impl$1(this),
        "c73c32156e5083f5392cd21585701ad1", "a21c986527bb322a96398163d993b088");
    // The open helper gets the configured file name and the RoomOpenHelper callback, so table
    // creation, schema checks and open hooks all run through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so observers are told only about changes to the
    // localization table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "localization");
  }

  @Override
  public void clearAllTables() {
    // This fails on the main thread unless the database allows main-thread queries, because the
    // delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; if it throws, endTransaction in the finally block
      // rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `localization`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in the finally block, so they run even after a failed
      // delete. VACUUM is skipped while an outer transaction is still open, because SQLite cannot
      // vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(LocalizationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, so this set is empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list whatever specs are passed in, so Room applies no automatic migration.
    return Arrays.asList();
  }

  @Override
  public LocalizationDao getDao() {
    // Double-checked locking: the read outside the lock skips locking once the DAO exists, and the
    // second check inside the lock stops two threads that both saw null from each creating a DAO.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        if(_daoImpl == null) {
          _daoImpl = new LocalizationDao_Impl(this);
        }
        return _daoImpl;
      }
    }
  }
}
