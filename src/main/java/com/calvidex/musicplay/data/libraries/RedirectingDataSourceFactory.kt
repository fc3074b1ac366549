/*
 * Wraps every source that the given Media3 factory creates in a RedirectingDataSource.
 */
package com.calvidex.musicplay.data.libraries

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource

@OptIn(UnstableApi::class)
class RedirectingDataSourceFactory(
    private val defaultFactory: DataSource.Factory
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        // Each call takes a new upstream from the wrapped factory.
        val upstream = defaultFactory.createDataSource()
        return RedirectingDataSource(upstream)
    }
}
