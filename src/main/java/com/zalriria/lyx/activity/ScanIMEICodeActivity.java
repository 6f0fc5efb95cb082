/*
 * Opens the camera in onResume and releases it in onPause. The preview is drawn on a SurfaceView
 * built in onCreate. Every preview frame goes to one ZXing MultiFormatReader. The first frame that
 * decodes ends the activity with the barcode text as its result; frames with no code are dropped,
 * and the next one is tried.
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Scans the device's IMEI barcode with the camera and returns its text in
 * EXTRA_SCAN_RESULT_STR with RESULT_OK.
 */
public class ScanIMEICodeActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String EXTRA_SCAN_RESULT_STR = "extra_scan_result_str";

    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Non-null only between onResume and onPause.
     */
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open();
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The frame callback is cleared before stopping and releasing, so no frame arrives for a
        // released camera.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller gets
            // no scan text.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** Each preview frame (NV21) is decoded until one holds a barcode. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is scanned: the crop starts at 0,0 with the full preview width and
        // height, and it is not mirrored. Only the luminance plane is read, which is the first
        // width*height bytes of NV21 data, for example 640*480 = 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Several frames may decode before the finish takes effect; each one sets the result
            // again with its own text.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT_STR, result.getText()));
            finish();
        } catch (NotFoundException e) {
            // no barcode in this frame; wait for the next
        } finally {
            // The same reader handles every frame, so it is reset after each attempt, whether it
            // decoded or not.
            mReader.reset();
        }
    }
}
