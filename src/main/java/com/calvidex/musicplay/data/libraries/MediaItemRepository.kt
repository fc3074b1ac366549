package com.calvidex.musicplay.data.libraries

import androidx.room.withTransaction
import com.calvidex.musicplay.util.AppDatabase

/**
 * The saved play queue (PlayService.repo): read through dao, written as a whole by replaceAll.
 */
class MediaItemRepository(private val db: AppDatabase) {
    val dao: MediaItemDao = db.getMediaItemDao()

    /** Swaps the saved queue for items in one transaction, so a reader never sees half of it. */
    suspend fun replaceAll(items: List<MediaItemEntity>) {
        db.withTransaction {
            dao.clear()
            dao.insertAll(items)
        }
    }
}
