/*
 * Classifies the device's active network through ConnectivityManager into three integer codes and
 * turns that code into text for the user. getNetworkType is the one place that computes the code;
 * each text method calls it and then branches. The Wi‑Fi branches add name, signal and speed from
 * WifiStrengthUtils, and the mobile branches add radio names from MobileStrengthUtils. The
 * classified code is also stored in an instance field, so a shared instance keeps state between
 * calls. A static check reports only whether any network is connected or connecting.
 */
package sk.bralaren.ccsi.control.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import sk.bralaren.ccsi.control.R

import timber.log.Timber

class NetworkUtils {
  /**
   * Code 0 also stands for connections that are neither Wi‑Fi nor mobile, so callers cannot tell
   * those apart from having no network.
   */
  var TYPE_NOT_CONNECTED = 0
    private set
  /**
   * Holds the last code assigned by the when below; the early return for a missing network leaves
   * it unchanged.
   */
  private var type : Int = 0
  val TYPE_WIFI = 1
  val TYPE_MOBILE = 2

  fun getNetworkType(context: Context): Int {

    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo

    // Only the log uses isConnectedOrConnecting; the result depends solely on whether an active
    // network object exists, so a network that is present but disconnected is still classified by
    // its transport.
    Timber.i("isConnected: ${activeNetwork != null && activeNetwork.isConnectedOrConnecting}")
    if (activeNetwork == null) {
      return TYPE_NOT_CONNECTED
    }

    // A transport not listed here, such as ConnectivityManager.TYPE_ETHERNET, falls to the else
    // branch and yields 0, the same as no network.
    when (activeNetwork.type) {
      ConnectivityManager.TYPE_WIFI -> {
        Timber.i("TYPE_WIFI connection")
        type = this.TYPE_WIFI
      }
      ConnectivityManager.TYPE_MOBILE -> {
        Timber.i("TYPE_MOBILE connection")
        type = this.TYPE_MOBILE
      }
      else -> {
        Timber.i("Undefined connection, type: ${activeNetwork.type}")
        type = TYPE_NOT_CONNECTED
      }
    }

    return type
  }

  fun getNetworkTypeMsg(context: Context): String? {
    val type = getNetworkType(context)
    return when (type) {
      TYPE_WIFI -> {
        context.getString(R.string.network_wifi_data_enabled)
      }
      TYPE_MOBILE -> {
        context.getString(R.string.network_mobile_data_enabled)
      }
      TYPE_NOT_CONNECTED -> {
        context.getString(R.string.network_error_no_internet_connection)
      }
      else -> {
        null
      }
    }
  }


  fun getNetworkStatus(context: Context): String? {
    val type = getNetworkType(context)
    return when (type) {
      TYPE_WIFI -> {
        val wifiName  = WifiStrengthUtils.getName(context)
        val wifiSignal  = WifiStrengthUtils.getSignalStrengthInPercentage(context)
        val wifiSpeed  = WifiStrengthUtils.getLinkSpeed(context)
        // With a signal of 80 and a link speed of 72, the last two lines read "80%" and "72Mbps".
        context.getString(R.string.network_wifi_data_enabled) + "\n${wifiName}\n${wifiSignal}%\n${wifiSpeed}Mbps"
      }
      TYPE_MOBILE -> {
        val cellularType = MobileStrengthUtils.getMobileNetworkTypeName(context)
        val networkType = MobileStrengthUtils.getNetworkTypeName(context)
        val status = "${networkType} - ${cellularType}"
        context.getString(R.string.network_mobile_data_enabled) + "\n" + status
      }
      TYPE_NOT_CONNECTED -> {
        context.getString(R.string.network_not_connected_internet)
      }
      else -> {
        null
      }
    }
  }


  fun getNetworkTextInfo(context: Context): String? {
    val type = getNetworkType(context)
    return when (type) {
      TYPE_WIFI -> {
        val wifiName  = WifiStrengthUtils.getName(context)
        val wifiSignal  = WifiStrengthUtils.getSignalStrengthInPercentage(context)
        val wifiSpeed  = WifiStrengthUtils.getLinkSpeed(context)
        "Status: " + context.getString(R.string.network_wifi_data_enabled) + "\nName: ${wifiName}\nStrength: ${wifiSignal}%\nSpeed: ${wifiSpeed}Mbps"
      }
      TYPE_MOBILE -> {
        val cellularType = MobileStrengthUtils.getMobileNetworkTypeName(context)
        val networkType = MobileStrengthUtils.getNetworkTypeName(context)
        val status = "${networkType} - ${cellularType}"

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator code is only logged; the returned text uses the operator name.
        val operator = telephonyManager.networkOperator
        val operatorName = telephonyManager.networkOperatorName
        Timber.i("onSignalStrengthsChanged, operator:${operator}, operatorName: ${operatorName}")

        telephonyManager.simOperator
        telephonyManager.simOperatorName
        telephonyManager.simCountryIso

        "Status: " + context.getString(R.string.network_mobile_data_enabled) + "\nName: ${status}\nOperator: ${operatorName}"
      }
      TYPE_NOT_CONNECTED -> {
        "Status: " + context.getString(R.string.network_not_connected_internet)
      }
      else -> {
        null
      }
    }
  }

  companion object {
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
      val cm =
        context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val netInfo = cm.activeNetworkInfo
      return netInfo != null && netInfo.isConnectedOrConnecting
    }
  }
}
