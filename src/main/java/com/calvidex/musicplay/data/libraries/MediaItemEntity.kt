package com.calvidex.musicplay.data.libraries

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the saved play queue (table media_items). The fields are the columns of the schema
 * in DatabaseOpenDelegate, in MediaItemDao_Impl's constructor order; id 0 lets the database pick
 * the key.
 */
@Entity(tableName = "media_items")
data class MediaItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val uri: String?,
    val mediaId: String?,
    val title: String?,
    val writer: String?,
    val compilation: String?,
    val composer: String?,
    val artists: String?,
    val album: String?,
    val albumArtists: String?,
    val thumb: String?,
    val trackNumber: Int?,
    val discNumber: Int?,
    val genre: String?,
    val recordingDay: Int?,
    val recordingMonth: Int?,
    val recordingYear: Int?,
    val releaseYear: Int?,
    val artistId: Long?,
    val albumId: Long?,
    val genreId: Long?,
    val author: String?,
    val addDate: Long?,
    val duration: Long,
    val modifiedDate: Long?,
    val cdTrackNumber: Int?,
    val songHash: String?,
    val lrcId: String?,
    val lrcAccesskey: String?,
    val songtitle: String?
)
