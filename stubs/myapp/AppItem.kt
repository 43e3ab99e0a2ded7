// Stand-in for the base library's my-apps list item: one app of the admin API.
package myapp

data class AppItem(
    val id: Int? = null,
    val name: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val platform: String? = null,
    val selfHosted: Boolean? = null
)
