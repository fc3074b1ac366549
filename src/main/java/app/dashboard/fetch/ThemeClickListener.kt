/*
 * Turns a picked theme into navigation. The theme's global_collection_id goes into a Bundle under
 * playlistId, and the fragment's NavController opens playlistDetailFragment with it.
 */
package app.dashboard.fetch

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.ThemeMusicScene
import com.calvidex.musicplay.ui.dashboard.DashboardFragment

/**
 * A picked theme opens its playlist in the playlist detail screen.
 */
class ThemeClickListener(private val fragment: DashboardFragment) : (ThemeMusicScene) -> Unit {
    override fun invoke(scene: ThemeMusicScene) {
        val playlistInfo = Bundle()
        playlistInfo.putString("playlistId", scene.global_collection_id)
        fragment.findNavController().navigate(R.id.playlistDetailFragment, playlistInfo)
    }
}
