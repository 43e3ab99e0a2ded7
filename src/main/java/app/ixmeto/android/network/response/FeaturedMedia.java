/*
 * Gson fills source_file by key name; it stays null when the JSON lacks that key.
 */
package app.ixmeto.android.network.response;

/** The featured media file of a post as the CMS API sends it. */
public class FeaturedMedia {
    public String source_file;
}
