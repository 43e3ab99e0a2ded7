/*
 * Gson fills source_file by key name; it stays null when the JSON lacks that key.
 */
package app.ixmeto.android.network.response;

/** The image of a category as the CMS API sends it. */
public class Image {
    public String source_file;
}
