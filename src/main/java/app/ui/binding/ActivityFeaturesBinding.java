/*
 * Wraps the activity_features layout so callers reach its views through typed final fields instead
 * of repeated id lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the new root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up each required view by id in a fixed order and wraps the ads and toolbar includes in
 * their own binding objects. It then hands everything to the private constructor, so a built
 * instance holds a reference for every field. If any id is not found, no instance is built and a
 * NullPointerException names that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

/**
 * Instances come only from bind, through the private constructor, and every view field is final,
 * so the set of views is fixed once an instance exists.
 */
public final class ActivityFeaturesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built on the view found under rlAds, not the raw view, so the ads views
   * are reached through this object's own fields.
   */
  @NonNull
  public final AdsBinding adsLayout;

  /**
   * Nested binding built from the view found under tbDeviceInfoDashboard, the same way as the ads
   * include.
   */
  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoLayout;

  /**
   * Each text field below comes from one tv-prefixed id; the field names do not always follow the
   * id spelling, for example consumeIrText is read from tvConsumeIR.
   */
  @NonNull
  public final AppCompatTextView appWidgetText;

  @NonNull
  public final AppCompatTextView audioLowLatencyText;

  @NonNull
  public final AppCompatTextView audioOutputText;

  @NonNull
  public final AppCompatTextView bluetoothText;

  @NonNull
  public final AppCompatTextView bluetoothLeText;

  @NonNull
  public final AppCompatTextView cameraFrontText;

  @NonNull
  public final AppCompatTextView cdmaText;

  @NonNull
  public final AppCompatTextView consumeIrText;

  @NonNull
  public final AppCompatTextView fingerPrintText;

  @NonNull
  public final AppCompatTextView flashText;

  @NonNull
  public final AppCompatTextView gamePadText;

  @NonNull
  public final AppCompatTextView gpsText;

  @NonNull
  public final AppCompatTextView gsmText;

  @NonNull
  public final AppCompatTextView hiFiSensorText;

  @NonNull
  public final AppCompatTextView microPhoneText;

  @NonNull
  public final AppCompatTextView multiTouchText;

  @NonNull
  public final AppCompatTextView nfcText;

  @NonNull
  public final AppCompatTextView printingText;

  @NonNull
  public final AppCompatTextView professionalAudioText;

  @NonNull
  public final AppCompatTextView sipText;

  @NonNull
  public final AppCompatTextView sipBasedVoipText;

  @NonNull
  public final AppCompatTextView usbAccessoryText;

  @NonNull
  public final AppCompatTextView usbHostText;

  @NonNull
  public final AppCompatTextView wifiText;

  @NonNull
  public final AppCompatTextView wifiDirectSupportedText;

  /**
   * Only stores its arguments and checks nothing; the non-null guarantee comes from bind, which
   * reaches this call only after every lookup has succeeded.
   */
  private ActivityFeaturesBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding adsLayout,
      @NonNull DeviceInfoToolbarBinding deviceInfoLayout, @NonNull AppCompatTextView appWidgetText,
      @NonNull AppCompatTextView audioLowLatencyText, @NonNull AppCompatTextView audioOutputText,
      @NonNull AppCompatTextView bluetoothText, @NonNull AppCompatTextView bluetoothLeText,
      @NonNull AppCompatTextView cameraFrontText, @NonNull AppCompatTextView cdmaText,
      @NonNull AppCompatTextView consumeIrText, @NonNull AppCompatTextView fingerPrintText,
      @NonNull AppCompatTextView flashText, @NonNull AppCompatTextView gamePadText,
      @NonNull AppCompatTextView gpsText, @NonNull AppCompatTextView gsmText,
      @NonNull AppCompatTextView hiFiSensorText, @NonNull AppCompatTextView microPhoneText,
      @NonNull AppCompatTextView multiTouchText, @NonNull AppCompatTextView nfcText,
      @NonNull AppCompatTextView printingText, @NonNull AppCompatTextView professionalAudioText,
      @NonNull AppCompatTextView sipText, @NonNull AppCompatTextView sipBasedVoipText,
      @NonNull AppCompatTextView usbAccessoryText, @NonNull AppCompatTextView usbHostText,
      @NonNull AppCompatTextView wifiText, @NonNull AppCompatTextView wifiDirectSupportedText) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.appWidgetText = appWidgetText;
    this.audioLowLatencyText = audioLowLatencyText;
    this.audioOutputText = audioOutputText;
    this.bluetoothText = bluetoothText;
    this.bluetoothLeText = bluetoothLeText;
    this.cameraFrontText = cameraFrontText;
    this.cdmaText = cdmaText;
    this.consumeIrText = consumeIrText;
    this.fingerPrintText = fingerPrintText;
    this.flashText = flashText;
    this.gamePadText = gamePadText;
    this.gpsText = gpsText;
    this.gsmText = gsmText;
    this.hiFiSensorText = hiFiSensorText;
    this.microPhoneText = microPhoneText;
    this.multiTouchText = multiTouchText;
    this.nfcText = nfcText;
    this.printingText = printingText;
    this.professionalAudioText = professionalAudioText;
    this.sipText = sipText;
    this.sipBasedVoipText = sipBasedVoipText;
    this.usbAccessoryText = usbAccessoryText;
    this.usbHostText = usbHostText;
    this.wifiText = wifiText;
    this.wifiDirectSupportedText = wifiDirectSupportedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every field view was found under this root, so it is the one view to place in the hierarchy
    // for all of them to show.
    return rootView;
  }

  @NonNull
  public static ActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true returns the
    // parent instead of the inflated root, and bind needs the root. Passing the parent still lets
    // its layout params be generated for the root.
    View root = inflater.inflate(R.layout.activity_features, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated layout that lacks any required id makes this call throw, so inflate never
    // returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block, so the code after it runs only
    // after a break.
    missingId: {
      // id is overwritten just before each lookup, so at a break it names the lookup that failed.
      // For example, if tvGps is absent, all earlier lookups pass, id holds R.id.tvGps, the error
      // names it, and later ids are never checked.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads binding is built as soon as its view is found, before the toolbar lookup, so any
      // exception from it surfaces here, ahead of later missing-id errors.
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding deviceInfoLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvAppWidget;
      // findChildViewById is generic, so the result is cast on assignment; a view of another class
      // under this id throws ClassCastException here, not a missing-view error.
      AppCompatTextView appWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetText == null) {
        break missingId;
      }

      id = R.id.tvAudioLowLatency;
      AppCompatTextView audioLowLatencyText = ViewBindings.findChildViewById(rootView, id);
      if (audioLowLatencyText == null) {
        break missingId;
      }

      id = R.id.tvAudioOutput;
      AppCompatTextView audioOutputText = ViewBindings.findChildViewById(rootView, id);
      if (audioOutputText == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      AppCompatTextView bluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothText == null) {
        break missingId;
      }

      id = R.id.tvBluetoothLe;
      AppCompatTextView bluetoothLeText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLeText == null) {
        break missingId;
      }

      id = R.id.tvCameraFront;
      AppCompatTextView cameraFrontText = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrontText == null) {
        break missingId;
      }

      id = R.id.tvCdma;
      AppCompatTextView cdmaText = ViewBindings.findChildViewById(rootView, id);
      if (cdmaText == null) {
        break missingId;
      }

      id = R.id.tvConsumeIR;
      AppCompatTextView consumeIrText = ViewBindings.findChildViewById(rootView, id);
      if (consumeIrText == null) {
        break missingId;
      }

      id = R.id.tvFingerPrint;
      AppCompatTextView fingerPrintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintText == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      AppCompatTextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.tvGamePad;
      AppCompatTextView gamePadText = ViewBindings.findChildViewById(rootView, id);
      if (gamePadText == null) {
        break missingId;
      }

      id = R.id.tvGps;
      AppCompatTextView gpsText = ViewBindings.findChildViewById(rootView, id);
      if (gpsText == null) {
        break missingId;
      }

      id = R.id.tvGsm;
      AppCompatTextView gsmText = ViewBindings.findChildViewById(rootView, id);
      if (gsmText == null) {
        break missingId;
      }

      id = R.id.tvHiFiSensor;
      AppCompatTextView hiFiSensorText = ViewBindings.findChildViewById(rootView, id);
      if (hiFiSensorText == null) {
        break missingId;
      }

      id = R.id.tvMicroPhone;
      AppCompatTextView microPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (microPhoneText == null) {
        break missingId;
      }

      id = R.id.tvMultiTouch;
      AppCompatTextView multiTouchText = ViewBindings.findChildViewById(rootView, id);
      if (multiTouchText == null) {
        break missingId;
      }

      id = R.id.tvNfc;
      AppCompatTextView nfcText = ViewBindings.findChildViewById(rootView, id);
      if (nfcText == null) {
        break missingId;
      }

      id = R.id.tvPrinting;
      AppCompatTextView printingText = ViewBindings.findChildViewById(rootView, id);
      if (printingText == null) {
        break missingId;
      }

      id = R.id.tvProfessionalAudio;
      AppCompatTextView professionalAudioText = ViewBindings.findChildViewById(rootView, id);
      if (professionalAudioText == null) {
        break missingId;
      }

      id = R.id.tvSip;
      AppCompatTextView sipText = ViewBindings.findChildViewById(rootView, id);
      if (sipText == null) {
        break missingId;
      }

      id = R.id.tvSipBasedVoip;
      AppCompatTextView sipBasedVoipText = ViewBindings.findChildViewById(rootView, id);
      if (sipBasedVoipText == null) {
        break missingId;
      }

      id = R.id.tvUsbAccessory;
      AppCompatTextView usbAccessoryText = ViewBindings.findChildViewById(rootView, id);
      if (usbAccessoryText == null) {
        break missingId;
      }

      id = R.id.tvUsbHost;
      AppCompatTextView usbHostText = ViewBindings.findChildViewById(rootView, id);
      if (usbHostText == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      AppCompatTextView wifiText = ViewBindings.findChildViewById(rootView, id);
      if (wifiText == null) {
        break missingId;
      }

      id = R.id.tvWifiDirectSupported;
      AppCompatTextView wifiDirectSupportedText = ViewBindings.findChildViewById(rootView, id);
      if (wifiDirectSupportedText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups have succeeded; a root of another
      // layout class fails here with ClassCastException.
      return new ActivityFeaturesBinding((RelativeLayout) rootView, adsLayout, deviceInfoLayout,
          appWidgetText, audioLowLatencyText, audioOutputText, bluetoothText, bluetoothLeText,
          cameraFrontText, cdmaText, consumeIrText, fingerPrintText, flashText, gamePadText,
          gpsText, gsmText, hiFiSensorText, microPhoneText, multiTouchText, nfcText, printingText,
          professionalAudioText, sipText, sipBasedVoipText, usbAccessoryText, usbHostText,
          wifiText, wifiDirectSupportedText);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch this type see
    // layout mismatches too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
