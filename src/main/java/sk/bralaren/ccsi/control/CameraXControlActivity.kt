/*
 * Shows a back-camera preview and takes one picture per button press, then returns to the caller.
 * onCreate sets the layout, asks CameraX for its process-wide provider and wires the capture
 * button. When the provider is ready on the main thread, startCamera binds a preview and an
 * ImageCapture to this activity's lifecycle and keeps the capture in imageCapture. takePhoto
 * writes a JPEG under the app's external Pictures folder, and both outcomes of the capture end in
 * finishWithPhoto, always with RESULT_OK, so the caller can tell a failed capture only by the
 * missing Uri.
 */
package sk.bralaren.ccsi.control

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import timber.log.Timber

/**
 * CameraX capture for one control: started with the extra "position", it finishes with that
 * position and, when a picture was saved, its Uri as "uri_photo".
 */
@AndroidEntryPoint
class CameraXControlActivity : Hilt_CameraXControlActivity() {

    /**
     * Stays null until the provider listener in startCamera has run, so takePhoto ignores presses
     * made before the camera is bound.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_x_control)
        startCamera()
        findViewById<Button>(R.id.image_capture_button).setOnClickListener { takePhoto() }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider future completes, so get()
        // below returns without waiting.
        cameraProviderFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(findViewById<PreviewView>(R.id.view_finder).surfaceProvider)
            imageCapture = ImageCapture.Builder().build()

            val cameraProvider = cameraProviderFuture.get()
            // Clears use cases bound earlier to the shared provider, so only this preview and
            // capture stay bound to this activity.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The name carries the current time in milliseconds, so presses at different milliseconds
        // write different files.
        val photoFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "img_control_x_${System.currentTimeMillis()}.jpg"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // When CameraX reports no saved Uri, the Uri is built from the target file
                    // instead.
                    finishWithPhoto(outputFileResults.savedUri ?: Uri.fromFile(photoFile))
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception, "Photo capture failed")
                    // A failed capture still closes the screen and returns the position, but no
                    // photo.
                    finishWithPhoto(null)
                }
            })
    }

    private fun finishWithPhoto(photoUri: Uri?) {
        // The position is passed back unchanged so the caller knows which control the result
        // belongs to; 0 if none was sent.
        val data = Intent().putExtra("position", intent.getIntExtra("position", 0))
        if (photoUri != null) {
            data.putExtra("uri_photo", photoUri)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
