/*
 * Fetches search records for the typed text on the IO dispatcher and parses them with Gson. The
 * entries of the first record group are listed in a vertical RecyclerView, with a SwitchFunction
 * built around the given SearchView passed to the adapter. Failures only show a toast, and no
 * retry is offered.
 */
package app.dashboard.fetch

import app.adapters.ItemAdapter
import com.calvidex.musicplay.data.SearchBase
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import com.google.android.material.search.SearchView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sequences.SwitchFunction

suspend fun SearchRecordLoader(fragment: DashboardFragment,inputText: String,searchView: SearchView)  {
    val jsonString = withContext(Dispatchers.IO) {
        fetchSearchRecordJson(inputText)
    }

    // The failure markers "502" and "404", or null, end the call with a plain toast.
    if (jsonString.equals("502") || jsonString.equals("404") || jsonString == null) {
        Toast.makeText(fragment.context, "数据加载失败", Toast.LENGTH_LONG).show()
        return
    }
    try {

        val parser = Gson()
        val adapter = parser.fromJson(jsonString, TypeToken.get(SearchBase::class.java))
        val searchBase = adapter.data
        // Only the first group is shown. An empty data list gives null here, so the recycler is
        // left untouched and no message is shown.
        val searchData = searchBase.firstOrNull()
        println(searchData)
        searchData?.let {
            val recordDatas = searchData.RecordDatas
            val mAdapter = ItemAdapter(recordDatas, SwitchFunction(5,searchView), 0)
            val recyclerView = fragment.binding!!.searchRecordRecycler
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter
        }

    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(fragment.context, "数据加载失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
