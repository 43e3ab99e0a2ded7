/*
 * A mutable holder of the fields describing a notification's target item; every field stays null
 * until set.
 */
package app.ixmeto.android.network.models

/** The item a tapped notification points at. */
class NotificationHandler {
    var item_title: String? = null
    var item_id: String? = null
    var slug: String? = null
    var item_type: String? = null
    var web_view_url: String? = null
    var post_type: String? = null
    var rest_base: String? = null
}
