/*
 * Data classes Gson fills from CMS responses: token, init data, categories, pages, post and page
 * details, and tags. Every property defaults to null, which gives each class a no-argument
 * constructor, so keys absent from the JSON stay null.
 */
package app.ixmeto.android.network.response

data class TokenResponse(val access_token: String? = null, val token_type: String? = null, val expires_in: Int? = null)

data class InitApiResponse(val app_name: String? = null, val default_language: String? = null, val website_url: String? = null)

data class Category(val id: Int? = null, val name: String? = null, val slug: String? = null, val count: Int? = null)

data class Page(val id: Int? = null, val title: String? = null, val slug: String? = null)

data class PageDetails(val id: Int? = null, val title: String? = null, val content: List<Content>? = null)

data class PostDetails(
    val id: Int? = null,
    val title: String? = null,
    val date: String? = null,
    val content: List<Content>? = null
)

data class Tag(val id: Int? = null, val name: String? = null, val slug: String? = null, val count: Int? = null)
