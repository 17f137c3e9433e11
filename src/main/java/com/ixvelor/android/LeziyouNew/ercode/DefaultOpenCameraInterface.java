/*
 * Default opener: Camera.open gives the first back-facing camera, or null if none exists.
 */
package com.ixvelor.android.LeziyouNew.ercode;

import android.hardware.Camera;

final class DefaultOpenCameraInterface implements OpenCameraInterface {
  @Override
  public Camera open() {
    return Camera.open();
  }
}
