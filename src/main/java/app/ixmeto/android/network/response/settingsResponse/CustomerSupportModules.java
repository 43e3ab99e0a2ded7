/*
 * A status number and the list of support modules; either may be null.
 */
package app.ixmeto.android.network.response.settingsResponse;

import java.util.List;

public class CustomerSupportModules {
    public Integer status;
    public List<SupportModule> data;
}
