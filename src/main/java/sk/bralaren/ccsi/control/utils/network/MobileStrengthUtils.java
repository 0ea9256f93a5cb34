package sk.bralaren.ccsi.control.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import timber.log.Timber;

/**
 * Získanie meraných parametrov siete. Sila signálu v ASU sa prepočíta na jednotku dBm (dBm = 2 * ASU - 113) a na percentuálnu hodnotu zmeraného signálu v meracom rozsahu mobilnej siete.
 */
public class MobileStrengthUtils {
    /**
     * Divisor for the ASU-to-percent conversion. With 31 ASU as full scale, 31 maps to 100% and 15
     * maps to 48%.
     */
    public static int MAX_SIGNAL_ASU_VALUE = 31;
    public static final String MOBILE_NETWORK_TYPE_2G = "2G";
    public static final String MOBILE_NETWORK_TYPE_3G = "3G";
    public static final String MOBILE_NETWORK_TYPE_4G = "4G";

    /**
     * ASU value reported when the GSM signal is unknown.
     */
    public static final int UNKNOWN_CODE = 99;

    /**
     * Returns the generation (2G, 3G, 4G) of the device's mobile data network, or "Unknown".
     */
    public static String getMobileNetworkTypeName(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = tm.getNetworkType();
        Timber.d("TELEPHONY_SERVICE networkType: " + networkType);
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The active network is used only for logging, so a null value here does not change the
        // result.
        if (activeNetwork != null) {
            Timber.d("CONNECTIVITY_SERVICE type[" + activeNetwork.getType() + "]: " + activeNetwork.getTypeName() + ", subType[" + activeNetwork.getSubtype() + "]: " + activeNetwork.getSubtypeName() +
                    ", detailedState: " + activeNetwork.getDetailedState());
        }

        // Maps only the radio types listed; anything newer or unlisted returns "Unknown".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps 1 CDMA 2000 1xRTT ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps 2 CDMA 2000 Cellular Division, Multiple Access ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps 2 2.75 EDGE Enhanced Data rates for GSM Evolution ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps 2 2.5 GPRS General Packet Radio Service ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_IDEN: // ~ 25 kbps 2 2G iDen Integrated Dispatch Enhanced Network ~ 25 kbps
                return MOBILE_NETWORK_TYPE_2G;

            case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 14-64 kbps 3G CDMA 2000 Evolved High Rate Packet Data ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps 3 3G CDMA 2000 Evolution - Data Optimized or Evolution - Data Only ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps 3 3G CMDA 2000 Evolution - (Data Optimized) ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps 3 3.5G CMDA 2000 Evolution - Data Only ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps 3G High Speed Downlink Packet Access ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps 3G High Speed Packet Access ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps 3G High Speed Uplink Packet Access ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps 3G Universal Mobile Telecommunications System ~ 400-7000 kbps
                return MOBILE_NETWORK_TYPE_3G;
            // HSPA+ is counted as 3G even though it is listed apart from the other 3G types.
            case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps 3G HSPAP ~ 10-20 Mbps
                return MOBILE_NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps 3.9G LTE Long-Term Evolution ~ 10+ Mbps
                return MOBILE_NETWORK_TYPE_4G;

            default: return "Unknown";
        }
    }

    /**
     * Returns the radio technology name of the current mobile network, or "Unknown" for types not
     * listed.
     */
    public static String getNetworkTypeName(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = tm.getNetworkType();

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT"; // ~ 50-100 kbps 1 CDMA 2000 1xRTT ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA"; // ~ 14-64 kbps 2 CDMA 2000 Cellular Division, Multiple Access ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE"; // ~ 50-100 kbps 2 2.75 EDGE Enhanced Data rates for GSM Evolution ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD"; // ~ 14-64 kbps 3G CDMA 2000 Evolved High Rate Packet Data ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0"; // ~ 400-1000 kbps 3 3G CDMA 2000 Evolution - Data Optimized or Evolution - Data Only ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A"; // ~ 600-1400 kbps 3 3G CMDA 2000 Evolution - (Data Optimized) ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B"; // ~ 5 Mbps 3 3.5G CMDA 2000 Evolution - Data Only ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS"; // ~ 100 kbps 2 2.5 GPRS General Packet Radio Service ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA"; // ~ 2-14 Mbps 3G High Speed Downlink Packet Access ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA"; // ~ 700-1700 kbps 3G High Speed Packet Access ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA"; // ~ 1-23 Mbps 3G High Speed Uplink Packet Access ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPAP"; // ~ 10-20 Mbps 3G HSPAP ~ 10-20 Mbps
            case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN"; // ~ 25 kbps 2 2G iDen Integrated Dispatch Enhanced Network ~ 25 kbps
            case TelephonyManager.NETWORK_TYPE_LTE: return "LTE"; // ~ 10+ Mbps 3.9G LTE Long-Term Evolution ~ 10+ Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS"; // ~ 400-7000 kbps 3G Universal Mobile Telecommunications System ~ 400-7000 kbps

            default: return "Unknown";
        }
    }

    /**
     * May return an empty string when no operator is registered.
     */
    public static String getOperatorName(TelephonyManager telephonyManager)
    {
        return telephonyManager.getNetworkOperatorName();
    }

    public static int getSignalStrengthInAsu(TelephonyManager telephonyManager, SignalStrength signalStrength)
    {
        int asuValue = 0;
        // Reports a value only for a GSM phone with a GSM reading; every other case, including a
        // null reading, returns 0.
        if (signalStrength != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM && signalStrength.isGsm())
        {
            asuValue = signalStrength.getGsmSignalStrength();
            // GSM ASU to dBm: 2 * ASU - 113, so 0 ASU is -113 dBm and 31 ASU is -51 dBm. The
            // result is only logged; the method returns ASU.
            int dBmValue = asuValue * 2 - 113;
            Timber.d("GSM gsmSignalStrength dBm: " + dBmValue + " = ASU: " + asuValue + "asu");
        }

        return asuValue;
    }

    public static int getSignalStrengthIndBm(TelephonyManager telephonyManager, SignalStrength signalStrength)
    {
        // A null reading returns 0, which callers cannot tell apart from a real 0 dBm.
        int signalStrengthInDbm = 0;

        if (signalStrength != null)
        {
            // GSM, then CDMA; any other phone type falls through to the EVDO reading.
            if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM && signalStrength.isGsm()) {
                int asuValue = signalStrength.getGsmSignalStrength();
                // Same ASU-to-dBm formula as the ASU getter, so 20 ASU gives -73 dBm.
                int dBmValue = asuValue * 2 - 113;
                Timber.d("GSM gsmSignalStrength dBm: " + dBmValue + " = ASU: " + asuValue + "asu");
                // The unknown code is left at 0, like a missing reading.
                if (asuValue != UNKNOWN_CODE) signalStrengthInDbm = dBmValue;
            } else if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                int cdmaSignalStrength = signalStrength.getCdmaDbm();
                Timber.d("CDMA signalStrength = " + cdmaSignalStrength + "dBm");
                signalStrengthInDbm = cdmaSignalStrength;
            } else {
                int evdoSignalStrength = signalStrength.getEvdoDbm();
                Timber.d("PhoneType: " + telephonyManager.getPhoneType() + ", evdoSignalStrength: " + evdoSignalStrength +"dBm");
                signalStrengthInDbm = evdoSignalStrength;
            }
        }

        return signalStrengthInDbm;
    }

    /**
     * Percentage of the full GSM ASU range; 0 for non-GSM phones or a null reading.
     */
    public static int getSignalStrengthInPercent(TelephonyManager telephonyManager, SignalStrength signalStrength)
    {
        int percentageSignalValue = 0;

        if (signalStrength != null)
        {
            int asuValue = getSignalStrengthInAsu(telephonyManager, signalStrength);
            // Zero and the unknown code both yield 0%.
            if (asuValue > 0 && asuValue != UNKNOWN_CODE && signalStrength.isGsm())
            {
                // Float division keeps the fraction before the int cast truncates it, so 20 ASU
                // gives 64.5 and then 64. An ASU above 31 gives more than 100.
                float percentage = ((float)asuValue / MAX_SIGNAL_ASU_VALUE) * 100;
                percentageSignalValue = (int) percentage;
            }
        }

        return percentageSignalValue;
    }
}
