/*
 * Keeps the app's server URL and API key in one SharedPreferences file, reached through a single
 * lazily created instance. The first getInstance call fixes the Context used to open the file, and
 * later calls ignore their argument. Every write goes through one shared editor and ends with
 * commit, so the value is written synchronously before the method returns.
 */
package sk.bralaren.ccsi.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

/**
 * Spravovanie špecifických nastavení aplikácie.
 */
public class ShareUtils {

    private static final String PREF_NAME = "CcsiProFms";

    private ShareUtils(Context ctx) {
        this.context = ctx;
        // The file is readable only by this app.
        pref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every write method.
        editor = pref.edit();
    }

    private static ShareUtils mInstance;

    public static ShareUtils getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new ShareUtils(ctx);
        }
        return mInstance;
    }

    /**
     * The server URL is stored under the key "FCM_TOKEN"; stored values must keep using it.
     */
    private static final String KEY_SETTINGS_SERVER_URL = "FCM_TOKEN";
    private static final String KEY_API_KEY = "API_KEY";

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    public void clearPrefs() {
        // Removes every key in this file, both the server URL and the API key.
        editor.clear().commit();
    }

    public void setServerUrl(String serverUrl) {
        editor.putString(KEY_SETTINGS_SERVER_URL, serverUrl);
        editor.commit();
        Timber.d("KEY_SETTINGS_SERVER_URL: %s: ", serverUrl);
    }

    public void storeApiKey(Context context, String token) {
        editor.putString(KEY_API_KEY, token);
        editor.commit();
    }

    public String getServerUrl() {
        // Null when no URL was ever stored, or after deleteServerUrl or clearPrefs.
        String pref_server_url = pref.getString(KEY_SETTINGS_SERVER_URL, null);
        Timber.d("getServerUrl %s: ", pref_server_url);

        return pref_server_url;
    }

    public String getApiKey() {
        // Null when no key has been stored or after clearPrefs.
        return pref.getString(KEY_API_KEY, null);
    }

    public void deleteServerUrl() {
        Timber.d("deleteServerUrl");
        editor.remove(KEY_SETTINGS_SERVER_URL).commit();
    }

    public boolean existServerUrl() {
        // A stored empty string still counts as present; only a missing key gives false.
        return getServerUrl() != null;
    }
}
