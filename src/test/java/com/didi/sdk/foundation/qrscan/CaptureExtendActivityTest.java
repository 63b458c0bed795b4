/*
 * Drives the QR scanner activity under Robolectric, using a fake camera surface and preview frames
 * built by hand. open() creates the activity and fires surfaceCreated on the fake holder so the
 * camera preview starts; it also records the controller so tearDown can close it. showFrame()
 * pushes an NV21 frame through the shadow camera's preview callback. awaitDecoder() waits for the
 * decode thread to work through its queue, then runs the replies it posted to the main thread.
 * Outcomes are read from the finishing state, the result code and extras, and private fields read
 * by reflection.
 */
package com.didi.sdk.foundation.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.sdk.foundation.qrscan.camera3.preview.Preview;
import com.didi.sdk.foundation.qrscan.extend.DecodeThread;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CaptureExtendActivityTest {

    /**
     * A text the scanner treats as a recognised code; the tests that expect a finished scan encode
     * it, both as a camera frame and as a picked image.
     */
    private static final String PILE = "https://charge.example/pile/42";

    /**
     * Every controller that open() builds, kept so tearDown can take each one through pause, stop
     * and destroy.
     */
    private final ArrayList<ActivityController<CaptureExtendActivity>> opened = new ArrayList<>();

    /** The app's activity tracker outlives the test: a scanner left open would discard orders elsewhere. */
    @After
    public void tearDown() {
        for (ActivityController<CaptureExtendActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() runs create, start and resume. The preview's SurfaceView is taken as the first child
     * of the preview container, and its fake holder never creates a surface on its own, so
     * surfaceCreated is fired by hand and the main looper idled to run what that posted.
     */
    private CaptureExtendActivity open(Intent intent) {
        ActivityController<CaptureExtendActivity> controller = Robolectric.buildActivity(CaptureExtendActivity.class, intent).setup();
        opened.add(controller);
        CaptureExtendActivity activity = controller.get();
        SurfaceView surface = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes callbacks during surfaceCreated
        // does not disturb the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) {
            cb.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so the name
     * must be declared there; setAccessible opens private fields.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Camera camera(CaptureExtendActivity activity) throws Exception {
        return (Camera) field(activity.getPreview(), "camera");
    }

    /**
     * QRCodeWriter scales the code to the requested size, so given the preview's width and height
     * the matrix has one cell per frame pixel.
     */
    private static BitMatrix qr(String text, int w, int h) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
    }

    /** A camera frame (NV21: luminance plane, then chroma) of the preview's size showing the text. */
    private static void showFrame(CaptureExtendActivity activity, String text) throws Exception {
        // The length is width*height luminance bytes plus half as many chroma bytes; a 4x2 preview
        // gives 8 + 4 = 12. Filling with 128 leaves the chroma neutral.
        Camera.Size size = camera(activity).getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        BitMatrix m = text == null ? null : qr(text, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luminance 0 and everything else 255; with no text every
                // pixel is 255 here and is then replaced by 200 below.
                frame[y * size.width + x] = (byte) (m != null && m.get(x, y) ? 0 : 255);
            }
        }
        // A uniform grey luminance plane gives the decoder nothing to find.
        if (text == null) {
            java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 200);
        }
        // Hands the frame to whatever preview callback the scanner registered on the shadow
        // camera.
        shadowOf(camera(activity)).invokePreviewCallback(frame);
    }

    /** Lets the decode thread finish what it was handed, then runs what it posted back. */
    private static void awaitDecoder(CaptureExtendActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle sends pending main-thread work, such as the frame handed to the decoder.
        // The posted countDown runs only after everything queued earlier on the decode thread's
        // handler, and the last idle delivers what the decoder posted back. The wait fails the
        // test after 60 seconds.
        CountDownLatch done = new CountDownLatch(1);
        ((DecodeThread) field(activity.getHandler(), "mDecodeThread")).getHandler().post(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertScanned(Activity activity) {
        // The default of -1 makes a missing EXTRA_ERROR fail the check, so a scan counts only with
        // RESULT_OK and error code 0.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra(CaptureExtendActivity.EXTRA_ERROR, -1));
    }

    @Test
    public void openStartsPreviewAndShowsMessage() throws Exception {
        // The scan_msg extra becomes the text of the message view.
        CaptureExtendActivity activity = open(new Intent().putExtra("scan_msg", "Scan the pile"));
        assertEquals("Scan the pile", ((TextView) activity.findViewById(R.id.mMsgTextView)).getText().toString());
        assertTrue(shadowOf(camera(activity)).isPreviewing());
    }

    @Test
    public void unrecognisedCodeKeepsScanningAndRecognisedOneFinishes() throws Exception {
        CaptureExtendActivity activity = open(new Intent());
        Preview preview = activity.getPreview();
        // A readable code whose text is not recognised must not finish the activity; after
        // RESCAN_DELAY_MS the preview holds a frame handler again.
        showFrame(activity, "just some text");
        awaitDecoder(activity);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QrParseUtil.RESCAN_DELAY_MS));
        assertNotNull(field(preview, "frameHandler"));

        // The same activity then finishes with a success result once it sees the recognised text.
        showFrame(activity, PILE);
        awaitDecoder(activity);
        assertTrue(activity.isFinishing());
        assertScanned(activity);
    }

    @Test
    public void frameWithoutCodeRequestsNextFrame() throws Exception {
        CaptureExtendActivity activity = open(new Intent());
        Preview preview = activity.getPreview();
        // The frame handler is used up by the delivered frame and stays null until the decoder
        // reports nothing found; it is then set again for the next frame.
        showFrame(activity, null);
        assertNull(field(preview, "frameHandler"));
        awaitDecoder(activity);
        assertNotNull(field(preview, "frameHandler"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lightButtonTogglesTorchAndIcon() throws Exception {
        CaptureExtendActivity activity = open(new Intent());
        Camera camera = camera(activity);
        Camera.Parameters params = camera.getParameters();
        // Declares off and torch as supported flash modes on the shadow camera's parameters before
        // any click.
        shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
        ImageView light = activity.findViewById(R.id.mScannerLight);

        // Each click flips the flash mode and swaps the button icon, so two clicks bring both back
        // to off.
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backButtonCloses() {
        CaptureExtendActivity activity = open(new Intent());
        activity.findViewById(R.id.mIvQrScanBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedImageIsDecoded() throws Exception {
        // Builds a 300x300 black-and-white PNG of the recognised code with java.awt, as a gallery
        // image would be.
        BitMatrix m = qr(PILE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://media/picked/1");
        CaptureExtendActivity activity = open(new Intent());
        // The supplier makes a fresh stream on each open, so the image can be read more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));

        // Calls onActivityResult directly with request code 1001 and the content URI as data.
        // Decoding goes through the decode thread, so the test waits on it before checking the
        // result.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(uri));
        awaitDecoder(activity);
        assertTrue(activity.isFinishing());
        assertScanned(activity);
    }
}
