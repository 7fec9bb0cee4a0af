/*
 * Room database for a single merchants table. createOpenHelper sets up a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema, and hands it to the configured SQLite
 * helper factory. onOpen stores the opened database and starts the invalidation tracker, which
 * watches only merchants. clearAllTables deletes every row in one transaction off the main thread
 * and then compacts the file. merchantDao lazily builds one shared MerchantDao_Impl bound to this
 * database.
 */
package ru.zenrolio.merchant.impl.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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
public final class MerchantDatabase_Impl extends MerchantDatabase {
  // Volatile so the unlocked read in merchantDao() sees a fully built DAO published by another
  // thread.
  public volatile MerchantDao_Impl merchantDaoImpl;

  // The delegate, together with the two hashes after it, goes into a RoomOpenHelper. That helper
  // becomes the callback of the SQLite helper returned here, so every open of the database passes
  // through the delegate methods below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. The identity hash written into room_master_table must equal the first hash
    // passed to RoomOpenHelper, or opening the database fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The NOT NULL flags and column types here must match onValidateSchema exactly, or
        // validation rejects the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `merchants` (`id` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `title` TEXT, `category` TEXT, `url` TEXT, `logoSite` TEXT, `logoLk` TEXT, `variants` TEXT, `placementType` TEXT, `placementAddress` TEXT, `typeShop` TEXT, PRIMARY KEY(`id`))");
        // room_master_table stores the identity hash that is checked when an existing database
        // file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot Room reads the identity hash from. REPLACE keeps exactly one
        // such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1c9b2e7a4d45e8b6c0d2a19e7f5b31')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the table first, then notifies callbacks so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `merchants`");
        // mCallbacks may be null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // User onCreate callbacks run after the tables exist, so they can insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // callbacks can already query through Room.
        mDatabase = db;
        // The tracker is set up with the open database so later writes to merchants can notify
        // observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step, so sync triggers are not left in place while the schema
        // changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 11 equals the column count. Only id has primary-key position 1; a true flag means NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMerchants = new HashMap<String, TableInfo.Column>(11);
        // Each TableInfo.Column gives the name, SQL type, NOT NULL flag and primary-key position.
        // A position of 0 means the column is not part of the key.
        _columnsMerchants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("logoSite", new TableInfo.Column("logoSite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("logoLk", new TableInfo.Column("logoLk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("variants", new TableInfo.Column("variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("placementType", new TableInfo.Column("placementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("placementAddress", new TableInfo.Column("placementAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("typeShop", new TableInfo.Column("typeShop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean validation expects no foreign keys and no indices. An index added only
        // in SQL would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchants = new TableInfo("merchants", _columnsMerchants, _foreignKeysMerchants, _indicesMerchants);
        // TableInfo.read reads the live table's columns, keys and indices from the opened
        // database.
        final TableInfo _existingMerchants = TableInfo.read(db, "merchants");
        // Any difference in columns, types, nullability or keys fails validation. The message
        // shows both the expected and the found schemas.
        if (!_infoMerchants.equals(_existingMerchants)) {
          return new RoomOpenHelper.ValidationResult(false, "merchants(ru.zenrolio.merchant.impl.data.local.model.MerchantDb).\n"
                  + " Expected:\n" + _infoMerchants + "\n"
                  + " Found:\n" + _existingMerchants);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c9b2e7a4d45e8b6c0d2a19e7f5b31", "a7d2e4c61b9f40358e6a1c2d7b9e0f42");
    // The database file name and context come from the Room configuration, and the RoomOpenHelper
    // is installed as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The caller's configuration supplies the factory, so it decides which SQLite implementation
    // backs the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These maps are empty because the tracker has no FTS shadow tables or views to translate into
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the merchants table is observed; there are no views or FTS shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "merchants");
  }

  @Override
  public void clearAllTables() {
    // Blocking work: this throws if called on the main thread.
    super.assertNotMainThread();
    // Getting the writable database opens it if needed, which runs the open callbacks above before
    // the delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase's own methods rather than _db directly, so
      // Room's transaction bookkeeping stays in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `merchants`");
      // Without this mark, endTransaction would roll the delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing runs after endTransaction so the deleted rows leave the WAL. VACUUM is
      // skipped while an outer transaction is open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are DAO classes, and values list the converter classes each DAO needs from outside.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO encodes its list columns itself (Gson), so no converter has to be supplied.
    _typeConvertersMap.put(MerchantDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no AutoMigrationSpec instances have to be supplied when the database is
    // built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list: no auto-migrations are declared, so upgrades rely on explicitly
    // supplied migrations.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public MerchantDao merchantDao() {
    // Double-checked locking: the fast path skips synchronisation once the DAO exists, and the
    // second check inside the lock prevents two instances.
    if (merchantDaoImpl != null) {
      // Once the DAO exists, every later call returns the same instance without locking.
      return merchantDaoImpl;
    } else {
      synchronized(this) {
        // The second check catches a thread that created the DAO while this thread was waiting for
        // the lock.
        if(merchantDaoImpl == null) {
          merchantDaoImpl = new MerchantDao_Impl(this);
        }
        return merchantDaoImpl;
      }
    }
  }
}
