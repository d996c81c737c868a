/*
 * Gives typed access to the views of the activity_internet_speed_test layout. inflate builds the
 * layout and passes its root to bind, which searches for 22 child ids in field order, wraps the
 * included empty-state and toolbar sections in their own bindings, and reuses the root itself as
 * rlMaster. All fields are final and set once by the private constructor. A missing id stops bind
 * with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;
import com.evmerel.allmobileinfo.R;

public final class ActivityInternetSpeedTestBinding implements ViewBinding {
  /**
   * Same object as rlMaster, because bind casts the one root view for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chartDownload;

  @NonNull
  public final LinearLayout chartUpload;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final AppCompatImageView ivDeviceInfoArrow;

  @NonNull
  public final AppCompatTextView ivRetest;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final LinearLayout llDataSpeed;

  @NonNull
  public final LinearLayout llDeviceLayout;

  /**
   * Nested EmptyStateBinding built from the view found under id llEmptyView, not that view itself.
   */
  @NonNull
  public final EmptyStateBinding llEmptyView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Not looked up by id: bind assigns the root here, so this field can never cause a missing-id
   * error, only a ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMaster;

  @NonNull
  public final RelativeLayout rlSpeedometer;

  @NonNull
  public final ConstraintLayout rlUpload;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final ScrollView svSpeedView;

  /**
   * Nested binding from DeviceInfoToolbarBinding.bind over the view found under id
   * tbDeviceInfoDashboard.
   */
  @NonNull
  public final DeviceInfoToolbarBinding tbDeviceInfoDashboard;

  @NonNull
  public final AppCompatTextView tvConnectedNetworkIpAddress;

  @NonNull
  public final AppCompatTextView tvConnectedNetworkName;

  @NonNull
  public final AppCompatTextView tvDownloadData;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout or subclass for
   * bind to succeed; the same holds for tvUploadSpeed.
   */
  @NonNull
  public final LinearLayout tvDownloadSpeed;

  @NonNull
  public final AppCompatTextView tvUploadData;

  @NonNull
  public final LinearLayout tvUploadSpeed;

  /**
   * Private, and inside the class only bind calls it, after every lookup succeeded, so no field is
   * ever null.
   */
  private ActivityInternetSpeedTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chartDownload, @NonNull LinearLayout chartUpload,
      @NonNull FrameLayout flNativeAd, @NonNull AppCompatImageView ivDeviceInfoArrow,
      @NonNull AppCompatTextView ivRetest, @NonNull AppCompatImageView ivUpload,
      @NonNull AppCompatImageView ivWifi, @NonNull LinearLayout llDataSpeed,
      @NonNull LinearLayout llDeviceLayout, @NonNull EmptyStateBinding llEmptyView,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlMaster,
      @NonNull RelativeLayout rlSpeedometer, @NonNull ConstraintLayout rlUpload,
      @NonNull SpeedView speedView, @NonNull ScrollView svSpeedView,
      @NonNull DeviceInfoToolbarBinding tbDeviceInfoDashboard,
      @NonNull AppCompatTextView tvConnectedNetworkIpAddress,
      @NonNull AppCompatTextView tvConnectedNetworkName, @NonNull AppCompatTextView tvDownloadData,
      @NonNull LinearLayout tvDownloadSpeed, @NonNull AppCompatTextView tvUploadData,
      @NonNull LinearLayout tvUploadSpeed) {
    this.rootView = rootView;
    this.chartDownload = chartDownload;
    this.chartUpload = chartUpload;
    this.flNativeAd = flNativeAd;
    this.ivDeviceInfoArrow = ivDeviceInfoArrow;
    this.ivRetest = ivRetest;
    this.ivUpload = ivUpload;
    this.ivWifi = ivWifi;
    this.llDataSpeed = llDataSpeed;
    this.llDeviceLayout = llDeviceLayout;
    this.llEmptyView = llEmptyView;
    this.llMain = llMain;
    this.rlMaster = rlMaster;
    this.rlSpeedometer = rlSpeedometer;
    this.rlUpload = rlUpload;
    this.speedView = speedView;
    this.svSpeedView = svSpeedView;
    this.tbDeviceInfoDashboard = tbDeviceInfoDashboard;
    this.tvConnectedNetworkIpAddress = tvConnectedNetworkIpAddress;
    this.tvConnectedNetworkName = tvConnectedNetworkName;
    this.tvDownloadData = tvDownloadData;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvUploadData = tvUploadData;
    this.tvUploadSpeed = tvUploadSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated layout rather
    // than parent; attaching, when asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_internet_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetSpeedTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break carries out the id set just before the failing lookup; with chartDownload and
    // chartUpload present but flNativeAd absent, id is R.id.flNativeAd when the break runs, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.chartDownload;
      // The generic lookup casts on assignment, so a view of the wrong class under an id throws
      // ClassCastException here rather than taking the missing-id path.
      LinearLayout chartDownload = ViewBindings.findChildViewById(rootView, id);
      if (chartDownload == null) {
        break missingId;
      }

      id = R.id.chartUpload;
      LinearLayout chartUpload = ViewBindings.findChildViewById(rootView, id);
      if (chartUpload == null) {
        break missingId;
      }

      id = R.id.flNativeAd;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.ivDeviceInfoArrow;
      AppCompatImageView ivDeviceInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfoArrow == null) {
        break missingId;
      }

      id = R.id.ivRetest;
      AppCompatTextView ivRetest = ViewBindings.findChildViewById(rootView, id);
      if (ivRetest == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.llDataSpeed;
      LinearLayout llDataSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llDataSpeed == null) {
        break missingId;
      }

      id = R.id.llDeviceLayout;
      LinearLayout llDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLayout == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      // Kept as a plain View because only the nested binding made from it is stored.
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      EmptyStateBinding binding_llEmptyView = EmptyStateBinding.bind(llEmptyView);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The root layout itself.
      RelativeLayout rlMaster = (RelativeLayout) rootView;

      id = R.id.rlSpeedometer;
      RelativeLayout rlSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeedometer == null) {
        break missingId;
      }

      id = R.id.rlUpload;
      ConstraintLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.svSpeedView;
      ScrollView svSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (svSpeedView == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar section propagates out of bind unchanged;
      // it is not turned into a missing-id error.
      DeviceInfoToolbarBinding binding_tbDeviceInfoDashboard = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvConnectedNetworkIpAddress;
      AppCompatTextView tvConnectedNetworkIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedNetworkIpAddress == null) {
        break missingId;
      }

      id = R.id.tvConnectedNetworkName;
      AppCompatTextView tvConnectedNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedNetworkName == null) {
        break missingId;
      }

      id = R.id.tvDownloadData;
      AppCompatTextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tvDownloadSpeed;
      LinearLayout tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tvUploadData;
      AppCompatTextView tvUploadData = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadData == null) {
        break missingId;
      }

      id = R.id.tvUploadSpeed;
      LinearLayout tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already stored as rlMaster.
      return new ActivityInternetSpeedTestBinding((RelativeLayout) rootView, chartDownload,
          chartUpload, flNativeAd, ivDeviceInfoArrow, ivRetest, ivUpload, ivWifi, llDataSpeed,
          llDeviceLayout, binding_llEmptyView, llMain, rlMaster, rlSpeedometer, rlUpload, speedView,
          svSpeedView, binding_tbDeviceInfoDashboard, tvConnectedNetworkIpAddress,
          tvConnectedNetworkName, tvDownloadData, tvDownloadSpeed, tvUploadData, tvUploadSpeed);
    }
    // Reached only through a break; getResourceName resolves the int id to its full resource name
    // so the message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
