/*
 * Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve at any
 * version; the camera is a device. The use cases that CameraXControlActivity builds: the preview
 * draws nothing, and a capture writes a plain grey JPEG where it is asked to.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

abstract class UseCase

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    interface SurfaceProvider

    /**
     * Only stores the provider and never asks it for a surface, whereas CameraX requests one from
     * the provider once the preview is bound.
     */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)

class ImageCapture private constructor() : UseCase() {

    class Builder {
        fun build() = ImageCapture()
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            try {
                val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
                picture.eraseColor(Color.GRAY)
                FileOutputStream(options.file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            } catch (e: IOException) {
                callback.onError(ImageCaptureException(ERROR_FILE_IO, "Cannot save capture", e))
            }
        }
    }

    companion object {
        const val ERROR_FILE_IO = 1
    }
}
