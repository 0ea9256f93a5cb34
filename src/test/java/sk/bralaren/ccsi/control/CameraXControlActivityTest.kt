/*
 * Drives the camera screen end to end under Robolectric. The main activity opens a control list
 * with photos on and notes off, and its camera button must start CameraXControlActivity for a
 * result. A capture in that activity must finish it with RESULT_OK, list position 0 and a picture
 * file that is not empty. The result intent is then handed back to the main activity.
 */
package sk.bralaren.ccsi.control

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.Button
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraXControlActivityTest {

    @Test
    fun captureReturnsThePictureAndPosition() {
        val main = launchMainActivity()
        main.openControlList(photo = true, note = false)
        main.findViewById<Button>(R.id.show_camera).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CameraXControlActivity::class.java.name, started.intent.component?.className)

        val camera = Robolectric.buildActivity(CameraXControlActivity::class.java, started.intent).setup().get()
        camera.findViewById<Button>(R.id.image_capture_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val result = shadowOf(camera).resultIntent
        assertEquals(0, result.getIntExtra("position", -1))
        assertTrue(File(result.getParcelableExtra<Uri>("uri_photo")!!.path!!).length() > 0)
        // Delivered last so an exception in MainActivity's result handling fails the test, though
        // nothing it does is asserted.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
    }
}
