/*
 * Implemented by the screen; MyAppsViewModel calls it from its searchText setter.
 */
package listeners

/**
 * What the my-apps view model asks of its screen: collect the list again once a new search has replaced it.
 */
interface AppsFragmentListener {
    fun setupListView()
}
