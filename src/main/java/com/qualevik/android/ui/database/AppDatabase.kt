/*
 * Room database at version 1 with only the hotFeedIndex table, whose DAO Room generates.
 */
package com.qualevik.android.ui.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.qualevik.android.ui.dao.HotIndexDao
import com.qualevik.android.ui.data.HotIndexBean

@Database(entities = [HotIndexBean::class], version = 1, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun hotIndexDao(): HotIndexDao
}
