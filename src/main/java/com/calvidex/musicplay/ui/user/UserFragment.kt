/*
 * Builds the user page and loads the account data behind it. onCreateView inflates the binding,
 * formats today's date and hands it, with the stored "vipupdate" string, to both saveVipUpdate and
 * the toolbar menu listener. It then points MainActivity.userInfo at the "user_prefs" file and
 * calls MusicApi.loadLoginState. When the user is logged in with a non-empty token and id, it
 * launches the detail and liked-playlist loads; otherwise it shows only the login area. onResume
 * repeats those loads under the same check.
 */
package com.calvidex.musicplay.ui.user

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.user.sync.UserViewModel
import app.user.sync.loadLikePlaylist
import app.user.sync.loadUserDetail
import app.user.sync.saveVipUpdate
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.user.likeplaylist.Info
import databinding.FragmentUserBinding
import kotlinx.coroutines.launch
import menu.UserMenuClickListener
import music.api.MusicApi
import sequences.SwitchFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UserFragment : Fragment() {
    var binding: FragmentUserBinding? = null
    /**
     * Read once, when the fragment object is constructed, from the app-wide "play_setting_prefs"
     * file.
     */
    val prefs: SharedPreferences = MainActivity.getApp().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE)
    override fun onResume() {
        super.onResume()
        if (MainActivity.isLoggedIn) {
            val token = MainActivity.userInfo?.getString("user_token", null)
            val id = MainActivity.userInfo?.getString("user_id", null)
            // Both the token and the id must be present and non-empty, or nothing is loaded.
            if (!token.isNullOrEmpty() && !id.isNullOrEmpty()) {
                lifecycleScope.launch { loadUserDetail(this@UserFragment) }
                lifecycleScope.launch { loadLikePlaylist(this@UserFragment) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewModel =  ViewModelProvider(this).get<UserViewModel>()

        binding = FragmentUserBinding.inflate(inflater, container, false)
        val viewp = binding!!.root
        val string = prefs?.getString("vipupdate", "")


        val todayDate = Calendar.getInstance().time
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(todayDate)
        lifecycleScope.launch { saveVipUpdate(today,string,this@UserFragment) }

        binding!!.toolbar.inflateMenu(R.menu.top_app_bar_menu_login)
        binding!!.toolbar.setOnMenuItemClickListener(UserMenuClickListener(this, today, string))
        // This must be set before onResume reads userInfo, and onCreateView runs before onResume.
        MainActivity.userInfo = requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        MusicApi.loadLoginState()
        if (MainActivity.isLoggedIn) {
            val token = MainActivity.userInfo?.getString("user_token", null)
            val id = MainActivity.userInfo?.getString("user_id", null)
            if (!token.isNullOrEmpty() && !id.isNullOrEmpty()) {
                lifecycleScope.launch { loadUserDetail(this@UserFragment) }
                lifecycleScope.launch { loadLikePlaylist(this@UserFragment) }

                // The logged-in path returns here and leaves the three layouts' visibility
                // unchanged.
                return viewp
            }
        }
        // 未登录：只显示登录区域
        binding!!.loginLayout.visibility = View.VISIBLE
        binding!!.userLayout.visibility = View.GONE
        binding!!.userContentLayout.visibility = View.GONE
        return viewp
    }


    /**
     * Opens the playlist detail page for a playlist of the user's list.
     */
    fun openLikePlaylist(item: Info) {
        SwitchFunction(9, this).invoke(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding!! accesses are valid only between onCreateView and this point.
        binding = null
    }
}
