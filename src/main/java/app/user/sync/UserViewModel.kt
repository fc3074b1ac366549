package app.user.sync

import androidx.lifecycle.ViewModel

/**
 * The user page's view model; UserFragment obtains it for its lifecycle.
 */
class UserViewModel : ViewModel()
