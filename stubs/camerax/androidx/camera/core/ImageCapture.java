// Stand-in for AndroidX CameraX (androidx.camera), which the registry does not serve; the camera is a
// device that is not here, so no frames are ever delivered.
package androidx.camera.core;

public final class ImageCapture {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private ImageCapture() {
    }
}
