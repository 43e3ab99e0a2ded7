/*
 * Root of the body getSettings returns; keys missing from the JSON stay null.
 */
package app.ixmeto.android.network.response.settingsResponse;

public class SettingsResponse {
    public String implementationVersion;
    public Billing billing;
}
