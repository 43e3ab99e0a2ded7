/* Stand-in for the base library's my-apps view: search field and controls that call its listener, and the apps as a list or a grid. */
package com.appmysite.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import myapp.AMSMyAppsListener
import myapp.AppItem

class AMSMyAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: AMSMyAppsListener? = null
    private val searchField = EditText(context).apply { hint = "Search apps"; isSingleLine = true }
    private val recyclerView = RecyclerView(context)
    private val switchButton = Button(context)
    val mainListAdapter = AppsAdapter()
    val mainGridAdapter = AppsAdapter()

    init {
        orientation = VERTICAL
        addView(searchField)
        val controls = LinearLayout(context)
        val account = LinearLayout(context)
        fun control(row: LinearLayout, label: String, action: () -> Unit) = row.addView(Button(context).also {
            it.text = label
            it.setOnClickListener { action() }
        })
        control(controls, "Search") { showList(); listener?.onSearch(searchField.text.toString()) }
        control(controls, "Clear") { searchField.setText(""); showList(); listener?.clearSearch() }
        controls.addView(switchButton)
        switchButton.setOnClickListener {
            if (recyclerView.adapter === mainListAdapter) {
                showGrid(); listener?.setupGridView()
            } else {
                showList(); listener?.setupListView()
            }
        }
        control(controls, "Refresh") { listener?.refreshData() }
        control(account, "Sign in") { listener?.onSignIn() }
        control(account, "Logout") { listener?.onLogout() }
        control(account, "Website") { listener?.openWebsite() }
        addView(controls)
        addView(account)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        showList()
    }

    fun setListener(listener: AMSMyAppsListener) {
        this.listener = listener
    }

    private fun showList() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mainListAdapter
        switchButton.text = "Grid"
    }

    private fun showGrid() {
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = mainGridAdapter
        switchButton.text = "List"
    }

    inner class AppsAdapter : PagingDataAdapter<AppItem, AppsAdapter.Holder>(Diff) {
        inner class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

        init {
            addLoadStateListener { states ->
                if (states.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && itemCount == 0) {
                    listener?.onListEmpty()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            textSize = 18f
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position) ?: return
            holder.label.text = item.name
            holder.label.setOnClickListener { listener?.onItemClick(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<AppItem>() {
        override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.clientId == newItem.clientId
        override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem == newItem
    }
}
