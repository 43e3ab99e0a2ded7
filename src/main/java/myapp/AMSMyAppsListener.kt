/*
 * No method has a default body, so an implementer must provide all ten; only onSearch and
 * onItemClick pass data.
 */
package myapp

/**
 * What the my-apps view's controls report: sign-in, logout, search, refresh, the list/grid switch, the website link,
 * a tapped app and an empty list.
 */
interface AMSMyAppsListener {
    fun onSignIn()
    fun onLogout()
    fun onSearch(text: String)
    fun clearSearch()
    fun refreshData()
    fun openWebsite()
    fun onItemClick(amsItem: AppItem)
    fun onListEmpty()
    fun setupListView()
    fun setupGridView()
}
