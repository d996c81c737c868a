/*
 * Binds the device details screen: an icon image, nine text views for values such as board,
 * hardware, time zone and USB host, an ad container and a toolbar. The ad container and toolbar
 * are included sub-layouts, so bind turns their roots into AdsBinding and DeviceInfoToolbarBinding
 * objects. Both inflate methods inflate the layout and pass the root to bind, which makes twelve
 * lookups in a fixed order and either returns the binding or throws for the first id absent. No
 * text is set here; the instance only exposes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class DeviceInfoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deviceIcon;

  /**
   * Nested binding over the rlAds child; views inside that container are reached through it rather
   * than through this class.
   */
  @NonNull
  public final AdsBinding adContainer;

  /**
   * Nested binding over the tbDeviceInfoDashboard child, the same toolbar id used by the camera
   * and dashboard bindings.
   */
  @NonNull
  public final DeviceInfoToolbarBinding toolbar;

  /**
   * The nine text view fields from here on each map to one tv id, for example androidId to
   * tvAndroidId and usbHost to tvUsbHost.
   */
  @NonNull
  public final AppCompatTextView androidId;

  @NonNull
  public final AppCompatTextView board;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final AppCompatTextView deviceCompany;

  @NonNull
  public final AppCompatTextView deviceModel;

  @NonNull
  public final AppCompatTextView hardware;

  @NonNull
  public final AppCompatTextView manufacturerName;

  @NonNull
  public final AppCompatTextView timeZone;

  @NonNull
  public final AppCompatTextView usbHost;

  /**
   * Parameters arrive in the same order bind finds them; nine share the AppCompatTextView type, so
   * a misordered call would still compile.
   */
  private DeviceInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deviceIcon, @NonNull AdsBinding adContainer,
      @NonNull DeviceInfoToolbarBinding toolbar, @NonNull AppCompatTextView androidId,
      @NonNull AppCompatTextView board, @NonNull AppCompatTextView device,
      @NonNull AppCompatTextView deviceCompany, @NonNull AppCompatTextView deviceModel,
      @NonNull AppCompatTextView hardware, @NonNull AppCompatTextView manufacturerName,
      @NonNull AppCompatTextView timeZone, @NonNull AppCompatTextView usbHost) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.adContainer = adContainer;
    this.toolbar = toolbar;
    this.androidId = androidId;
    this.board = board;
    this.device = device;
    this.deviceCompany = deviceCompany;
    this.deviceModel = deviceModel;
    this.hardware = hardware;
    this.manufacturerName = manufacturerName;
    this.timeZone = timeZone;
    this.usbHost = usbHost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params have nothing to resolve against and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent.addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order of the constructor's parameters; the first null ends the block with
    // id naming that view.
    missingId: {
      id = R.id.ivDevice;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Built straight after rlAds is found, so it runs before the toolbar and text views are
      // checked.
      AdsBinding binding_adContainer = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // Same for the toolbar: its nested binding exists before tvAndroidId is looked up.
      DeviceInfoToolbarBinding binding_toolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvAndroidId;
      AppCompatTextView androidId = ViewBindings.findChildViewById(rootView, id);
      if (androidId == null) {
        break missingId;
      }

      id = R.id.tvBoard;
      AppCompatTextView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      AppCompatTextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.tvDeviceCompany;
      AppCompatTextView deviceCompany = ViewBindings.findChildViewById(rootView, id);
      if (deviceCompany == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      AppCompatTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.tvHardware;
      AppCompatTextView hardware = ViewBindings.findChildViewById(rootView, id);
      if (hardware == null) {
        break missingId;
      }

      id = R.id.tvManufacturerName;
      AppCompatTextView manufacturerName = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerName == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      AppCompatTextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.tvUsbHost;
      AppCompatTextView usbHost = ViewBindings.findChildViewById(rootView, id);
      if (usbHost == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast then throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DeviceInfoActivityBinding((RelativeLayout) rootView, deviceIcon, binding_adContainer, binding_toolbar, androidId, board, device, deviceCompany, deviceModel, hardware, manufacturerName, timeZone, usbHost);
    }
    // A missing time zone row, for example, is reported as "Missing required view with ID:
    // com.evmerel.allmobileinfo:id/tvTimeZone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
