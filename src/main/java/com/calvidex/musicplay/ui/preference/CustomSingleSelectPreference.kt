package com.calvidex.musicplay.ui.preference

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.Preference
import app.ui.actions.AttrsHolder

class CustomSingleSelectPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DialogPreference(context, attrs) {
    var selectedEntry: String? = null
    var entries = arrayOf<String>()
    var entryValues = arrayOf<String>()

    init {
        // 替换 summaryProvider
        val defaultSummary = "%s"
        // 创建 SummaryProvider 实例
        val summaryProvider = Preference.SummaryProvider<CustomSingleSelectPreference> {
            preference ->
            // 在每次需要获取摘要时更新
            val updatedSummary =
                preference.selectedEntry.toString()
            String.format(defaultSummary, updatedSummary)
        }

        // 设置 SummaryProvider
        setSummaryProvider(summaryProvider)
        // Attributes are read by position in AttrsHolder.ATTRS: index 0 is the entries array
        // resource and index 1 the entry values. A result of 0 means the attribute is absent, and
        // that array stays empty.
        val a = context.obtainStyledAttributes(attrs, AttrsHolder.ATTRS)
        val entriesResource = a.getResourceId(0, 0)
        val entryValuesResource = a.getResourceId(1, 0)
        a.recycle()
        if (entriesResource != 0) {
            entries = context.resources.getStringArray(entriesResource)
        }
        if (entryValuesResource != 0) {
            entryValues = context.resources.getStringArray(entryValuesResource)
        }
    }

    // android:defaultValue, handed to onSetInitialValue while nothing is stored yet.
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? = a.getString(index)

    override fun onSetInitialValue(defaultValue: Any?) {
        // A persisted string takes priority. The default is used only when nothing has been
        // stored, and it becomes null if it is not a String.
        val value = getPersistedString(defaultValue as? String)
        // entries and entryValues are parallel arrays. The position of the stored value in
        // entryValues picks the label at the same position in entries; a value not among them
        // selects no entry.
        val itemIndex = entryValues.indexOf(value)
        selectedEntry = entries.getOrNull(itemIndex)
    }

    /**
     * Stores the value at index in entryValues and shows the entry at the same index.
     */
    fun select(index: Int) {
        if (callChangeListener(entryValues[index])) {
            persistString(entryValues[index])
            selectedEntry = entries[index]
            notifyChanged()
        }
    }
}
