/*
 * One level of the nested settings body: billing holds add-ons, which hold support modules.
 */
package app.ixmeto.android.network.response.settingsResponse;

public class Billing {
    public SubscriptionAddOns subscription_add_ons;
}
