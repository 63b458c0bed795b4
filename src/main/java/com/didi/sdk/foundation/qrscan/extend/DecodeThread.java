/*
 * Decodes barcodes off the UI thread. The owner builds it with zxing hints, calls start and then
 * getHandler, which blocks until run has made the handler. Frames from Preview's
 * requestPreviewFrame and picked image Uris go to that handler and are decoded one at a time in
 * arrival order, each result going back to the activity's handler.
 */
package com.didi.sdk.foundation.qrscan.extend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.sdk.foundation.qrscan.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The decoder's own Looper thread. Its handler takes preview frames ({@code R.id.decode}: bytes,
 * width, height), picked images ({@code R.id.decode_image}: a Uri) and {@code R.id.quit}; each
 * decode posts {@code decode_succeeded} with the zxing Result, or {@code decode_failed}, to the
 * activity's handler.
 */
public class DecodeThread extends Thread {

    private static final String TAG = "DecodeThread";
    /** A picked image is scaled down to at most this many pixels a side before decoding. */
    private static final int MAX_IMAGE_SIDE = 1024;

    private final CaptureExtendActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureExtendActivity activity, Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints, String characterSet) {
        super("DecodeThread");
        this.activity = activity;
        // A fresh EnumMap, so the caller's hint map is only read.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // A null or empty list adds no POSSIBLE_FORMATS, keeping any that baseHints carries.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    /** The thread's handler; waits until the thread's Looper runs. */
    public Handler getHandler() {
        // Called before start, this blocks until the thread runs; if interrupted, it keeps the
        // interrupt flag and may return null.
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    byte[] data = (byte[]) message.obj;
                    int width = message.arg1;
                    int height = message.arg2;
                    // The whole frame, uncropped and unmirrored, is read as a luminance plane
                    // starting at the first byte.
                    sendResult(decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)));
                } else if (message.what == R.id.decode_image) {
                    sendResult(decode(imageSource((Uri) message.obj)));
                } else if (message.what == R.id.quit) {
                    // Ends Looper.loop, so run returns and the thread ends; later messages go
                    // unhandled.
                    Looper.myLooper().quit();
                }
            }
        };
        // Counted down only after handler is set, so a waiting getHandler sees the handler.
        ready.countDown();
        Looper.loop();
    }

    private void sendResult(Result result) {
        Handler target = activity.getHandler();
        // With no activity handler, the result is dropped.
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(target, R.id.decode_failed).sendToTarget();
        }
    }

    private Result decode(LuminanceSource source) {
        if (source == null) {
            return null;
        }
        try {
            // A miss throws a ReaderException, which becomes a null result and so decode_failed.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset after every attempt so no state carries into the next decode.
            reader.reset();
        }
    }

    private LuminanceSource imageSource(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        readBitmap(uri, options);
        // Example: a 4000x3000 image gives side 4000; 4000/2 = 2000 is still over 1024, 4000/4 =
        // 1000 is not, so the sample size ends at 4 and the bitmap decodes near 1000x750.
        int side = Math.max(options.outWidth, options.outHeight);
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = readBitmap(uri, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are copied out first, so the bitmap can be freed before decoding.
        bitmap.recycle();
        return new RGBLuminanceSource(width, height, pixels);
    }

    private Bitmap readBitmap(Uri uri, BitmapFactory.Options options) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // try-with-resources closes the stream; a null stream from the resolver gives no
            // bitmap.
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            BusinessLogger.getInstance().warn(TAG, "image cannot be read: " + e);
            return null;
        }
    }
}
