/*
 * Declares the Room access points for the media_items table: a live list of every row, a bulk
 * insert that replaces rows on conflict, and a delete-all.
 */
package com.calvidex.musicplay.data.libraries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaItemDao {
    @get:Query("SELECT * FROM media_items")
    val all: Flow<List<MediaItemEntity?>>

    @Insert(onConflict = 1)
    suspend fun insertAll(items: List<MediaItemEntity?>?)

    @Query("DELETE FROM media_items")
    suspend fun clear()
}
