package com.calvidex.musicplay.util

import com.calvidex.musicplay.data.libraries.UrlCacheDao

import androidx.room.RoomDatabase

abstract class UrlDatabase : RoomDatabase() {
    abstract fun getUrlCacheDao(): UrlCacheDao

    companion object {
        // Read and set by MainActivity.onCreate (double-checked under lock), so both are Java statics.
        @JvmField
        @Volatile
        var instance: UrlDatabase? = null

        @JvmField
        val lock = Any()
    }
}
