/*
 * Implements MediaItemDao on top of a RoomDatabase by running SQL directly on SQLiteConnection.
 * The all property builds a Flow that reruns a full-table SELECT whenever media_items changes, and
 * it maps each row into a MediaItemEntity column by column. insertAll and clear run as write
 * transactions through performSuspending. An EntityInsertAdapter is built once in init; it holds
 * the INSERT OR REPLACE text and binds the 30 entity fields by position. Four things must stay in
 * the same order: the column list in that statement, the bind indices, the columns read back, and
 * the MediaItemEntity constructor arguments.
 */
package com.calvidex.musicplay.data.libraries

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Receives the database through its constructor and keeps it in __db, which all three DAO members
 * use. The class has no other state apart from the insert adapter, which is created once.
 */
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName"])
class MediaItemDao_Impl(
    __db: RoomDatabase,
) : MediaItemDao {
    /**
     * The same database instance backs the Flow query and both write transactions, so all of them
     * see the same media_items table.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused on every insertAll call, so the SQL text and bind logic are
     * not rebuilt for each batch.
     */
    private val __insertAdapterOfMediaItemEntity: EntityInsertAdapter<MediaItemEntity>

    /**
     * Each read of this property creates a new Flow. Room reruns the lambda on every emission, so
     * the statement is prepared and closed again each time instead of being reused between
     * emissions.
     */
    public override val all: Flow<List<MediaItemEntity?>>
        get() {
            // There is no ORDER BY, so the list comes back in whatever order SQLite returns the
            // rows, and callers must not rely on any ordering.
            val _sql: String = "SELECT * FROM media_items"
            // The second argument false means no read transaction wraps the query. The table-name
            // array makes the Flow emit again after any write to media_items, including those done
            // by insertAll and clear below.
            return createFlow(__db, false, arrayOf("media_items")) { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The finally block closes the statement even if a column lookup or a row
                // conversion throws, so a failed emission does not leave the statement open.
                try {
                    // Columns are looked up by name once per query, before the row loop.
                    // getColumnIndexOrThrow throws if a column is missing from the table, so
                    // renaming a column in the table without updating this code fails on the first
                    // emission rather than reading the wrong data.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                    val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfWriter: Int = getColumnIndexOrThrow(_stmt, "writer")
                    val _columnIndexOfCompilation: Int = getColumnIndexOrThrow(_stmt, "compilation")
                    val _columnIndexOfComposer: Int = getColumnIndexOrThrow(_stmt, "composer")
                    val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
                    val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
                    val _columnIndexOfAlbumArtists: Int = getColumnIndexOrThrow(_stmt, "albumArtists")
                    val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
                    val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
                    val _columnIndexOfDiscNumber: Int = getColumnIndexOrThrow(_stmt, "discNumber")
                    val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfRecordingDay: Int = getColumnIndexOrThrow(_stmt, "recordingDay")
                    val _columnIndexOfRecordingMonth: Int = getColumnIndexOrThrow(_stmt, "recordingMonth")
                    val _columnIndexOfRecordingYear: Int = getColumnIndexOrThrow(_stmt, "recordingYear")
                    val _columnIndexOfReleaseYear: Int = getColumnIndexOrThrow(_stmt, "releaseYear")
                    val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
                    val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
                    val _columnIndexOfGenreId: Int = getColumnIndexOrThrow(_stmt, "genreId")
                    val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                    val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "addDate")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
                    val _columnIndexOfCdTrackNumber: Int = getColumnIndexOrThrow(_stmt, "cdTrackNumber")
                    val _columnIndexOfSongHash: Int = getColumnIndexOrThrow(_stmt, "songHash")
                    val _columnIndexOfLrcId: Int = getColumnIndexOrThrow(_stmt, "lrcId")
                    val _columnIndexOfLrcAccesskey: Int = getColumnIndexOrThrow(_stmt, "lrcAccesskey")
                    val _columnIndexOfSongtitle: Int = getColumnIndexOrThrow(_stmt, "songtitle")
                    // The list is typed as non-null, so the emitted List<MediaItemEntity?> never
                    // holds null elements. An empty table gives an empty list rather than null.
                    val _result: MutableList<MediaItemEntity> = mutableListOf<MediaItemEntity>()
                    // step() moves to the next row and returns false after the last one, so every
                    // row is converted exactly once.
                    while (_stmt.step()) {
                        val _item: MediaItemEntity
                        val _tmpId: Long
                        // id is read without a null check. Under SQLite's integer conversion a
                        // NULL would come back as 0.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // Each nullable text column is checked with isNull before it is read, so a
                        // NULL in the database becomes a Kotlin null rather than an empty string.
                        val _tmpUri: String?
                        if (_stmt.isNull(_columnIndexOfUri)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _stmt.getText(_columnIndexOfUri)
                        }
                        val _tmpMediaId: String?
                        if (_stmt.isNull(_columnIndexOfMediaId)) {
                            _tmpMediaId = null
                        } else {
                            _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpWriter: String?
                        if (_stmt.isNull(_columnIndexOfWriter)) {
                            _tmpWriter = null
                        } else {
                            _tmpWriter = _stmt.getText(_columnIndexOfWriter)
                        }
                        val _tmpCompilation: String?
                        if (_stmt.isNull(_columnIndexOfCompilation)) {
                            _tmpCompilation = null
                        } else {
                            _tmpCompilation = _stmt.getText(_columnIndexOfCompilation)
                        }
                        val _tmpComposer: String?
                        if (_stmt.isNull(_columnIndexOfComposer)) {
                            _tmpComposer = null
                        } else {
                            _tmpComposer = _stmt.getText(_columnIndexOfComposer)
                        }
                        val _tmpArtists: String?
                        if (_stmt.isNull(_columnIndexOfArtists)) {
                            _tmpArtists = null
                        } else {
                            _tmpArtists = _stmt.getText(_columnIndexOfArtists)
                        }
                        val _tmpAlbum: String?
                        if (_stmt.isNull(_columnIndexOfAlbum)) {
                            _tmpAlbum = null
                        } else {
                            _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
                        }
                        val _tmpAlbumArtists: String?
                        if (_stmt.isNull(_columnIndexOfAlbumArtists)) {
                            _tmpAlbumArtists = null
                        } else {
                            _tmpAlbumArtists = _stmt.getText(_columnIndexOfAlbumArtists)
                        }
                        val _tmpThumb: String?
                        if (_stmt.isNull(_columnIndexOfThumb)) {
                            _tmpThumb = null
                        } else {
                            _tmpThumb = _stmt.getText(_columnIndexOfThumb)
                        }
                        // Integer columns are read as 64-bit longs and then narrowed with toInt;
                        // for example, a stored trackNumber of 3 becomes the Int 3. A NULL stays
                        // null because of the isNull check.
                        val _tmpTrackNumber: Int?
                        if (_stmt.isNull(_columnIndexOfTrackNumber)) {
                            _tmpTrackNumber = null
                        } else {
                            _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
                        }
                        val _tmpDiscNumber: Int?
                        if (_stmt.isNull(_columnIndexOfDiscNumber)) {
                            _tmpDiscNumber = null
                        } else {
                            _tmpDiscNumber = _stmt.getLong(_columnIndexOfDiscNumber).toInt()
                        }
                        val _tmpGenre: String?
                        if (_stmt.isNull(_columnIndexOfGenre)) {
                            _tmpGenre = null
                        } else {
                            _tmpGenre = _stmt.getText(_columnIndexOfGenre)
                        }
                        val _tmpRecordingDay: Int?
                        if (_stmt.isNull(_columnIndexOfRecordingDay)) {
                            _tmpRecordingDay = null
                        } else {
                            _tmpRecordingDay = _stmt.getLong(_columnIndexOfRecordingDay).toInt()
                        }
                        val _tmpRecordingMonth: Int?
                        if (_stmt.isNull(_columnIndexOfRecordingMonth)) {
                            _tmpRecordingMonth = null
                        } else {
                            _tmpRecordingMonth = _stmt.getLong(_columnIndexOfRecordingMonth).toInt()
                        }
                        val _tmpRecordingYear: Int?
                        if (_stmt.isNull(_columnIndexOfRecordingYear)) {
                            _tmpRecordingYear = null
                        } else {
                            _tmpRecordingYear = _stmt.getLong(_columnIndexOfRecordingYear).toInt()
                        }
                        val _tmpReleaseYear: Int?
                        if (_stmt.isNull(_columnIndexOfReleaseYear)) {
                            _tmpReleaseYear = null
                        } else {
                            _tmpReleaseYear = _stmt.getLong(_columnIndexOfReleaseYear).toInt()
                        }
                        // The three id columns keep the full 64-bit value with no narrowing,
                        // unlike the Int-typed number and date-part columns.
                        val _tmpArtistId: Long?
                        if (_stmt.isNull(_columnIndexOfArtistId)) {
                            _tmpArtistId = null
                        } else {
                            _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId)
                        }
                        val _tmpAlbumId: Long?
                        if (_stmt.isNull(_columnIndexOfAlbumId)) {
                            _tmpAlbumId = null
                        } else {
                            _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId)
                        }
                        val _tmpGenreId: Long?
                        if (_stmt.isNull(_columnIndexOfGenreId)) {
                            _tmpGenreId = null
                        } else {
                            _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId)
                        }
                        val _tmpAuthor: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmpAuthor = null
                        } else {
                            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                        }
                        val _tmpAddDate: Long?
                        if (_stmt.isNull(_columnIndexOfAddDate)) {
                            _tmpAddDate = null
                        } else {
                            _tmpAddDate = _stmt.getLong(_columnIndexOfAddDate)
                        }
                        // duration is the only column besides id that is read without a null
                        // check; a NULL there would reach the entity as 0.
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpModifiedDate: Long?
                        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
                            _tmpModifiedDate = null
                        } else {
                            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
                        }
                        val _tmpCdTrackNumber: Int?
                        if (_stmt.isNull(_columnIndexOfCdTrackNumber)) {
                            _tmpCdTrackNumber = null
                        } else {
                            _tmpCdTrackNumber = _stmt.getLong(_columnIndexOfCdTrackNumber).toInt()
                        }
                        val _tmpSongHash: String?
                        if (_stmt.isNull(_columnIndexOfSongHash)) {
                            _tmpSongHash = null
                        } else {
                            _tmpSongHash = _stmt.getText(_columnIndexOfSongHash)
                        }
                        val _tmpLrcId: String?
                        if (_stmt.isNull(_columnIndexOfLrcId)) {
                            _tmpLrcId = null
                        } else {
                            _tmpLrcId = _stmt.getText(_columnIndexOfLrcId)
                        }
                        val _tmpLrcAccesskey: String?
                        if (_stmt.isNull(_columnIndexOfLrcAccesskey)) {
                            _tmpLrcAccesskey = null
                        } else {
                            _tmpLrcAccesskey = _stmt.getText(_columnIndexOfLrcAccesskey)
                        }
                        val _tmpSongtitle: String?
                        if (_stmt.isNull(_columnIndexOfSongtitle)) {
                            _tmpSongtitle = null
                        } else {
                            _tmpSongtitle = _stmt.getText(_columnIndexOfSongtitle)
                        }
                        // The arguments are passed by position, in the same order as the column
                        // indices above and as bind indices 1 to 30. A field added to
                        // MediaItemEntity has to be added here, in the SELECT mapping and in the
                        // INSERT column list.
                        _item = MediaItemEntity(_tmpId,_tmpUri,_tmpMediaId,_tmpTitle,_tmpWriter,_tmpCompilation,_tmpComposer,_tmpArtists,_tmpAlbum,_tmpAlbumArtists,_tmpThumb,_tmpTrackNumber,_tmpDiscNumber,_tmpGenre,_tmpRecordingDay,_tmpRecordingMonth,_tmpRecordingYear,_tmpReleaseYear,_tmpArtistId,_tmpAlbumId,_tmpGenreId,_tmpAuthor,_tmpAddDate,_tmpDuration,_tmpModifiedDate,_tmpCdTrackNumber,_tmpSongHash,_tmpLrcId,_tmpLrcAccesskey,_tmpSongtitle)
                        _result.add(_item)
                    }
                    // The list is the value of the try block, so it is what the Flow emits; the
                    // statement is closed afterwards by the finally block.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

    /**
     * Both fields are assigned here rather than where they are declared, so the adapter exists
     * before insertAll can be called.
     */
    init {
        this.__db = __db
        // The anonymous adapter pairs the SQL text with a bind routine; Room's insert calls bind
        // once for each entity in the batch.
        this.__insertAdapterOfMediaItemEntity = object : EntityInsertAdapter<MediaItemEntity>() {
            public override fun createQuery(): String {
                // OR REPLACE matches onConflict = 1 on the interface: a row that clashes with an
                // existing key overwrites it instead of failing the batch. nullif(?, 0) turns an
                // id of 0 into NULL, so an entity built with id 0 is inserted without an explicit
                // id. If id is an INTEGER PRIMARY KEY, SQLite then assigns the next rowid.
                return "INSERT OR REPLACE INTO `media_items` (`id`,`uri`,`mediaId`,`title`,`writer`,`compilation`,`composer`,`artists`,`album`,`albumArtists`,`thumb`,`trackNumber`,`discNumber`,`genre`,`recordingDay`,`recordingMonth`,`recordingYear`,`releaseYear`,`artistId`,`albumId`,`genreId`,`author`,`addDate`,`duration`,`modifiedDate`,`cdTrackNumber`,`songHash`,`lrcId`,`lrcAccesskey`,`songtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Parameter numbers here are 1-based and follow the column order in createQuery, so
            // index 12 is trackNumber and index 30 is songtitle.
            public override fun bind(statement: SQLiteStatement, entity: MediaItemEntity) {
                // The id is always bound as a number. The zero case is handled in the SQL by
                // nullif, not here.
                statement.bindLong(1, entity.id)
                // Every nullable field is bound as SQL NULL when it is null, which is what lets
                // the read path's isNull checks turn it back into a Kotlin null.
                if (entity.uri == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.uri)
                }
                if (entity.mediaId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.mediaId)
                }
                if (entity.title == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.title)
                }
                if (entity.writer == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.writer)
                }
                if (entity.compilation == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, entity.compilation)
                }
                if (entity.composer == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.composer)
                }
                if (entity.artists == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.artists)
                }
                if (entity.album == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.album)
                }
                if (entity.albumArtists == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, entity.albumArtists)
                }
                if (entity.thumb == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.thumb)
                }
                // Int fields are widened with toLong because the statement binds only 64-bit
                // integers; a trackNumber of 7 is stored as 7.
                if (entity.trackNumber == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, entity.trackNumber.toLong())
                }
                if (entity.discNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, entity.discNumber.toLong())
                }
                if (entity.genre == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, entity.genre)
                }
                if (entity.recordingDay == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, entity.recordingDay.toLong())
                }
                if (entity.recordingMonth == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, entity.recordingMonth.toLong())
                }
                if (entity.recordingYear == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, entity.recordingYear.toLong())
                }
                if (entity.releaseYear == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, entity.releaseYear.toLong())
                }
                if (entity.artistId == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, entity.artistId)
                }
                if (entity.albumId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.albumId)
                }
                if (entity.genreId == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, entity.genreId)
                }
                if (entity.author == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, entity.author)
                }
                if (entity.addDate == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, entity.addDate)
                }
                // duration is non-null in the entity, so it is bound directly with no null branch,
                // matching the unchecked read in the query.
                statement.bindLong(24, entity.duration)
                if (entity.modifiedDate == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, entity.modifiedDate)
                }
                if (entity.cdTrackNumber == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindLong(26, entity.cdTrackNumber.toLong())
                }
                if (entity.songHash == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, entity.songHash)
                }
                if (entity.lrcId == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, entity.lrcId)
                }
                if (entity.lrcAccesskey == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, entity.lrcAccesskey)
                }
                if (entity.songtitle == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, entity.songtitle)
                }
            }
        }
    }

    /**
     * Takes a nullable list of nullable entities and hands the whole list to the adapter in a
     * single call.
     */
    public override suspend fun insertAll(items: List<MediaItemEntity?>?) {
        // The arguments false and true request a writable connection inside a transaction, so the
        // whole batch commits together. A failure part-way rolls back the rows already written in
        // this call, and the all Flow is notified once, after the commit.
        performSuspending(this.__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfMediaItemEntity.insert(_connection, items)
        }
    }

    /**
     * Removes every row in media_items; collectors of all then receive an empty list.
     */
    public override suspend fun clear() {
        // There is no WHERE clause, so the delete covers the whole table. An already empty table
        // is not an error.
        val _sql: String = "DELETE FROM media_items"
        // Runs as a write transaction on a writable connection, the same as insertAll, so it
        // cannot interleave with a running insert batch.
        performSuspending(this.__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step() is enough to execute a DELETE, because the statement produces no
                // rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Returns Unit explicitly so that the block's result type matches the Unit return of
            // clear.
            Unit
        }
    }

    companion object {
        /**
         * Returns an empty list because every mapped column is a plain Long, Int or String, so
         * this DAO needs no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> {
            return emptyList<KClass<*>>()
        }
    }
}
