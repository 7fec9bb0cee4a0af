/*
 * Implements the localization DAO on top of Room: insertAll writes a batch through the task in
 * LocalizationDao_Impl$3, and getLocalization reads one row through LocalizationDao_Impl$5. Both
 * hand their task to CoroutinesRoom.execute, which delivers the result through the given
 * Continuation.
 */
package ru.zenrolio.localization.impl.data.local;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import ru.zenrolio.localization.impl.model.entity.LocalizationEntity;

public final class LocalizationDao_Impl implements LocalizationDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call, which reads it through this
   * public field.
   */
  public final EntityInsertionAdapter<LocalizationEntity> __insertionAdapterOfLocalizationEntity;

  public LocalizationDao_Impl(LocalizationDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalizationEntity = new LocalizationDao_Impl$1(__db);
    // The delete statement is created but not kept.
    new LocalizationDao_Impl$2(__db);
  }

  @Override
  public Object insertAll(final ArrayList localizationEntities, Continuation continuation) {
    // The true flag marks this work as transactional for Room.
    return CoroutinesRoom.execute(__db, true, new LocalizationDao_Impl$3(this, localizationEntities), continuation);
  }

  @Override
  public Object getLocalization(Continuation continuation) {
    final String _sql = "select * from localization";
    // The query takes zero bind arguments, and LocalizationDao_Impl$5 releases it after it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LocalizationDao_Impl$5(this, _statement), continuation);
  }
}
