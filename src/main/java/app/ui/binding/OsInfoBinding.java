/*
 * Holds direct references to the views of the activity_os_info layout, so callers can use them
 * without looking each one up again. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order, wraps the ads and toolbar
 * subtrees in their own binding objects, and passes everything to the private constructor. The
 * constructor is called only from bind after every check passes, so a binding always has every
 * field filled. If a required view is absent, bind throws instead of returning a partial object.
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

import com.evmerel.allmobileinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OsInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; it is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under the rlAds id, not an id named adsLayout; likewise toolbarLayout
   * wraps the view under tbDeviceInfoDashboard.
   */
  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAndroid;

  @NonNull
  public final AppCompatTextView tvAndroidApiLevel;

  @NonNull
  public final AppCompatTextView tvAndroidBuildId;

  @NonNull
  public final AppCompatTextView tvAndroidVersion;

  @NonNull
  public final AppCompatTextView tvArchitecture;

  @NonNull
  public final AppCompatTextView tvBuildTime;

  @NonNull
  public final AppCompatTextView tvFingerprint;

  @NonNull
  public final AppCompatTextView tvKernel;

  @NonNull
  public final AppCompatTextView tvRootAccess;

  /**
   * Arguments are positional and nine of them share the AppCompatTextView type, so a swapped pair
   * still compiles but wires a field to the wrong view; keep this order in step with the call at
   * the end of bind.
   */
  private OsInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivDevice,
      @NonNull AdsBinding adsLayout, @NonNull DeviceInfoToolbarBinding toolbarLayout,
      @NonNull AppCompatTextView tvAndroid, @NonNull AppCompatTextView tvAndroidApiLevel,
      @NonNull AppCompatTextView tvAndroidBuildId, @NonNull AppCompatTextView tvAndroidVersion,
      @NonNull AppCompatTextView tvArchitecture, @NonNull AppCompatTextView tvBuildTime,
      @NonNull AppCompatTextView tvFingerprint, @NonNull AppCompatTextView tvKernel,
      @NonNull AppCompatTextView tvRootAccess) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.adsLayout = adsLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAndroid = tvAndroid;
    this.tvAndroidApiLevel = tvAndroidApiLevel;
    this.tvAndroidBuildId = tvAndroidBuildId;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvArchitecture = tvArchitecture;
    this.tvBuildTime = tvBuildTime;
    this.tvFingerprint = tvFingerprint;
    this.tvKernel = tvKernel;
    this.tvRootAccess = tvRootAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root rather than the parent; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_os_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a RelativeLayout and
   * every required id sits below it.
   */
  @NonNull
  public static OsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDevice;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent, so each null check means the layout lacks that view.
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads container is passed whole to AdsBinding.bind, so the field holds that nested
      // binding rather than the raw view.
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvAndroid;
      AppCompatTextView tvAndroid = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tvAndroidApiLevel;
      AppCompatTextView tvAndroidApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidApiLevel == null) {
        break missingId;
      }

      id = R.id.tvAndroidBuildId;
      AppCompatTextView tvAndroidBuildId = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidBuildId == null) {
        break missingId;
      }

      id = R.id.tvAndroidVersion;
      AppCompatTextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvArchitecture;
      AppCompatTextView tvArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (tvArchitecture == null) {
        break missingId;
      }

      id = R.id.tvBuildTime;
      AppCompatTextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildTime == null) {
        break missingId;
      }

      id = R.id.tvFingerprint;
      AppCompatTextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tvKernel;
      AppCompatTextView tvKernel = ViewBindings.findChildViewById(rootView, id);
      if (tvKernel == null) {
        break missingId;
      }

      id = R.id.tvRootAccess;
      AppCompatTextView tvRootAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAccess == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new OsInfoBinding((RelativeLayout) rootView, ivDevice, adsLayout, toolbarLayout,
          tvAndroid, tvAndroidApiLevel, tvAndroidBuildId, tvAndroidVersion, tvArchitecture,
          tvBuildTime, tvFingerprint, tvKernel, tvRootAccess);
    }
    // id still holds the value set just before the failed lookup. For a layout lacking both
    // tvKernel and tvRootAccess, the message names tvKernel because it is checked first, and
    // getResourceName renders it in package:type/entry form ending in :id/tvKernel.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a readable id instead of leaving a null field to fail later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
