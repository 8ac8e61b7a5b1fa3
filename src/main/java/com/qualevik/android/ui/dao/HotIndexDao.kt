/*
 * Room access to the hotFeedIndex table: reads all rows or one by infoId, inserts one or many,
 * updates, deletes, and prunes by id list.
 */
package com.qualevik.android.ui.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.qualevik.android.ui.data.HotIndexBean

@Dao
interface HotIndexDao {
    @Query("SELECT * FROM hotFeedIndex")
    fun getAll(): List<HotIndexBean>

    /**
     * Returns null when no row has this infoId.
     */
    @Query("SELECT * FROM hotFeedIndex WHERE infoId = :infoId")
    fun getByInfoId(infoId:String): HotIndexBean?

    @Insert()
    fun insert(hotIndexBean: HotIndexBean)

    @Insert
    fun insertAll(vararg hotIndexBean: HotIndexBean)

    @Update
    fun update(hotIndexBean: HotIndexBean)

    @Delete
    fun delete(hotIndexBean: HotIndexBean)

    /**
     * Deletes every row whose infoId is not among the given ids, so passing "a" and "b" keeps only
     * those two.
     */
    @Query("delete from hotFeedIndex where infoId not in (:infoId)")
    fun deleteNull(vararg infoId:String)
}
