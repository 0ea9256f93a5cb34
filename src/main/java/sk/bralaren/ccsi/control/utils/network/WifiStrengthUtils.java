/*
 * Reads the current Wi-Fi connection from WifiManager's connection info: RSSI in dBm, a percentage
 * level, link speed, frequency, BSSID, IPv4 address and SSID. It also logs every scan result with
 * an estimated distance to the access point. Each method fetches WifiManager again from the given
 * Context, so no state is kept between calls.
 */
package sk.bralaren.ccsi.control.utils.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.text.DecimalFormat;
import java.util.List;

import timber.log.Timber;

public class WifiStrengthUtils {

    public static int getSignalStrengthIndBm(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mainWifi.getConnectionInfo();

        return wifiInfo.getRssi();
    }

    public static int getSignalStrengthInPercentage(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mainWifi.getConnectionInfo();

        int rssi = wifiInfo.getRssi();
        // calculateSignalLevel with 100 levels returns 0 to 99, so even the strongest signal
        // reports 99, not 100.
        int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
        Timber.d("wifi[" + wifiInfo.getSSID() + "] rssi: " + rssi + " dBm = " + level + "%");

        return level;
    }

    public static int getLinkSpeed(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int linkSpeed = mainWifi.getConnectionInfo().getLinkSpeed(); // in Mbps
        Timber.d("wifi LinkSpeed: " + linkSpeed + "Mbps");

        return linkSpeed;
    }

    public static int getFrequency(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int frequency = mainWifi.getConnectionInfo().getFrequency(); // in MHz
        Timber.d("wifi Frequency: " + frequency + "MHz");

        return frequency;
    }

    public static String getMacAddress(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = mainWifi.getConnectionInfo().getBSSID();
        Timber.d("wifi MAC(BSSID): " + macAddress);

        return macAddress;
    }

    public static String getIpAddress(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int intIp = mainWifi.getConnectionInfo().getIpAddress();
        // getIpAddress gives the IPv4 address packed into an int, and Formatter renders it as
        // dotted-quad text.
        String ipString = Formatter.formatIpAddress(intIp);
        Timber.d("wifi IP: " + ipString);

        return ipString;
    }

    public static String getName(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifi = mainWifi.getConnectionInfo();
        return currentWifi.getSSID();
    }


    public static void showScanResults(Context context){
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = mainWifi.getScanResults();
        for (ScanResult point : results)
        {
            // The same RSSI is mapped twice: to a 0–4 bar level and to a 0–99 percent.
            int level = WifiManager.calculateSignalLevel(point.level, 5);
            int percent = WifiManager.calculateSignalLevel(point.level, 100);

            // "#.##" keeps at most two decimal places, so 3.127 prints as 3.13.
            DecimalFormat df = new DecimalFormat("#.##");
            String distance = df.format(calculateDistance(point.level, point.frequency));
            String signalOut = "Wifi point signal: " + point.level + "dBm, level: " + level + "=" + percent + "%";
            signalOut += ", Name: " + String.format("%1$-20s", point.SSID) + ", MAC: " + String.format("%1s", point.BSSID) +
                    " , distance: " + String.format("%1$8s", distance) + "m";
            Timber.d(signalOut + ", fast: " + NetworkConnectivity.isConnectedFast(context));
        }
    }

    /**
     * Solves the free-space path-loss formula for distance in metres, with 27.55 as the constant
     * for MHz and metres. Example: -50 dBm at 2412 MHz gives exp = (27.55 - 67.65 + 50) / 20 ≈
     * 0.495, so the distance is about 3.13 m.
     */
    public static double calculateDistance(double levelInDb, double freqInMHz)
    {
        // Math.abs lets the level arrive as a negative dBm value, so a weaker signal gives a
        // larger exponent and a longer distance.
        double exp = (27.55 - (20 * Math.log10(freqInMHz)) + Math.abs(levelInDb)) / 20.0;
        return Math.pow(10.0, exp);
    }

}
