/*
 * Orders Content items by ascending position using compareValues.
 */
package app.myapps.ui

import app.ixmeto.android.network.response.Content

class ContentPositionComparator : Comparator<Content> {
    override fun compare(i: Content, j: Content): Int {
        return compareValues(i.position, j.position)
    }
}
