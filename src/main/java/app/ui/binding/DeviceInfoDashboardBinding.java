/*
 * Binds the dashboard screen: a native ad frame, thirteen linear layouts named for sections such
 * as apps, battery, camera, network and storage, a toolbar include, and the root itself exposed
 * again as container. Both inflate methods create the layout and pass its root to bind. bind
 * performs fifteen id lookups, fourteen for plain views and one for the toolbar include that
 * becomes a DeviceInfoToolbarBinding, and throws for the first id it cannot find.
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

public final class DeviceInfoDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final LinearLayout appsLayout;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final LinearLayout bluetoothLayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final LinearLayout displayLayout;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * mainLayout is a lookup like the others, found by llMain, so it is a descendant of the root and
   * not the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final LinearLayout osLayout;

  @NonNull
  public final LinearLayout processorLayout;

  @NonNull
  public final LinearLayout sensorLayout;

  @NonNull
  public final LinearLayout storageLayout;

  /**
   * Not a child lookup: bind stores the root here as well, so container and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Nested binding for the tbDeviceInfoDashboard include, the same toolbar id the camera and
   * device info bindings use.
   */
  @NonNull
  public final DeviceInfoToolbarBinding toolbar;

  /**
   * The parameter named llFeatures is stored in featuresLayout; the order follows the lookups in
   * bind, with container and toolbar last.
   */
  private DeviceInfoDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nativeAdFrame, @NonNull LinearLayout appsLayout,
      @NonNull LinearLayout batteryLayout, @NonNull LinearLayout bluetoothLayout,
      @NonNull LinearLayout cameraLayout, @NonNull LinearLayout deviceLayout,
      @NonNull LinearLayout displayLayout, @NonNull LinearLayout llFeatures,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout networkLayout,
      @NonNull LinearLayout osLayout, @NonNull LinearLayout processorLayout,
      @NonNull LinearLayout sensorLayout, @NonNull LinearLayout storageLayout,
      @NonNull RelativeLayout container, @NonNull DeviceInfoToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.appsLayout = appsLayout;
    this.batteryLayout = batteryLayout;
    this.bluetoothLayout = bluetoothLayout;
    this.cameraLayout = cameraLayout;
    this.deviceLayout = deviceLayout;
    this.displayLayout = displayLayout;
    this.featuresLayout = llFeatures;
    this.mainLayout = mainLayout;
    this.networkLayout = networkLayout;
    this.osLayout = osLayout;
    this.processorLayout = processorLayout;
    this.sensorLayout = sensorLayout;
    this.storageLayout = storageLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the add is done below, and a null
    // parent would throw there.
    View root = inflater.inflate(R.layout.activity_device_info_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Thirteen LinearLayout lookups follow the frame, all of the same type, so only the id tells
    // them apart; swapping two ids would bind sections to the wrong fields without any error.
    missingId: {
      id = R.id.flNativeAd;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.llApps;
      LinearLayout appsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLayout == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.llDevice;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.llDisplay;
      LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }

      // The local keeps the id's name llFeatures, but its value ends up in the featuresLayout
      // field.
      id = R.id.llFeatures;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.llNetwork;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.llOs;
      LinearLayout osLayout = ViewBindings.findChildViewById(rootView, id);
      if (osLayout == null) {
        break missingId;
      }

      id = R.id.llProcessor;
      LinearLayout processorLayout = ViewBindings.findChildViewById(rootView, id);
      if (processorLayout == null) {
        break missingId;
      }

      id = R.id.llSensor;
      LinearLayout sensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorLayout == null) {
        break missingId;
      }

      id = R.id.llStorage;
      LinearLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      // This cast runs after the fourteen plain lookups and before the toolbar one, so a root that
      // is not a RelativeLayout throws ClassCastException before the toolbar is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // Built only after all fourteen plain views are found, making it the last step before the
      // binding is created.
      DeviceInfoToolbarBinding binding_toolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      // The root is passed twice, once as rootView and once as container.
      return new DeviceInfoDashboardBinding((RelativeLayout) rootView, nativeAdFrame, appsLayout,
          batteryLayout, bluetoothLayout, cameraLayout, deviceLayout, displayLayout, llFeatures,
          mainLayout, networkLayout, osLayout, processorLayout, sensorLayout, storageLayout,
          container, binding_toolbar);
    }
    // A missing storage row, for instance, gives "Missing required view with ID:
    // com.evmerel.allmobileinfo:id/llStorage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
