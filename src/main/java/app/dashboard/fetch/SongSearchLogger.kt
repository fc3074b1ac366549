/*
 * Runs a song search for the query on the IO dispatcher and parses the response with Gson. It only
 * writes the resulting lists to the debug log under the tag "search", and nothing is shown in the
 * UI apart from failure toasts.
 */
package app.dashboard.fetch

import com.calvidex.musicplay.data.SongDataBase
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongSearchLogger(fragment: DashboardFragment,query: String)  {
    val jsonString = withContext(Dispatchers.IO) {
        fetchSongSearchJson(query)
    }

    if (jsonString.equals("502") || jsonString.equals("404") || jsonString == null) {
        Toast.makeText(fragment.context, "数据加载失败", Toast.LENGTH_LONG).show()
        return
    }
    try {
        val parser = Gson()
        val adapter = parser.fromJson(jsonString, TypeToken.get(SongDataBase::class.java))

        Log.d("search",adapter.data.lists.toString())

    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(fragment.context, "数据加载失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
