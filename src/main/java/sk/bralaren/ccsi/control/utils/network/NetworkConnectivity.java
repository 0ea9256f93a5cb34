package sk.bralaren.ccsi.control.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the connection is good enough for uploads.
 */
public class NetworkConnectivity {

    private NetworkConnectivity() {
    }

    /**
     * Connected over Wi-Fi, or over a mobile network faster than 2G.
     */
    public static boolean isConnectedFast(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        // Any other connected type, e.g. Ethernet, is not fast, and neither is a mobile network
        // reported as 2G.
        return info.getType() == ConnectivityManager.TYPE_MOBILE
                && !MobileStrengthUtils.MOBILE_NETWORK_TYPE_2G.equals(MobileStrengthUtils.getMobileNetworkTypeName(context));
    }
}
