/*
 * Scans a code from the camera by chaining three callbacks. surfaceCreated opens the camera and
 * arms a one-shot preview callback. onPreviewFrame then hands that single frame to a DecodeTask
 * run through taskExec. Finally, onPostExecute either opens ShowErcodeActivity with the decoded
 * text or re-arms the callback for one more frame. The camera field is the shared state: it is set
 * when the surface appears and cleared when the surface goes, and onPostExecute re-arms only while
 * it is still set.
 */
package com.ixvelor.android.LeziyouNew.ercode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixvelor.android.LeziyouNew.activity.ShowErcodeActivity;
import com.ixvelor.android.wenzhou.R;

import java.io.IOException;

/**
 * Shows the camera preview and decodes one frame at a time off the main thread; the first code
 * found opens ShowErcodeActivity.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
  private static final String TAG = "CaptureActivity";
  /**
   * open() may return null, which surfaceCreated treats as no camera and answers by closing the
   * screen.
   */
  private final OpenCameraInterface openCamera = new DefaultOpenCameraInterface();
  private final AsyncTaskExecInterface taskExec = new DefaultAsyncTaskExecInterface();
  private Camera camera;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Registering this activity as the holder's callback on the next line starts the chain;
    // nothing opens the camera until surfaceCreated fires.
    setContentView(R.layout.capture_layout);
    ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    camera = openCamera.open();
    if (camera == null) {
      finish();
      return;
    }
    try {
      camera.setPreviewDisplay(holder);
    } catch (IOException e) {
      Log.e(TAG, "preview display", e);
    }
    // A one-shot callback delivers one frame and then removes itself, so frames never pile up
    // while one is decoding; onPostExecute sets it again when a frame held no code.
    camera.setOneShotPreviewCallback(this);
    camera.startPreview();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Stopping and releasing frees the device, and nulling the field stops a DecodeTask that
    // finishes later from re-arming a released camera.
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    // Uses the camera passed in, which shadows the field. Decoding assumes data has this preview
    // size and a layout whose first width*height bytes are luminance, as in Android's default NV21
    // preview format.
    Camera.Size size = camera.getParameters().getPreviewSize();
    taskExec.execute(new DecodeTask(size.width, size.height), data);
  }

  private final class DecodeTask extends AsyncTask<byte[],Void,Result> {
    private final int width;
    private final int height;

    DecodeTask(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    protected Result doInBackground(byte[]... frame) {
      // The crop starts at 0,0 and spans the full width and height, and false means no horizontal
      // flip, so the whole frame is searched as it is; for a 640x480 preview the first 307200
      // bytes are read.
      PlanarYUVLuminanceSource source =
          new PlanarYUVLuminanceSource(frame[0], width, height, 0, 0, width, height, false);
      try {
        // A MultiFormatReader with no hints tries each format it supports; any ReaderException
        // becomes null, which onPostExecute reads as no code in this frame.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
      } catch (ReaderException e) {
        return null;
      }
    }

    @Override
    protected void onPostExecute(Result result) {
      // A decoded result goes to ShowErcodeActivity under the extra key barCarCode, and finish()
      // closes the scanner so no further frame is requested.
      if (result != null) {
        Intent intent = new Intent(CaptureActivity.this, ShowErcodeActivity.class);
        intent.putExtra("barCarCode", result.getText());
        startActivity(intent);
        finish();
      } else if (camera != null) {
        // No code in this frame: ask for the next one.
        camera.setOneShotPreviewCallback(CaptureActivity.this);
      }
    }
  }
}
