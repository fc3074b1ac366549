/*
 * Declares the Room database that exposes MediaItemDao, along with a lazily created shared
 * instance.
 */
package com.calvidex.musicplay.util

import com.calvidex.musicplay.data.libraries.MediaItemDao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun getMediaItemDao(): MediaItemDao

    companion object {
        /**
         * Volatile lets readers outside the lock see a fully built instance; the second null check
         * inside synchronized keeps two threads from each building one.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The play queue database, built once per process on first use (file app_database.db).
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Uses the application context, so the database does not hold on to the context it
                // was given.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database.db")
                    .build().also { instance = it }
            }
    }
}
