/*
 * Room DAO for the config table: insertConfigs and getConfigByKey each wrap their work in a
 * Callable and run it as a suspending call through CoroutinesRoom. All inserts share the one
 * insertion adapter built in the constructor, while each lookup acquires its own pooled query,
 * which the Callable releases after running.
 */
package ru.zenrolio.config.impl.data.local;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public ConfigDao_Impl(final ConfigDatabase database) {
    this.database = database;
    this.insertionAdapter = new ConfigDao_Impl$1(database);
    // The delete statement is created but not kept.
    new ConfigDao_Impl$2(database);
  }

  @Override
  public Object insertConfigs(final ArrayList entities, final Continuation $completion) {
    // true asks CoroutinesRoom to run the Callable in a transaction.
    return CoroutinesRoom.execute(database, true, new ConfigDao_Impl$3(this, entities), $completion);
  }

  @Override
  public Object getConfigByKey(final String key, final Continuation $completion) {
    final String _sql = "SELECT * FROM config WHERE `key` = ?";
    // Acquired with one argument slot, for the key; ConfigDao_Impl$5 returns it to the pool after
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read needs no transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ConfigDao_Impl$5(this, _statement), $completion);
  }
}
