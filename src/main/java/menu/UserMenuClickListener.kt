/*
 * Routes taps on the user page's toolbar. Login, QR login and settings navigate through the
 * fragment's NavController. The VIP item runs checkVipUpdate in the fragment's lifecycleScope,
 * using the today and savedVipUpdate values fixed at construction. Handled items return true, and
 * unknown ids return false so the toolbar can pass them on.
 */
package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.user.sync.checkVipUpdate
import com.calvidex.musicplay.R
import com.calvidex.musicplay.ui.user.UserFragment
import kotlinx.coroutines.launch

/**
 * The user page's toolbar menu (top_app_bar_menu_login): password login, QR login, the VIP check
 * with the day's marker, and the settings.
 */
class UserMenuClickListener(
    private val fragment: UserFragment,
    private val today: String,
    private val savedVipUpdate: String?
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_login -> fragment.findNavController().navigate(R.id.loginFragment)
            R.id.menu_qr_login -> fragment.findNavController().navigate(R.id.qrFragment)
            // lifecycleScope cancels the check if the fragment is destroyed before it finishes.
            R.id.menu_vip -> fragment.lifecycleScope.launch { checkVipUpdate(today, savedVipUpdate, fragment) }
            R.id.menu_settings -> fragment.findNavController().navigate(R.id.settingsFragment)
            else -> return false
        }
        return true
    }
}
