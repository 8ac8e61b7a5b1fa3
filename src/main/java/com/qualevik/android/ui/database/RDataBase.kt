/*
 * Keeps one lazily created, lock-guarded instance that builds the Room database from the
 * application context and hands out its HotIndexDao.
 */
package com.qualevik.android.ui.database

import androidx.room.Room

import com.qualevik.android.AppApplication
import com.qualevik.android.ui.dao.HotIndexDao

import kotlin.LazyThreadSafetyMode

class RDataBase private constructor() {

    companion object {
        val instance: RDataBase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RDataBase() }
    }
    /**
     * Built once with the single instance, so every caller shares this database.
     */
    val db = Room.databaseBuilder(
        AppApplication.getContext(),
        AppDatabase::class.java, "database-redian"
    ).build()

    fun getHotIndexDao():HotIndexDao{
        return db.hotIndexDao()
    }

}
