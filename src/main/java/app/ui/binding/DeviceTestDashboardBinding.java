/*
 * Holds typed references to the activity_device_test_dashboard layout: a FrameLayout for a native
 * ad, thirteen LinearLayout rows, the root container and a nested toolbar binding. inflate
 * inflates the layout and forwards the root to bind. bind checks the ad frame first, then the
 * LinearLayout ids in order, then the toolbar. It stops at the first id it cannot find and throws
 * a NullPointerException naming that resource. The root is exposed twice, once through getRoot()
 * and once as the public container field, and both refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class DeviceTestDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object that is stored in container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final LinearLayout llAccelerometerTest;

  @NonNull
  public final LinearLayout llBluetoothTest;

  @NonNull
  public final LinearLayout llDisplayTest;

  @NonNull
  public final LinearLayout llFingerprintTest;

  @NonNull
  public final LinearLayout llFlashLightTest;

  @NonNull
  public final LinearLayout llHeadphone;

  @NonNull
  public final LinearLayout llLightSensorTest;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMultitouchTest;

  @NonNull
  public final LinearLayout llProximityTest;

  @NonNull
  public final LinearLayout llVibrationTest;

  @NonNull
  public final LinearLayout llVolumeDownTest;

  @NonNull
  public final LinearLayout llVolumeUpTest;

  /**
   * Holds the root view cast to RelativeLayout, not a child found by id, so it needs no lookup and
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Built from the view with id tbDeviceInfoDashboard once that view is found.
   */
  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoToolbar;

  private DeviceTestDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNativeAd, @NonNull LinearLayout llAccelerometerTest,
      @NonNull LinearLayout llBluetoothTest, @NonNull LinearLayout llDisplayTest,
      @NonNull LinearLayout llFingerprintTest, @NonNull LinearLayout llFlashLightTest,
      @NonNull LinearLayout llHeadphone, @NonNull LinearLayout llLightSensorTest,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMultitouchTest,
      @NonNull LinearLayout llProximityTest, @NonNull LinearLayout llVibrationTest,
      @NonNull LinearLayout llVolumeDownTest, @NonNull LinearLayout llVolumeUpTest,
      @NonNull RelativeLayout container, @NonNull DeviceInfoToolbarBinding deviceInfoToolbar) {
    this.rootView = rootView;
    this.flNativeAd = flNativeAd;
    this.llAccelerometerTest = llAccelerometerTest;
    this.llBluetoothTest = llBluetoothTest;
    this.llDisplayTest = llDisplayTest;
    this.llFingerprintTest = llFingerprintTest;
    this.llFlashLightTest = llFlashLightTest;
    this.llHeadphone = llHeadphone;
    this.llLightSensorTest = llLightSensorTest;
    this.llMain = llMain;
    this.llMultitouchTest = llMultitouchTest;
    this.llProximityTest = llProximityTest;
    this.llVibrationTest = llVibrationTest;
    this.llVolumeDownTest = llVolumeDownTest;
    this.llVolumeUpTest = llVolumeUpTest;
    this.container = container;
    this.deviceInfoToolbar = deviceInfoToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params; the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the addView below, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_device_test_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break fires id identifies the view
      // that was missing.
      id = R.id.flNativeAd;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.llAccelerometerTest;
      LinearLayout llAccelerometerTest = ViewBindings.findChildViewById(rootView, id);
      if (llAccelerometerTest == null) {
        break missingId;
      }

      id = R.id.llBluetoothTest;
      LinearLayout llBluetoothTest = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothTest == null) {
        break missingId;
      }

      id = R.id.llDisplayTest;
      LinearLayout llDisplayTest = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayTest == null) {
        break missingId;
      }

      id = R.id.llFingerprintTest;
      LinearLayout llFingerprintTest = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprintTest == null) {
        break missingId;
      }

      id = R.id.llFlashLightTest;
      LinearLayout llFlashLightTest = ViewBindings.findChildViewById(rootView, id);
      if (llFlashLightTest == null) {
        break missingId;
      }

      id = R.id.llHeadphone;
      LinearLayout llHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (llHeadphone == null) {
        break missingId;
      }

      id = R.id.llLightSensorTest;
      LinearLayout llLightSensorTest = ViewBindings.findChildViewById(rootView, id);
      if (llLightSensorTest == null) {
        break missingId;
      }

      // llMain is found by id like the test rows; if it is absent, bind stops here and the later
      // ids are never checked.
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMultitouchTest;
      LinearLayout llMultitouchTest = ViewBindings.findChildViewById(rootView, id);
      if (llMultitouchTest == null) {
        break missingId;
      }

      id = R.id.llProximityTest;
      LinearLayout llProximityTest = ViewBindings.findChildViewById(rootView, id);
      if (llProximityTest == null) {
        break missingId;
      }

      id = R.id.llVibrationTest;
      LinearLayout llVibrationTest = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationTest == null) {
        break missingId;
      }

      id = R.id.llVolumeDownTest;
      LinearLayout llVolumeDownTest = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeDownTest == null) {
        break missingId;
      }

      id = R.id.llVolumeUpTest;
      LinearLayout llVolumeUpTest = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeUpTest == null) {
        break missingId;
      }

      // No lookup is needed here, so id is left unchanged; a root that is not a RelativeLayout
      // throws ClassCastException at this line, before the toolbar is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      // The toolbar is looked up last, so a layout missing both a row and the toolbar reports the
      // row.
      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // The nested binding is created only after its container exists, just before the outer
      // object is constructed.
      DeviceInfoToolbarBinding binding_deviceInfoToolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      // rootView and container are the same RelativeLayout, passed in as two separate arguments.
      return new DeviceTestDashboardBinding((RelativeLayout) rootView, flNativeAd,
          llAccelerometerTest, llBluetoothTest, llDisplayTest, llFingerprintTest, llFlashLightTest,
          llHeadphone, llLightSensorTest, llMain, llMultitouchTest, llProximityTest,
          llVibrationTest, llVolumeDownTest, llVolumeUpTest, container, binding_deviceInfoToolbar);
    }
    // For example, if llProximityTest is absent, id holds R.id.llProximityTest and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
