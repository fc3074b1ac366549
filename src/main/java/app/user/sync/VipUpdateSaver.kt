/*
 * Fetches VIP info and stores vipUpdate under "vipupdate" only when it differs from
 * savedVipUpdate; a throwing fetch leaves the key unchanged, so a later call retries.
 */
package app.user.sync

import androidx.core.content.edit
import com.calvidex.musicplay.ui.user.UserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.api.MusicApi

/**
 * VIP 更新并保存
 */
suspend fun saveVipUpdate(
    vipUpdate: String,
    savedVipUpdate: String?,
    fragment: UserFragment
) {
    if (vipUpdate == savedVipUpdate) return

    withContext(Dispatchers.IO) {
        MusicApi.getVipInfo()
    }

    fragment.prefs.edit {
        putString("vipupdate", vipUpdate)
    }
}
