package com.calvidex.musicplay.ui.preference

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The settings screen. Every setting lives in play_setting_prefs, where the screens and MusicApi
 * read it.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "play_setting_prefs"
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
    }

    // Not in onViewCreated: a recreated activity restores this screen while it inflates its
    // layout, before the bottom bar is in the window.
    override fun onResume() {
        super.onResume()
        // The screen covers the bottom bar; MainActivity.onBackPressed brings it back on leaving.
        MainActivity.hideBottomNav(requireActivity().findViewById(R.id.bottom_nav))
    }

    /**
     * A single-select preference opens a list of its entries with the stored one checked.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is CustomSingleSelectPreference) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(preference.title)
                .setSingleChoiceItems(
                    preference.entries,
                    preference.entries.indexOf(preference.selectedEntry)
                ) { dialog, which ->
                    preference.select(which)
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }
}
