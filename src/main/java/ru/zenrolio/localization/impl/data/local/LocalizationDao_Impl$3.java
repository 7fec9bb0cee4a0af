/*
 * Runs a batch insert of localization entities as one database transaction, as the task
 * LocalizationDao_Impl.insertAll hands to Room's coroutine executor. It reuses the DAO's shared
 * insertion adapter and returns Unit so the suspending caller gets a result.
 */
package ru.zenrolio.localization.impl.data.local;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

class LocalizationDao_Impl$3 implements Callable<Unit> {
	public LocalizationDao_Impl$3(LocalizationDao_Impl daoImpl, ArrayList entities) {
    this.daoImpl = daoImpl;
    this.entities = entities;
	}
	public final Iterable entities;
	public final LocalizationDao_Impl daoImpl;

	@Override
	public Unit call() {
		RoomDatabase __db = daoImpl.__db;
		__db.beginTransaction();
		// If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
		// batch back, so either all entities are stored or none are.
		try {
			daoImpl.__insertionAdapterOfLocalizationEntity.insert(entities);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return Unit.INSTANCE;
	}
}
