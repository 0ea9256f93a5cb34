/*
 * Stand-in for CameraX (androidx.camera:camera-view), which the registry does not serve at any
 * version; the camera is a device, so the preview is a plain dark area.
 */
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Nothing ever draws frames here.
     */
    val surfaceProvider = object : Preview.SurfaceProvider {}

    init {
        setBackgroundColor(Color.DKGRAY)
    }
}
