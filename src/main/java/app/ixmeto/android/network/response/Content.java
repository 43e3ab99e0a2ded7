/*
 * Gson sets these three fields by key name; a missing key leaves its field null.
 */
package app.ixmeto.android.network.response;

/** One content block of a page, post or category as the CMS API sends it. */
public class Content {
    public Integer position;
    public String type;
    public String value;
}
