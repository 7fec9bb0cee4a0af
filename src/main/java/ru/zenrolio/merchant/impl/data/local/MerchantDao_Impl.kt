/*
 * Implements MerchantDao directly on Room's runtime for the merchants table. The constructor
 * builds two reusable statements: an insertion adapter that binds every MerchantDb field into an
 * INSERT OR REPLACE, and a shared DELETE; the adapter writes the two list fields as Gson JSON
 * text. Writes go through CoroutinesRoom.execute inside an explicit transaction that commits only
 * if every step succeeds. Reads bind their argument to a pooled RoomSQLiteQuery, map cursor rows
 * back into MerchantDb, and turn the list text back into lists through RoomStringListConverter.
 * They close the cursor and release the statement whatever the outcome.
 */
package ru.zenrolio.merchant.impl.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import java.util.concurrent.Callable
import ru.zenrolio.merchant.impl.data.local.model.MerchantDb
import ru.zenrolio.room.core.RoomStringListConverter

/**
 * Takes the database as its only dependency. All four DAO calls run against it and are suspend
 * functions, so they must be awaited from a coroutine.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class MerchantDao_Impl(
  __db: MerchantDatabase,
) : MerchantDao {
  /**
   * Typed as RoomDatabase; every statement, transaction and query below runs on this one instance.
   */
  private val __db: RoomDatabase

  /**
   * Compiles the INSERT OR REPLACE once and reuses it for each entity passed to insert.
   */
  private val __insertionAdapterOfMerchantDb: EntityInsertionAdapter<MerchantDb>

  /**
   * Used only when reading: parseStringList turns the stored variants and placementAddress text
   * back into lists, while writes serialise with Gson directly.
   */
  private val __converter: RoomStringListConverter

  /**
   * One compiled DELETE shared across calls. Each acquire is paired with a release so the
   * statement goes back to the share.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * The four vals are assigned here because the constructor parameter and the field share the name
   * __db, and the adapter and the DELETE statement both need the database at construction.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMerchantDb = object : EntityInsertionAdapter<MerchantDb>(__db) {
      // This column order fixes the bind indices in bind below: id is 1, enabled 2, and so on up
      // to typeShop at 11. Adding a column means changing this string and bind together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `merchants` (`id`,`enabled`,`title`,`category`,`url`,`logoSite`,`logoLk`,`variants`,`placementType`,`placementAddress`,`typeShop`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameters are 1-based. Each nullable text field gets bindNull when null, so the
      // column stores SQL NULL rather than text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MerchantDb) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        // Booleans are stored as INTEGER 1 or 0. Reads treat any nonzero value as true.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        if (entity.category == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.category)
        }
        if (entity.url == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.url)
        }
        if (entity.logoSite == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.logoSite)
        }
        if (entity.logoLk == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.logoLk)
        }
        // Gson writes the list as JSON text, so listOf("a", "b") becomes ["a","b"]. A null list
        // becomes the text null, so this column always receives a string and never SQL NULL.
        val _tmp_1: String = Gson().toJson(entity.variants)
        statement.bindString(8, _tmp_1)
        if (entity.placementType == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.placementType)
        }
        // placementAddress gets the same JSON encoding as variants, including the text null for a
        // null list.
        val _tmp_2: String = Gson().toJson(entity.placementAddress)
        statement.bindString(10, _tmp_2)
        if (entity.typeShop == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.typeShop)
        }
      }
    }
    // RoomStringListConverter is referenced as an object, not constructed, so no new instance is
    // created here.
    this.__converter = RoomStringListConverter
    // deleteAll reuses this statement on every call instead of compiling the DELETE each time.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM merchants"
    }
  }

  /**
   * Runs on Room's write path because the second argument is true. The explicit transaction makes
   * the batch all-or-nothing: if any row throws, endTransaction runs without
   * setTransactionSuccessful and rolls back the rows already written. An empty list commits a
   * transaction that changes nothing.
   */
  public override suspend fun insertAll(items: ArrayList<MerchantDb>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Binds and executes each item in list order on the same compiled statement. A row whose
        // key already exists is replaced, so a later duplicate in the same list overwrites an
        // earlier one.
        __insertionAdapterOfMerchantDb.insert(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired before the transaction opens and released in finally after it ends,
   * so it returns to the share even when the delete throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        // The count of deleted rows is returned here but discarded, so deleteAll gives no sign of
        // how many rows it removed.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Binds the argument outside the Callable, then runs the read with inTransaction false and a
   * cancellation signal, so cancelling the calling coroutine can cancel the query.
   */
  public override suspend fun getMerchantsByType(typeShop: String?): List<MerchantDb> {
    val _sql: String = "SELECT * FROM merchants WHERE typeShop = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null typeShop binds SQL NULL. Since typeShop = NULL is never true in SQL, the result is
    // then an empty list, not the rows that have no type.
    if (typeShop == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, typeShop)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MerchantDb>> {
      public override fun call(): List<MerchantDb> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are resolved once by name before the loop. A missing column throws
          // here, before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfLogoSite: Int = getColumnIndexOrThrow(_cursor, "logoSite")
          val _cursorIndexOfLogoLk: Int = getColumnIndexOrThrow(_cursor, "logoLk")
          val _cursorIndexOfVariants: Int = getColumnIndexOrThrow(_cursor, "variants")
          val _cursorIndexOfPlacementType: Int = getColumnIndexOrThrow(_cursor, "placementType")
          val _cursorIndexOfPlacementAddress: Int = getColumnIndexOrThrow(_cursor, "placementAddress")
          val _cursorIndexOfTypeShop: Int = getColumnIndexOrThrow(_cursor, "typeShop")
          // Presized to the cursor's row count, so one allocation holds all rows.
          val _result: MutableList<MerchantDb> = ArrayList<MerchantDb>(_cursor.getCount())
          // The cursor starts before the first row, and each moveToNext visits one row. An empty
          // result leaves the list empty.
          while (_cursor.moveToNext()) {
            val _item: MerchantDb
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEnabled)
            _tmpEnabled = _tmp != 0
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpLogoSite: String?
            if (_cursor.isNull(_cursorIndexOfLogoSite)) {
              _tmpLogoSite = null
            } else {
              _tmpLogoSite = _cursor.getString(_cursorIndexOfLogoSite)
            }
            val _tmpLogoLk: String?
            if (_cursor.isNull(_cursorIndexOfLogoLk)) {
              _tmpLogoLk = null
            } else {
              _tmpLogoLk = _cursor.getString(_cursorIndexOfLogoLk)
            }
            val _tmpVariants: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfVariants)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVariants)
            }
            // parseStringList receives the raw stored text, or null when the column is NULL, and
            // its result becomes the variants field.
            _tmpVariants = __converter.parseStringList(_tmp_1)
            val _tmpPlacementType: String?
            if (_cursor.isNull(_cursorIndexOfPlacementType)) {
              _tmpPlacementType = null
            } else {
              _tmpPlacementType = _cursor.getString(_cursorIndexOfPlacementType)
            }
            val _tmpPlacementAddress: List<String>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPlacementAddress)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPlacementAddress)
            }
            _tmpPlacementAddress = __converter.parseStringList(_tmp_3)
            val _tmpTypeShop: String?
            if (_cursor.isNull(_cursorIndexOfTypeShop)) {
              _tmpTypeShop = null
            } else {
              _tmpTypeShop = _cursor.getString(_cursorIndexOfTypeShop)
            }
            // id, title, category and typeShop are forced non-null with !!. A NULL in id, title or
            // category throws NullPointerException and fails the whole read, not just that row.
            // typeShop cannot be NULL here because the WHERE clause has already excluded NULL.
            _item =
                MerchantDb(_tmpId!!,_tmpEnabled,_tmpTitle!!,_tmpCategory!!,_tmpUrl,_tmpLogoSite,_tmpLogoLk,_tmpVariants,_tmpPlacementType,_tmpPlacementAddress,_tmpTypeShop!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Follows the same flow as getMerchantsByType, but id is non-null, so it is always bound as
   * text.
   */
  public override suspend fun getMerchantById(id: String): MerchantDb? {
    val _sql: String = "SELECT * FROM merchants WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MerchantDb?> {
      public override fun call(): MerchantDb? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfLogoSite: Int = getColumnIndexOrThrow(_cursor, "logoSite")
          val _cursorIndexOfLogoLk: Int = getColumnIndexOrThrow(_cursor, "logoLk")
          val _cursorIndexOfVariants: Int = getColumnIndexOrThrow(_cursor, "variants")
          val _cursorIndexOfPlacementType: Int = getColumnIndexOrThrow(_cursor, "placementType")
          val _cursorIndexOfPlacementAddress: Int = getColumnIndexOrThrow(_cursor, "placementAddress")
          val _cursorIndexOfTypeShop: Int = getColumnIndexOrThrow(_cursor, "typeShop")
          val _result: MerchantDb?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEnabled)
            _tmpEnabled = _tmp != 0
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpLogoSite: String?
            if (_cursor.isNull(_cursorIndexOfLogoSite)) {
              _tmpLogoSite = null
            } else {
              _tmpLogoSite = _cursor.getString(_cursorIndexOfLogoSite)
            }
            val _tmpLogoLk: String?
            if (_cursor.isNull(_cursorIndexOfLogoLk)) {
              _tmpLogoLk = null
            } else {
              _tmpLogoLk = _cursor.getString(_cursorIndexOfLogoLk)
            }
            val _tmpVariants: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfVariants)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVariants)
            }
            _tmpVariants = __converter.parseStringList(_tmp_1)
            val _tmpPlacementType: String?
            if (_cursor.isNull(_cursorIndexOfPlacementType)) {
              _tmpPlacementType = null
            } else {
              _tmpPlacementType = _cursor.getString(_cursorIndexOfPlacementType)
            }
            val _tmpPlacementAddress: List<String>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPlacementAddress)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPlacementAddress)
            }
            _tmpPlacementAddress = __converter.parseStringList(_tmp_3)
            val _tmpTypeShop: String?
            if (_cursor.isNull(_cursorIndexOfTypeShop)) {
              _tmpTypeShop = null
            } else {
              _tmpTypeShop = _cursor.getString(_cursorIndexOfTypeShop)
            }
            // The same !! rule applies as in getMerchantsByType, except that typeShop is not
            // filtered here. A matching row whose typeShop is NULL therefore makes this lookup
            // throw instead of returning the row.
            _result =
                MerchantDb(_tmpId!!,_tmpEnabled,_tmpTitle!!,_tmpCategory!!,_tmpUrl,_tmpLogoSite,_tmpLogoLk,_tmpVariants,_tmpPlacementType,_tmpPlacementAddress,_tmpTypeShop!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
