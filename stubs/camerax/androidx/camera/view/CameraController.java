// Stand-in for AndroidX CameraX (androidx.camera), which the registry does not serve; the camera is a
// device that is not here, so no frames are ever delivered.
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

public abstract class CameraController {
    private int imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
    private ImageAnalysis.Analyzer analyzer;
    private Executor analyzerExecutor;

    CameraController(Context context) {
    }

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }

    // The analyzer is kept for the frames a camera would deliver; with no camera none arrive.
    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }
}
