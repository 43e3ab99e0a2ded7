/*
 * A module's name and status number, each null when absent from the JSON.
 */
package app.ixmeto.android.network.response.settingsResponse;

public class SupportModule {
    public String name;
    public Integer module_status;
}
