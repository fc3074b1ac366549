package com.calvidex.musicplay.util

import D1.g

import com.calvidex.musicplay.data.libraries.MediaItemDao
import com.calvidex.musicplay.data.libraries.MediaItemDao_Impl

import app.audio.format.DatabaseOpenDelegate

import g3.j_2

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on first access and reused after that, so every caller shares one MediaItemDao_Impl.
     */
    private val _mediaItemDao: Lazy<MediaItemDao> = lazy { MediaItemDao_Impl(this) }

    public override fun a(map: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    public override fun b(): j_2 {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // Only media_items is listed, and both maps stay empty, so no shadow or view tables are
        // declared.
        return j_2(this, _shadowTablesMap, _viewTables, "media_items")
    }

    public override fun c(): g = DatabaseOpenDelegate(this)

    public override fun e(): Set<*> = LinkedHashSet<Any>()

    public override fun f(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(MediaItemDao::class, MediaItemDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getMediaItemDao(): MediaItemDao = _mediaItemDao.value
}
