/*
 * CmsRepository writes here after each successful settings fetch; readers pass a context to fall
 * back on the preferences file.
 */
package repository;

import android.content.Context;
import app.ixmeto.android.network.response.settingsResponse.SettingsResponse;
import com.google.gson.Gson;

/** Keeps the settings the app last fetched, in memory and in the preferences file for a new process. */
public class SettingsRepository {
    public static SettingsRepository instance;
    private static final String KEY = "settings_response";
    private SettingsResponse settingsResponse;

    public SettingsResponse getSettingsResponse() {
        return settingsResponse;
    }

    public SettingsResponse getSettingsResponse(Context context) {
        // The file is read only while nothing is in memory; once loaded or saved, later changes to
        // the stored JSON are not reread.
        if (settingsResponse == null) {
            String json = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString(KEY, null);
            if (json != null) {
                settingsResponse = new Gson().fromJson(json, SettingsResponse.class);
            }
        }
        return settingsResponse;
    }

    /** Keeps response; with a context, also saves it for a new process. */
    public void saveSettingsResponse(Context context, SettingsResponse response) {
        settingsResponse = response;
        // The in-memory copy is updated before this check, so a null context still changes what
        // getSettingsResponse returns.
        if (context == null) {
            return;
        }
        // apply writes in the background, so the file may briefly lag the memory copy.
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(response)).apply();
    }
}
