/*
 * Implements OrdersDao on top of Room, with all work going through the one RoomDatabase kept in
 * __db. Each read binds its argument into a pooled RoomSQLiteQuery and hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller while the Callable opens a cursor. The
 * Callable finds the columns by name and maps each row into an OrderDb, then closes the cursor and
 * releases the statement in a finally block. deleteAll instead borrows one shared compiled DELETE
 * and runs it inside a transaction. The constructor also builds an insert-or-replace adapter and
 * an update adapter, which bind the same fifteen OrderDb fields in the same column order the
 * readers expect.
 */
package ru.zenrolio.orders.impl.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import ru.zenrolio.orders.impl.data.local.model.OrderDb

/**
 * Silences cast and unchecked-cast warnings for the whole class; this has no effect at runtime.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class OrdersDao_Impl(
  __db: OrdersDatabase,
) : OrdersDao {
  /**
   * Set once in init from the constructor argument, and typed as the RoomDatabase base, so only
   * its generic query and transaction methods are used here.
   */
  private val __db: RoomDatabase

  /**
   * Writes an OrderDb as a new row; because of OR REPLACE, a clash on a unique or primary key
   * removes the old row instead of throwing.
   */
  private val __insertionAdapterOfOrderDb: EntityInsertionAdapter<OrderDb>

  /**
   * Rewrites the stored row whose id equals the entity's own id, setting all fifteen columns.
   */
  private val __updateAdapterOfOrderDb: EntityDeletionOrUpdateAdapter<OrderDb>

  /**
   * Holds the compiled DELETE that deleteAll borrows with acquire and must give back with release,
   * so repeated calls reuse it instead of compiling the SQL again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  /**
   * Builds every field before any method can run; both adapters and the shared statement keep the
   * same database that was passed in.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfOrderDb = object : EntityInsertionAdapter<OrderDb>(__db) {
      // The column order here fixes the placeholder numbers: bind must put id at 1 and so on
      // through amountRemaining at 15. Adding or reordering a column means shifting every later
      // index in both adapters.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `orders` (`id`,`orderId`,`filter`,`status`,`typeOrderName`,`date`,`shopTitle`,`isOverDue`,`hasRefunds`,`transactionsTotal`,`transactionsCompleted`,`transactionsNextDate`,`amountTotal`,`amountPaid`,`amountRemaining`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable text field is bound as SQL NULL when absent and as text otherwise, so a
      // missing shopTitle is stored as NULL, not as an empty string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: OrderDb) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrderId)
        }
        val _tmpFilter: String? = entity.filter
        if (_tmpFilter == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpFilter)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStatus)
        }
        val _tmpTypeOrderName: String? = entity.typeOrderName
        if (_tmpTypeOrderName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpTypeOrderName)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDate)
        }
        val _tmpShopTitle: String? = entity.shopTitle
        if (_tmpShopTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpShopTitle)
        }
        // Booleans are stored as integers: isOverDue true binds 1 and false binds 0, and the
        // readers turn them back with a non-zero test.
        val _tmp: Int = if (entity.isOverDue) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.hasRefunds) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // Counts keep their null: a null transactionsTotal binds NULL at index 10, while 3 binds
        // the integer 3.
        if (entity.transactionsTotal == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.transactionsTotal.toLong())
        }
        if (entity.transactionsCompleted == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.transactionsCompleted.toLong())
        }
        val _tmpTransactionsNextDate: String? = entity.transactionsNextDate
        if (_tmpTransactionsNextDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpTransactionsNextDate)
        }
        // Amounts are widened from Float to Double for binding, so 12.5f binds as 12.5. The
        // readers narrow them back with getFloat, so values that came from a Float read back
        // unchanged.
        if (entity.amountTotal == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, entity.amountTotal.toDouble())
        }
        if (entity.amountPaid == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, entity.amountPaid.toDouble())
        }
        if (entity.amountRemaining == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.amountRemaining.toDouble())
        }
      }
    }
    this.__updateAdapterOfOrderDb = object : EntityDeletionOrUpdateAdapter<OrderDb>(__db) {
      // The SET list repeats the insert column order, so indexes 1 to 15 bind as in the insertion
      // adapter and index 16 is the WHERE key. OR REPLACE means a new id that collides with
      // another row's unique key replaces that row instead of aborting.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `orders` SET `id` = ?,`orderId` = ?,`filter` = ?,`status` = ?,`typeOrderName` = ?,`date` = ?,`shopTitle` = ?,`isOverDue` = ?,`hasRefunds` = ?,`transactionsTotal` = ?,`transactionsCompleted` = ?,`transactionsNextDate` = ?,`amountTotal` = ?,`amountPaid` = ?,`amountRemaining` = ? WHERE `id` = ?"

      // Binds indexes 1 to 15 the same way as the insertion adapter's bind; only the extra id at
      // 16 differs.
      protected override fun bind(statement: SupportSQLiteStatement, entity: OrderDb) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrderId)
        }
        val _tmpFilter: String? = entity.filter
        if (_tmpFilter == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpFilter)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStatus)
        }
        val _tmpTypeOrderName: String? = entity.typeOrderName
        if (_tmpTypeOrderName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpTypeOrderName)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDate)
        }
        val _tmpShopTitle: String? = entity.shopTitle
        if (_tmpShopTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpShopTitle)
        }
        val _tmp: Int = if (entity.isOverDue) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.hasRefunds) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        if (entity.transactionsTotal == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.transactionsTotal.toLong())
        }
        if (entity.transactionsCompleted == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.transactionsCompleted.toLong())
        }
        val _tmpTransactionsNextDate: String? = entity.transactionsNextDate
        if (_tmpTransactionsNextDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpTransactionsNextDate)
        }
        if (entity.amountTotal == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, entity.amountTotal.toDouble())
        }
        if (entity.amountPaid == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, entity.amountPaid.toDouble())
        }
        if (entity.amountRemaining == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.amountRemaining.toDouble())
        }
        // Binds the entity's id a second time for the WHERE clause, so the row changed is the one
        // already stored under that id; an entity with id "a" sets id = "a" where id = "a". A null
        // id matches no row, because id = NULL is never true in SQL.
        val _tmpId_1: String? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpId_1)
        }
      }
    }
    // A single shared DELETE with no arguments: every call empties the whole orders table,
    // whatever the filter values.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM orders"
    }
  }

  /**
   * Returns every row whose filter column equals the argument, mapped to OrderDb in cursor order;
   * if nothing matches, the list is empty.
   */
  public override suspend fun getOrdersByFilter(filter: String?): List<OrderDb> {
    val _sql: String = "SELECT * FROM orders WHERE filter = ?"
    // Takes a query object from Room's pool, sized for one argument; it must be released exactly
    // once, which the finally block does after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // A null filter binds SQL NULL, and since filter = NULL is never true, such a call returns an
    // empty list rather than the rows that have no filter.
    if (filter == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, filter)
    }
    // The signal is given to execute, which cancels it when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // execute suspends the caller while the Callable's blocking cursor work runs through Room's
    // coroutine dispatcher, then returns the Callable's result or rethrows its exception. false
    // means no transaction is opened around this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OrderDb>> {
      public override fun call(): List<OrderDb> {
        // Opens the cursor; false asks Room not to copy it into memory first, and null gives this
        // call no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the table's column order. A missing column throws IllegalArgumentException
          // before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
          val _columnIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfTypeOrderName: Int = getColumnIndexOrThrow(_cursor, "typeOrderName")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfShopTitle: Int = getColumnIndexOrThrow(_cursor, "shopTitle")
          val _columnIndexOfIsOverDue: Int = getColumnIndexOrThrow(_cursor, "isOverDue")
          val _columnIndexOfHasRefunds: Int = getColumnIndexOrThrow(_cursor, "hasRefunds")
          val _columnIndexOfTransactionsTotal: Int = getColumnIndexOrThrow(_cursor,
              "transactionsTotal")
          val _columnIndexOfTransactionsCompleted: Int = getColumnIndexOrThrow(_cursor,
              "transactionsCompleted")
          val _columnIndexOfTransactionsNextDate: Int = getColumnIndexOrThrow(_cursor,
              "transactionsNextDate")
          val _columnIndexOfAmountTotal: Int = getColumnIndexOrThrow(_cursor, "amountTotal")
          val _columnIndexOfAmountPaid: Int = getColumnIndexOrThrow(_cursor, "amountPaid")
          val _columnIndexOfAmountRemaining: Int = getColumnIndexOrThrow(_cursor, "amountRemaining")
          // Sizes the list to the cursor's row count up front, so adding rows never has to grow
          // it.
          val _result: MutableList<OrderDb> = ArrayList<OrderDb>(_cursor.getCount())
          // Steps from before the first row to past the last one; each pass builds one OrderDb
          // from the current row.
          while (_cursor.moveToNext()) {
            val _item: OrderDb
            val _tmpId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpOrderId: String?
            if (_cursor.isNull(_columnIndexOfOrderId)) {
              _tmpOrderId = null
            } else {
              _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
            }
            val _tmpFilter: String?
            if (_cursor.isNull(_columnIndexOfFilter)) {
              _tmpFilter = null
            } else {
              _tmpFilter = _cursor.getString(_columnIndexOfFilter)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_columnIndexOfStatus)
            }
            val _tmpTypeOrderName: String?
            if (_cursor.isNull(_columnIndexOfTypeOrderName)) {
              _tmpTypeOrderName = null
            } else {
              _tmpTypeOrderName = _cursor.getString(_columnIndexOfTypeOrderName)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_columnIndexOfDate)
            }
            val _tmpShopTitle: String?
            if (_cursor.isNull(_columnIndexOfShopTitle)) {
              _tmpShopTitle = null
            } else {
              _tmpShopTitle = _cursor.getString(_columnIndexOfShopTitle)
            }
            // Boolean columns are read as integers with no null check; 0 reads as false and any
            // other value, 1 or even 2, reads as true.
            val _tmpIsOverDue: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsOverDue)
            _tmpIsOverDue = _tmp != 0
            val _tmpHasRefunds: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHasRefunds)
            _tmpHasRefunds = _tmp_1 != 0
            val _tmpTransactionsTotal: Int?
            if (_cursor.isNull(_columnIndexOfTransactionsTotal)) {
              _tmpTransactionsTotal = null
            } else {
              _tmpTransactionsTotal = _cursor.getInt(_columnIndexOfTransactionsTotal)
            }
            val _tmpTransactionsCompleted: Int?
            if (_cursor.isNull(_columnIndexOfTransactionsCompleted)) {
              _tmpTransactionsCompleted = null
            } else {
              _tmpTransactionsCompleted = _cursor.getInt(_columnIndexOfTransactionsCompleted)
            }
            val _tmpTransactionsNextDate: String?
            if (_cursor.isNull(_columnIndexOfTransactionsNextDate)) {
              _tmpTransactionsNextDate = null
            } else {
              _tmpTransactionsNextDate = _cursor.getString(_columnIndexOfTransactionsNextDate)
            }
            // getFloat narrows the stored REAL: a value written from 12.5f reads back as 12.5f,
            // while a REAL stored with more precision than a Float loses its extra digits.
            val _tmpAmountTotal: Float?
            if (_cursor.isNull(_columnIndexOfAmountTotal)) {
              _tmpAmountTotal = null
            } else {
              _tmpAmountTotal = _cursor.getFloat(_columnIndexOfAmountTotal)
            }
            val _tmpAmountPaid: Float?
            if (_cursor.isNull(_columnIndexOfAmountPaid)) {
              _tmpAmountPaid = null
            } else {
              _tmpAmountPaid = _cursor.getFloat(_columnIndexOfAmountPaid)
            }
            val _tmpAmountRemaining: Float?
            if (_cursor.isNull(_columnIndexOfAmountRemaining)) {
              _tmpAmountRemaining = null
            } else {
              _tmpAmountRemaining = _cursor.getFloat(_columnIndexOfAmountRemaining)
            }
            // The first seven fields are force-unwrapped, so a NULL in id, orderId, filter,
            // status, typeOrderName, date or shopTitle throws NullPointerException out of the
            // Callable and fails the whole call. The counts, the next date and the amounts keep
            // their nulls.
            _item =
                OrderDb(_tmpId!!,_tmpOrderId!!,_tmpFilter!!,_tmpStatus!!,_tmpTypeOrderName!!,_tmpDate!!,_tmpShopTitle!!,_tmpIsOverDue,_tmpHasRefunds,_tmpTransactionsTotal,_tmpTransactionsCompleted,_tmpTransactionsNextDate,_tmpAmountTotal,_tmpAmountPaid,_tmpAmountRemaining)
            _result.add(_item)
          }
          // Returning from inside try still runs the finally block, so the cursor is closed and
          // the pooled statement released before the list reaches the caller.
          return _result
        } finally {
          // The cursor is closed before the statement goes back to the pool. Both steps run on
          // success and also when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first row whose id equals the argument, or null when no row does; any further
   * matching rows are never read.
   */
  public override suspend fun getOrderById(id: String): OrderDb? {
    val _sql: String = "SELECT * FROM orders WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // id is non-null in the signature, so it always binds as text and needs no NULL branch.
    _statement.bindString(1, id)
    // Uses the same cancellation and execute steps as getOrdersByFilter; only the row handling
    // that follows differs.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<OrderDb?> {
      public override fun call(): OrderDb? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
          val _columnIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfTypeOrderName: Int = getColumnIndexOrThrow(_cursor, "typeOrderName")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfShopTitle: Int = getColumnIndexOrThrow(_cursor, "shopTitle")
          val _columnIndexOfIsOverDue: Int = getColumnIndexOrThrow(_cursor, "isOverDue")
          val _columnIndexOfHasRefunds: Int = getColumnIndexOrThrow(_cursor, "hasRefunds")
          val _columnIndexOfTransactionsTotal: Int = getColumnIndexOrThrow(_cursor,
              "transactionsTotal")
          val _columnIndexOfTransactionsCompleted: Int = getColumnIndexOrThrow(_cursor,
              "transactionsCompleted")
          val _columnIndexOfTransactionsNextDate: Int = getColumnIndexOrThrow(_cursor,
              "transactionsNextDate")
          val _columnIndexOfAmountTotal: Int = getColumnIndexOrThrow(_cursor, "amountTotal")
          val _columnIndexOfAmountPaid: Int = getColumnIndexOrThrow(_cursor, "amountPaid")
          val _columnIndexOfAmountRemaining: Int = getColumnIndexOrThrow(_cursor, "amountRemaining")
          val _result: OrderDb?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_columnIndexOfId)
            }
            val _tmpOrderId: String?
            if (_cursor.isNull(_columnIndexOfOrderId)) {
              _tmpOrderId = null
            } else {
              _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
            }
            val _tmpFilter: String?
            if (_cursor.isNull(_columnIndexOfFilter)) {
              _tmpFilter = null
            } else {
              _tmpFilter = _cursor.getString(_columnIndexOfFilter)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_columnIndexOfStatus)
            }
            val _tmpTypeOrderName: String?
            if (_cursor.isNull(_columnIndexOfTypeOrderName)) {
              _tmpTypeOrderName = null
            } else {
              _tmpTypeOrderName = _cursor.getString(_columnIndexOfTypeOrderName)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_columnIndexOfDate)
            }
            val _tmpShopTitle: String?
            if (_cursor.isNull(_columnIndexOfShopTitle)) {
              _tmpShopTitle = null
            } else {
              _tmpShopTitle = _cursor.getString(_columnIndexOfShopTitle)
            }
            val _tmpIsOverDue: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfIsOverDue)
            _tmpIsOverDue = _tmp != 0
            val _tmpHasRefunds: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHasRefunds)
            _tmpHasRefunds = _tmp_1 != 0
            val _tmpTransactionsTotal: Int?
            if (_cursor.isNull(_columnIndexOfTransactionsTotal)) {
              _tmpTransactionsTotal = null
            } else {
              _tmpTransactionsTotal = _cursor.getInt(_columnIndexOfTransactionsTotal)
            }
            val _tmpTransactionsCompleted: Int?
            if (_cursor.isNull(_columnIndexOfTransactionsCompleted)) {
              _tmpTransactionsCompleted = null
            } else {
              _tmpTransactionsCompleted = _cursor.getInt(_columnIndexOfTransactionsCompleted)
            }
            val _tmpTransactionsNextDate: String?
            if (_cursor.isNull(_columnIndexOfTransactionsNextDate)) {
              _tmpTransactionsNextDate = null
            } else {
              _tmpTransactionsNextDate = _cursor.getString(_columnIndexOfTransactionsNextDate)
            }
            val _tmpAmountTotal: Float?
            if (_cursor.isNull(_columnIndexOfAmountTotal)) {
              _tmpAmountTotal = null
            } else {
              _tmpAmountTotal = _cursor.getFloat(_columnIndexOfAmountTotal)
            }
            val _tmpAmountPaid: Float?
            if (_cursor.isNull(_columnIndexOfAmountPaid)) {
              _tmpAmountPaid = null
            } else {
              _tmpAmountPaid = _cursor.getFloat(_columnIndexOfAmountPaid)
            }
            val _tmpAmountRemaining: Float?
            if (_cursor.isNull(_columnIndexOfAmountRemaining)) {
              _tmpAmountRemaining = null
            } else {
              _tmpAmountRemaining = _cursor.getFloat(_columnIndexOfAmountRemaining)
            }
            _result =
                OrderDb(_tmpId!!,_tmpOrderId!!,_tmpFilter!!,_tmpStatus!!,_tmpTypeOrderName!!,_tmpDate!!,_tmpShopTitle!!,_tmpIsOverDue,_tmpHasRefunds,_tmpTransactionsTotal,_tmpTransactionsCompleted,_tmpTransactionsNextDate,_tmpAmountTotal,_tmpAmountPaid,_tmpAmountRemaining)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // As in the list query, the statement is released only after its cursor is closed,
          // whether a row was found or not.
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes every row in orders inside a write transaction and returns once that transaction has
   * ended.
   */
  public override suspend fun deleteAll(): Unit {
    // true tells execute this is a transactional write, so the Callable goes through Room's
    // transaction path rather than the read path.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        // Borrows the shared DELETE; if another caller is holding it, acquire hands out a separate
        // statement instead of waiting.
        val _statement: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        // beginTransaction sits before try, so the finally block runs only once a transaction is
        // actually open.
        __db.beginTransaction()
        try {
          // Runs the DELETE and discards the returned row count, so deleting from an already empty
          // table is not an error.
          _statement.executeUpdateDelete()
          // Marks success only after the delete has finished; if the delete throws, this step is
          // skipped and endTransaction rolls it back.
          __db.setTransactionSuccessful()
        } finally {
          // Commits when success was marked and rolls back otherwise.
          __db.endTransaction()
          // Gives the statement back after the transaction ends, on success or failure, so later
          // calls can reuse the compiled DELETE.
          __preparedStmtOfDeleteAll.release(_statement)
        }
      }
    })
  }
}
