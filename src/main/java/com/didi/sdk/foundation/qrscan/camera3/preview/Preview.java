/*
 * Runs the back camera behind the scanner: start opens it, and startPreviewIfReady begins the
 * preview once both the camera and the SurfaceView's surface exist, whichever comes last. A
 * decoder asks for frames with requestPreviewFrame and gets each through a one-shot callback as a
 * Handler message. stop frees the camera while the view stays; release also drops the pending
 * request and the surface callback. The flash mode lives in the ApplicationInterface, so it
 * outlasts camera reopenings.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.didi.sdk.business.api.BusinessLogger;

import java.io.IOException;
import java.util.List;

/**
 * The camera preview: a SurfaceView in the given container showing the back camera. Frames are
 * handed out one at a time on request ({@link #requestPreviewFrame}) for decoding.
 */
public class Preview implements SurfaceHolder.Callback {

    private static final String TAG = "Preview";

    private final ApplicationInterface applicationInterface;
    private final SurfaceView surfaceView;
    private boolean hasSurface;
    private Camera camera;
    private int cameraId;
    /**
     * True only between a successful startPreview and the next stopPreview; it keeps the preview
     * from being started twice.
     */
    private boolean previewing;
    private int previewWidth;
    private int previewHeight;
    /**
     * The pending frame request and its message code; frameHandler is null when no request waits.
     */
    private Handler frameHandler;
    private int frameWhat;

    private final Camera.PreviewCallback frameCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            Handler handler = frameHandler;
            if (handler == null || data == null) {
                return;
            }
            // Cleared before sending, so one request yields one frame; the size goes as arg1 and
            // arg2, the order DecodeThread reads them in.
            frameHandler = null;
            handler.obtainMessage(frameWhat, previewWidth, previewHeight, data).sendToTarget();
        }
    };

    public Preview(ApplicationInterface applicationInterface, ViewGroup container) {
        this.applicationInterface = applicationInterface;
        surfaceView = new SurfaceView(container.getContext());
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Opens the camera; the preview runs as soon as the surface exists. */
    public void start() {
        if (camera == null) {
            openCamera();
        }
        // When the surface does not exist yet, surfaceCreated starts the preview later.
        startPreviewIfReady();
    }

    /** Stops the preview and frees the camera for other apps. */
    public void stop() {
        if (camera == null) {
            return;
        }
        if (previewing) {
            // Clears the one-shot callback so no frame arrives after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        // frameHandler is kept, so a request made before stop is served after the next start.
        camera.release();
        camera = null;
    }

    public void release() {
        stop();
        frameHandler = null;
        surfaceView.getHolder().removeCallback(this);
    }

    public boolean isTorchOn() {
        // Reflects the kept preference, not what the camera applied.
        return Camera.Parameters.FLASH_MODE_TORCH.equals(getFlashMode());
    }

    public void toggleTorch() {
        setFlashMode(isTorchOn() ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
    }

    public String getFlashMode() {
        return applicationInterface.getFlashPref();
    }

    public void setFlashMode(String flashMode) {
        applicationInterface.setFlashPref(flashMode);
        // The preference is stored even when the camera is closed or lacks the mode; it is tried
        // again when the camera next opens.
        applyFlashMode();
    }

    public void onConfigurationChanged() {
        if (camera != null) {
            camera.setDisplayOrientation(displayOrientation());
        }
    }

    public void setDecodeState(int state) {
    }

    public void showDecodePoints() {
    }

    /** The next preview frame goes to the handler as (what, width, height, bytes), once. */
    public void requestPreviewFrame(Handler handler, int what) {
        frameHandler = handler;
        frameWhat = what;
        if (previewing) {
            // While the preview is off, the request waits and startPreviewIfReady installs the
            // callback.
            camera.setOneShotPreviewCallback(frameCallback);
        }
    }

    private void openCamera() {
        // Camera 0 is used when no camera faces back.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            // Camera.open throws when opening fails, for example while another app holds the
            // camera; camera then stays null and start goes no further.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            BusinessLogger.getInstance().error(TAG, "camera cannot be opened", e);
            return;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);
        }
        // Read after the focus parameters are set; these sizes travel with every frame to the
        // decoder.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setDisplayOrientation(displayOrientation());
        applyFlashMode();
    }

    private void startPreviewIfReady() {
        if (camera == null || !hasSurface || previewing) {
            return;
        }
        try {
            // A failed display setup leaves previewing false, so a later surfaceCreated or start
            // tries again.
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            BusinessLogger.getInstance().error(TAG, "preview display cannot be set", e);
            return;
        }
        camera.startPreview();
        previewing = true;
        if (frameHandler != null) {
            camera.setOneShotPreviewCallback(frameCallback);
        }
    }

    private void applyFlashMode() {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        String mode = getFlashMode();
        // An unsupported mode, or a device with no flash list, leaves the camera's flash as it is.
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }

    /**
     * Turns the display rotation into the camera's display angle: a back camera mounted at 90 on a
     * display turned 90 gives (90 - 90 + 360) % 360 = 0, and a front camera at 270 on an unturned
     * display gives (360 - 270) % 360 = 90, the front formula making up for the mirrored image.
     */
    private int displayOrientation() {
        Context context = applicationInterface.getContext();
        int rotation = context == null ? Surface.ROTATION_0
                : ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        // Used when cameraId names no camera.
        int cameraOrientation = 90;
        boolean front = false;
        if (cameraId < Camera.getNumberOfCameras()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            cameraOrientation = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        return front ? (360 - (cameraOrientation + degrees) % 360) % 360
                : (cameraOrientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreviewIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open, and the next surfaceCreated restarts the
        // preview.
        hasSurface = false;
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
