package app.user.sync

import app.dashboard.fetch.fetchJson

/**
 * GET /user/detail with the stored login state, in MusicApi's contract: the body text on success,
 * the status code as text on failure, null when there is no body or no answer.
 */
fun fetchUserDetailJson(): String? = fetchJson("/user/detail")
