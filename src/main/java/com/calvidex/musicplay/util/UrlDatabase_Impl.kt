/*
 * Room implementation of UrlDatabase with only the url_cache table. It has no auto-migrations,
 * shadow tables, views or required specs. DatabaseOpenDelegate opens it and calls onOpened so the
 * invalidation tracker is set up, and one UrlCacheDao_Impl is made on first use.
 */
package com.calvidex.musicplay.util

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import com.calvidex.musicplay.data.libraries.UrlCacheDao
import com.calvidex.musicplay.data.libraries.UrlCacheDao_Impl

import app.audio.format.DatabaseOpenDelegate

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.reflect.KClass

public class UrlDatabase_Impl : UrlDatabase() {
    /**
     * The default lazy mode is synchronized, so concurrent first getUrlCacheDao calls get the same
     * instance.
     */
    private val _urlCacheDao: Lazy<UrlCacheDao> = lazy { UrlCacheDao_Impl(this) }

    /**
     * Always a new empty list; the passed specs are ignored.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // Tracks url_cache alone; the name must agree with the one clearAllTables passes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "url_cache")
    }

    public override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Keyed by the DAO class, with the converter list UrlCacheDao_Impl supplies.
        _typeConvertersMap.put(UrlCacheDao::class, UrlCacheDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getUrlCacheDao(): UrlCacheDao = _urlCacheDao.value

    public override fun clearAllTables() {
        // Deletes rows from url_cache only, the table the tracker watches.
        super.performClear(false, "url_cache")
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen, which sits outside this class and cannot reach the
     * protected tracker setup itself.
     */
    public fun onOpened(connection: SQLiteConnection) {
        // Sets up the tracker for url_cache on the just-opened connection.
        internalInitInvalidationTracker(connection)
    }
}
