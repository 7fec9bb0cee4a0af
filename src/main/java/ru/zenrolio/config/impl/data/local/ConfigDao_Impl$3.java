/*
 * Callable that insertConfigs hands to CoroutinesRoom: it inserts every given entity through the
 * DAO's insertion adapter inside one transaction and returns Unit.
 */
package ru.zenrolio.config.impl.data.local;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$3 implements Callable {
    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        RoomDatabase transactionDatabase = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entities);
            // Marked successful only after the whole batch is inserted; if insert throws,
            // endTransaction in finally rolls all of it back.
            transactionDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            transactionDatabase.endTransaction();
        }
    }

    public ConfigDao_Impl$3(ConfigDao_Impl dao, ArrayList entities) {
        this.dao      = dao;
        this.entities = entities;
    }

    public final ConfigDao_Impl dao;

    public final Iterable entities;
}
