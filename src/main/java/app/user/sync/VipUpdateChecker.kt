/*
 * When vipUpdate differs from the saved value, including a null one, fetches VIP info and then
 * stores vipUpdate under "vipupdate"; the token refresh runs on every call.
 */
package app.user.sync

import androidx.core.content.edit
import com.calvidex.musicplay.ui.user.UserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.api.MusicApi

/**
 * VIP 状态检查与更新
 */
suspend fun checkVipUpdate(
    vipUpdate: String,
    savedVipUpdate: String?,
    fragment: UserFragment
) {
    if (vipUpdate != savedVipUpdate) {
        withContext(Dispatchers.IO) {
            MusicApi.getVipInfo()
        }
        fragment.prefs.edit {
            putString("vipupdate", vipUpdate)
        }
    }

    withContext(Dispatchers.IO) {
        MusicApi.refreshToken(MusicApi.token, MusicApi.userId)
    }
}
