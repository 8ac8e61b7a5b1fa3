/*
 * Room row for hotFeedIndex pairing an infoId with a count, where a null id lets Room assign the
 * key on insert.
 */
package com.qualevik.android.ui.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "hotFeedIndex"
)
data class HotIndexBean(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "num") var num: Int = 0,
    @ColumnInfo(name = "infoId") var infoId:String = ""
)
