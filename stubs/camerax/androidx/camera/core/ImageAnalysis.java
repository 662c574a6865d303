// Stand-in for AndroidX CameraX (androidx.camera), which the registry does not serve; the camera is a
// device that is not here, so no frames are ever delivered.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
