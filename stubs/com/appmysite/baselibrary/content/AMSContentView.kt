/* Stand-in for the base library's content list view: shows the paged content blocks it is given, one per row. */
package com.appmysite.baselibrary.content

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixmeto.android.network.response.Content

class AMSContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val contentAdapter = ContentAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = contentAdapter
    }

    suspend fun submitList(data: PagingData<Content>) {
        contentAdapter.submitData(data)
    }

    class ContentAdapter : PagingDataAdapter<Content, ContentAdapter.Holder>(Diff) {
        class Holder(val text: TextView) : ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            setPadding(32, 16, 32, 16)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = getItem(position)?.value
        }
    }

    private object Diff : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem.value == newItem.value
    }
}
