/*
 * Room DAO interface that declares no query, insert, update or delete methods.
 */
package ru.zenrolio.room.core

import androidx.room.Dao

@Dao
interface DatabaseServiceDao {

}
