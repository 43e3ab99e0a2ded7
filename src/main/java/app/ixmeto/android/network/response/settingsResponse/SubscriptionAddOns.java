/*
 * Links billing to the customer support modules in the settings body.
 */
package app.ixmeto.android.network.response.settingsResponse;

public class SubscriptionAddOns {
    public CustomerSupportModules customer_support_modules;
}
