/*
 * Turns LocalizationEntity objects into rows of the localization table for Room's batch insert:
 * createQuery supplies the SQL, and bind fills its two placeholders for each entity, key at index
 * 1 and value at index 2.
 */
package ru.zenrolio.localization.impl.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.zenrolio.localization.impl.model.entity.LocalizationEntity;

class LocalizationDao_Impl$1 extends EntityInsertionAdapter<LocalizationEntity> {
	@Override
	public String createQuery() {
		// OR REPLACE turns a repeated key into an overwrite: key is the primary key, so inserting
		// ("title","A") and then ("title","B") leaves one row holding "B".
		return "INSERT OR REPLACE INTO `localization` (`key`,`value`) VALUES (?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement statement, LocalizationEntity entity) {
		// A null key or value is bound as SQL NULL, but the schema in LocalizationDatabase_Impl$1
		// declares both columns NOT NULL, so SQLite rejects such a row.
		if (entity.getKey() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, entity.getKey());
		}

		if (entity.getValue() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getValue());
		}
	}

	public LocalizationDao_Impl$1(RoomDatabase database) {
		super(database);
	}
}
