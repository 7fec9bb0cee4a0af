/*
 * Prepares a reusable Room statement that deletes every row of the localization table and takes no
 * bind arguments.
 */
package ru.zenrolio.localization.impl.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LocalizationDao_Impl$2 extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM localization";
	}

	public LocalizationDao_Impl$2(RoomDatabase database) {
		super(database);
	}
}
