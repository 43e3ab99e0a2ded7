/* Stand-in for an obfuscated global settings holder: the API, admin and portal URLs, the app credentials and the previous ones. */
package globals;

public final class GlobalSettings {
    public static String apiUrl = "";
    public static String adminUrl = "";
    public static String portalUrl = "";
    public static String clientId;
    public static String clientSecret;
    public static String previousClientId;
    public static String previousClientSecret;

    private GlobalSettings() {
    }
}
