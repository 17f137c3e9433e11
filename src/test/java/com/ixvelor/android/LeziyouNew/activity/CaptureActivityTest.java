/*
 * Opens the scanner from the fifth home grid cell and drives Robolectric's camera by hand. A frame
 * with no code must start nothing. A frame holding a QR code must finish the scanner and show the
 * code's text in ShowErcodeActivity.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.ercode.CaptureActivity;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** Robolectric's camera is the device's: the test shows the surface and feeds preview frames. */
	@Test
	public void scanCellOpensTheCameraWhoseQrFrameShowsItsText() throws Exception {
		CaptureActivity capture = HomeTaps.grid(R.id.channel_firts_grid, 4, CaptureActivity.class);
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		// Robolectric creates no surface by itself, so each registered callback is told the
		// surface exists; after this the camera must be previewing.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// decodes run as the frame arrives, so each frame's outcome is known after idle
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The camera is read from the activity's private field named camera.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		ShadowCamera shadow = shadowOf(camera);
		assertTrue(shadow.isPreviewing());
		Camera.Size size = camera.getParameters().getPreviewSize();

		// An NV21 frame holds width*height luma bytes plus half that again for chroma; at 640x480
		// that is 460,800 bytes. A uniform frame carries no code.
		shadow.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		AppHost.idle(0);
		assertNull(shadowOf(capture).getNextStartedActivity());

		BitMatrix code = new QRCodeWriter().encode("http://www.example.com/ticket/9001", BarcodeFormat.QR_CODE, size.width, size.height);
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		// 128 is neutral chroma, so only the luma plane carries the drawn code.
		Arrays.fill(nv21, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Dark modules become luma 0 and light ones 255, row by row, in the first
				// width*height bytes.
				nv21[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		shadow.invokePreviewCallback(nv21);
		AppHost.idle(0);
		// A decoded code must finish the scanner; follow then takes the result screen it started.
		assertTrue(capture.isFinishing());
		ShowErcodeActivity shown = HomeTaps.follow(capture, ShowErcodeActivity.class);
		assertEquals(" [返回] [http://www.example.com/ticket/9001]", AppHost.texts(shown.getWindow().getDecorView()));
	}
}
