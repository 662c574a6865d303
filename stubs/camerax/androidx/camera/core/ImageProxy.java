// Stand-in for AndroidX CameraX (androidx.camera), which the registry does not serve; the camera is a
// device that is not here, so no frames are ever delivered.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();
    }
}
