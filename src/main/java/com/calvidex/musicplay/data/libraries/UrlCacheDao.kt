/*
 * Room access to url_cache rows keyed by hash: store, look up or delete one.
 */
package com.calvidex.musicplay.data.libraries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UrlCacheDao {
    /**
     * Strategy 1 replaces any row with the same hash instead of failing.
     */
    @Insert(onConflict = 1)
    fun insert(entity: UrlCacheEntry)

    @Insert(
        onConflict = 1,
    )
    public suspend fun insertOrUpdate(entry: UrlCacheEntry)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM url_cache WHERE hash = :hash LIMIT 1")
    public suspend fun getUrlByHash(hash: String): UrlCacheEntry?

    @Query("DELETE FROM url_cache WHERE hash = :hash")
    public suspend fun deleteByHash(hash: String)
}
