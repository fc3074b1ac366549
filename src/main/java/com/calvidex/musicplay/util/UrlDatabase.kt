package com.calvidex.musicplay.util

import com.calvidex.musicplay.data.libraries.UrlCacheDao

import g3.A_2

abstract class UrlDatabase : A_2() {
    abstract fun getUrlCacheDao(): UrlCacheDao

    companion object {
        @Volatile
        private var instance: UrlDatabase? = null

    }
}
