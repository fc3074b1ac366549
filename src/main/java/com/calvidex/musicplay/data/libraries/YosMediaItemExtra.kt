/*
 * Derived artist views of a YosMediaItem; both stay null when artists is null.
 */
package com.calvidex.musicplay.data.libraries

val YosMediaItem.artistsList: List<String>?
    get() = artists?.toMultipleArtists()

val YosMediaItem.artistsName: String?
    get() = artistsList?.toArtistsString()
