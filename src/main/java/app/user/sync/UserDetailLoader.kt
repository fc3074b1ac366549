/*
 * Fetches user detail JSON on the IO dispatcher, then on resume switches between the error and
 * content views and fills the profile fields from the parsed data. The loading indicator is hidden
 * in both outcomes. Gson parses the body into UserDetail, and Glide loads the avatar into its
 * image view. binding must still be non-null when the fetch returns, since every access uses !!.
 */
package app.user.sync

import android.view.View
import com.bumptech.glide.Glide
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.user.UserDetail
import com.calvidex.musicplay.ui.user.UserFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import android.text.TextUtils

/**
 * 加载用户详情
 */
suspend fun loadUserDetail(fragment: UserFragment) {
    val jsonParser = Gson()

    val response = withContext(Dispatchers.IO) {
        fetchUserDetailJson()
    }

    val errorCodes = listOf("502", "404")
    // A null result or the literal strings "502" or "404" count as failure, and no parsing is
    // attempted.
    if (response in errorCodes || response == null) {
        fragment.binding!!.errorView.visibility = View.VISIBLE
        fragment.binding!!.loadingIndicator.visibility = View.GONE
        fragment.binding!!.contentView.visibility = View.GONE
    } else {
        fragment.binding!!.errorView.visibility = View.GONE
        fragment.binding!!.loadingIndicator.visibility = View.GONE
        fragment.binding!!.contentView.visibility = View.VISIBLE

        val data = jsonParser.fromJson(response, UserDetail::class.java).data

        // Times are rendered in the device's default zone.
        val formatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault())

        fragment.binding!!.nicknameText.text = data.nickname
        // Gender 0 maps to the male string, 1 to female, and any other value to unknown.
        val gender = when (data.gender) {
            0 -> { fragment.getString(R.string.gender_male) }
            1 -> { fragment.getString(R.string.gender_female) }
            else -> { fragment.getString(R.string.gender_unknown) }
        }
        fragment.binding!!.genderText.text = "$gender "
        // Joining a one-element list gives p_grade's string form with no separator added.
        val realGrade = TextUtils.join(" ", listOf(data.p_grade))
        fragment.binding!!.gradeText.text = realGrade
        fragment.binding!!.durationText.text = data.duration.toString()
        fragment.binding!!.locationText.text = "${data.province} ${data.city}"
        fragment.binding!!.birthdayText.text = data.birthday
        fragment.binding!!.occupationText.text = data.occupation
        fragment.binding!!.fansText.text = data.fans.toString()
        fragment.binding!!.followsText.text = data.follows.toString()
        fragment.binding!!.visitorsText.text = data.visitors.toString()
        //用户注册时间
        val logintime = data.logintime.toLong() * 1000
        fragment.binding!!.registerTimeText.text = formatter.format(Instant.ofEpochMilli(logintime))
        //用户头像
        val pic = data.pic.replace("http://", "https://")
        Glide.with(fragment.requireContext())
            .load(pic)
            .into(fragment.binding!!.avatar)
    }
}
