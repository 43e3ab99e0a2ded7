/*
 * Gson fills the two public fields by key name, leaving absent ones null.
 */
package app.ixmeto.android.network.response;

/** The author of a page as the CMS API sends it. */
public class AuthorData {
    public String name;
    public String profile_image;
}
