package com.calvidex.musicplay.util

import com.calvidex.musicplay.data.libraries.MediaItemDao

import g3.A_2

abstract class AppDatabase : A_2() {
    abstract fun getMediaItemDao(): MediaItemDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
    }
}
