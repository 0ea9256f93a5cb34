/*
 * Posts the progress notification of the upload workers on one shared channel, creating that
 * channel first on Android 8.0 and later.
 */
package sk.bralaren.ccsi.control.app.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import sk.bralaren.ccsi.control.R

private const val CHANNEL_ID = "SYNCHRONIZATION"
private const val NOTIFICATION_ID = 1

/**
 * Shows the state of a synchronization run; each call replaces the previous notification.
 */
fun makeStatusNotification(message: String, context: Context) {
    val name = context.getString(R.string.synchronization_channel_name)
    // Notification channels exist only from API 26; calling createNotificationChannel again with
    // the same id keeps the existing channel's settings.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_upload)
        .setContentTitle(name)
        .setContentText(message)
        .build()
    // The fixed id makes each new message replace the previous one in the shade rather than stack.
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
}
