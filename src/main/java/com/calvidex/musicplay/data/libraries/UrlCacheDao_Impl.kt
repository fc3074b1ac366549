package com.calvidex.musicplay.data.libraries

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UrlCacheDao_Impl(
    __db: RoomDatabase,
) : UrlCacheDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfUrlCacheEntry: EntityInsertAdapter<UrlCacheEntry>
    init {
        this.__db = __db
        this.__insertAdapterOfUrlCacheEntry = object : EntityInsertAdapter<UrlCacheEntry>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `url_cache` (`hash`,`url`,`timestamp`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: UrlCacheEntry) {
                statement.bindText(1, entity.hash)
                statement.bindText(2, entity.url)
                statement.bindLong(3, entity.timestamp)
            }
        }
    }

    public override fun insert(entity: UrlCacheEntry): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfUrlCacheEntry.insert(_connection, entity)
    }

    public override suspend fun insertOrUpdate(entry: UrlCacheEntry): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUrlCacheEntry.insert(_connection, entry)
    }

    public override suspend fun getUrlByHash(hash: String): UrlCacheEntry? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM url_cache WHERE hash = ? LIMIT 1"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, hash)
            val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _result: UrlCacheEntry?
            if (_stmt.step()) {
                val _tmpHash: String
                _tmpHash = _stmt.getText(_columnIndexOfHash)
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                _result = UrlCacheEntry(_tmpHash, _tmpUrl, _tmpTimestamp)
            } else {
                _result = null
            }
            _result
        }
    }

    public override suspend fun deleteByHash(hash: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM url_cache WHERE hash = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, hash)
            _stmt.step()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
