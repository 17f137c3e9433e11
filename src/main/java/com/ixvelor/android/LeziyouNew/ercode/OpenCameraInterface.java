/*
 * Single-method abstraction for obtaining a Camera, so different opening strategies can be swapped
 * in.
 */
package com.ixvelor.android.LeziyouNew.ercode;

import android.hardware.Camera;

public interface OpenCameraInterface {
  Camera open();
}
