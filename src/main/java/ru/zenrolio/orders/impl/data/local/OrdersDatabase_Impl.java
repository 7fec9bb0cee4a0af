/*
 * Room database implementation that creates, validates and opens the single orders table and hands
 * out its DAO. createOpenHelper wires a RoomOpenHelper delegate at schema version 3. That
 * delegate's hooks create or drop the table, run registered callbacks and compare the on-disk
 * table with the expected columns. The invalidation tracker watches only the orders table.
 * clearAllTables empties that table off the main thread, and ordersDao lazily creates one shared
 * OrdersDao_Impl.
 */
package ru.zenrolio.orders.impl.data.local;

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
public final class OrdersDatabase_Impl extends OrdersDatabase {
  // Volatile so the unsynchronized read in ordersDao sees a fully published instance created by
  // another thread.
  public volatile OrdersDao_Impl ordersDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 3 is the schema version Room compares with the stored database version to decide
    // whether migrations must run. The first string passed after the delegate is the identity
    // hash, matched against the row createAllTables writes, and the second is Room's legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Nullability here must match the flags in onValidateSchema: the first nine columns are
        // NOT NULL, while the transaction and amount columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `orderId` TEXT NOT NULL, `filter` TEXT NOT NULL, `status` TEXT NOT NULL, `typeOrderName` TEXT NOT NULL, `date` TEXT NOT NULL, `shopTitle` TEXT NOT NULL, `isOverDue` INTEGER NOT NULL, `hasRefunds` INTEGER NOT NULL, `transactionsTotal` INTEGER, `transactionsCompleted` INTEGER, `transactionsNextDate` TEXT, `amountTotal` REAL, `amountPaid` REAL, `amountRemaining` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single row with a fixed id, so INSERT OR REPLACE
        // overwrites rather than adds; the value must equal the identity hash given to
        // RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6639d726d81ff323d9191b14abedcbf5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        // Callbacks are optional; when some are registered, each one is told about the destructive
        // migration after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference is stored and the invalidation tracker initialised before user
        // callbacks run, so those callbacks run against an opened, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room removes FTS sync triggers before any migration; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 15 matches the fifteen columns; each Column records its type, not-null flag and
        // primary key position, where id is position 1 and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(15);
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("typeOrderName", new TableInfo.Column("typeOrderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("shopTitle", new TableInfo.Column("shopTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isOverDue", new TableInfo.Column("isOverDue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("hasRefunds", new TableInfo.Column("hasRefunds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("transactionsTotal", new TableInfo.Column("transactionsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("transactionsCompleted", new TableInfo.Column("transactionsCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("transactionsNextDate", new TableInfo.Column("transactionsNextDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("amountTotal", new TableInfo.Column("amountTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("amountPaid", new TableInfo.Column("amountPaid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("amountRemaining", new TableInfo.Column("amountRemaining", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        // Any difference in columns, types, nullability, keys or indices fails validation with a
        // message listing the expected and found layouts, and Room then refuses to open the
        // database.
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(ru.zenrolio.orders.impl.data.local.model.OrderDb).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6639d726d81ff323d9191b14abedcbf5", "98a06121eee711353d166bcc48d839a5");
    // The helper comes from whichever SupportSQLiteOpenHelper factory the configuration carries,
    // using its context, file name and the Room callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so the tracker observes only the orders table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs synchronous SQL, so calling it on the main thread fails here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction that is committed only if it completes.
      _db.execSQL("DELETE FROM `orders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletion to the main file;
      // VACUUM runs only when no outer transaction is open, because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // OrdersDao needs no type converters, which is recorded as an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrdersDao.class, Collections.emptyList());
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
    // No auto-migrations are defined, so the list is empty.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public OrdersDao ordersDao() {
    // Double-checked locking: the fast path returns an existing DAO without locking, and the
    // synchronized block checks again so concurrent callers create only one OrdersDao_Impl.
    if (ordersDaoImpl != null) {
      return ordersDaoImpl;
    } else {
      synchronized(this) {
        if(ordersDaoImpl == null) {
          ordersDaoImpl = new OrdersDao_Impl(this);
        }
        return ordersDaoImpl;
      }
    }
  }
}
