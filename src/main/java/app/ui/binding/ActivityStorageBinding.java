/*
 * Binds the storage layout: nine text views, four container layouts, a CustomProgressBar, a
 * StorageShowView, a ProgressBar, a RelativeLayout, and the ads and toolbar blocks. Both inflate
 * overloads feed R.layout.activity_storage into bind, which checks nineteen ids in a fixed order
 * and wraps the ads and toolbar views in their nested bindings. Field names differ from the
 * id-based local names in bind. Only the constructor's parameter positions link each id to the
 * field that receives its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;
import com.evmerel.allmobileinfo.utils.logger.CustomProgressBar;
import com.evmerel.allmobileinfo.utils.views.StorageShowView;

public final class ActivityStorageBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBinding adsBinding;

  @NonNull
  public final AppCompatTextView availableRamText;

  @NonNull
  public final AppCompatTextView availableStorageText;

  /**
   * Found under R.id.pbInternalStorage. The view declared under that id must be a
   * CustomProgressBar or subclass for the generic lookup's cast to hold.
   */
  @NonNull
  public final CustomProgressBar internalStorageBar;

  @NonNull
  public final ConstraintLayout internalStorageLayout;

  @NonNull
  public final LinearLayout internalStorageContainer;

  @NonNull
  public final AppCompatTextView internalStorageText;

  @NonNull
  public final LinearLayout ramInfoLayout;

  @NonNull
  public final RelativeLayout ramLayout;

  /**
   * Receives the view found under R.id.pbRamSpacePercentage, typed as StorageShowView.
   */
  @NonNull
  public final StorageShowView ramSpaceBar;

  @NonNull
  public final AppCompatTextView ramSpaceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView systemAndAppsText;

  /**
   * Receives the view found under R.id.tvTotalStorageOccupiedGB.
   */
  @NonNull
  public final AppCompatTextView totalStorageText;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView usedRamText;

  @NonNull
  public final AppCompatTextView usedRamPercentText;

  @NonNull
  public final AppCompatTextView usedStorageText;

  /**
   * Parameter order follows bind's lookups: four containers, the two custom bars, the progress
   * bar, ads, the RAM container, the toolbar, then nine text views. Those nine share
   * AppCompatTextView. For instance, passing tvUsedRam and tvUsedRamPercentage in swapped
   * positions compiles and leaves usedRamText pointing at the percentage view.
   */
  private ActivityStorageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout internalStorageLayout,
      @NonNull LinearLayout internalStorageContainer, @NonNull LinearLayout ramInfoLayout,
      @NonNull LinearLayout storageLayout, @NonNull CustomProgressBar internalStorageBar,
      @NonNull StorageShowView ramSpaceBar, @NonNull ProgressBar progressBar,
      @NonNull AdsBinding adsBinding, @NonNull RelativeLayout ramLayout,
      @NonNull DeviceInfoToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView availableRamText,
      @NonNull AppCompatTextView availableStorageText,
      @NonNull AppCompatTextView internalStorageText, @NonNull AppCompatTextView ramSpaceText,
      @NonNull AppCompatTextView systemAndAppsText, @NonNull AppCompatTextView totalStorageText,
      @NonNull AppCompatTextView usedRamText, @NonNull AppCompatTextView usedRamPercentText,
      @NonNull AppCompatTextView usedStorageText) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.availableRamText = availableRamText;
    this.availableStorageText = availableStorageText;
    this.internalStorageBar = internalStorageBar;
    this.internalStorageLayout = internalStorageLayout;
    this.internalStorageContainer = internalStorageContainer;
    this.internalStorageText = internalStorageText;
    this.ramInfoLayout = ramInfoLayout;
    this.ramLayout = ramLayout;
    this.ramSpaceBar = ramSpaceBar;
    this.ramSpaceText = ramSpaceText;
    this.progressBar = progressBar;
    this.systemAndAppsText = systemAndAppsText;
    this.totalStorageText = totalStorageText;
    this.storageLayout = storageLayout;
    this.toolbarBinding = toolbarBinding;
    this.usedRamText = usedRamText;
    this.usedRamPercentText = usedRamPercentText;
    this.usedStorageText = usedStorageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clInternalStorage;
      // The generic lookup takes its type from this declaration. A layout that puts another
      // container under clInternalStorage fails with ClassCastException on this line rather than
      // returning null.
      ConstraintLayout clInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (clInternalStorage == null) {
        break missingId;
      }

      id = R.id.llInternalStorage;
      LinearLayout llInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (llInternalStorage == null) {
        break missingId;
      }

      id = R.id.llRamInfo;
      LinearLayout llRamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRamInfo == null) {
        break missingId;
      }

      id = R.id.llStorage;
      LinearLayout llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.pbInternalStorage;
      CustomProgressBar pbInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (pbInternalStorage == null) {
        break missingId;
      }

      id = R.id.pbRamSpacePercentage;
      StorageShowView pbRamSpacePercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbRamSpacePercentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads view is wrapped as soon as it is found, so AdsBinding.bind runs before rlRam and
      // the text views are checked.
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      id = R.id.rlRam;
      RelativeLayout rlRam = ViewBindings.findChildViewById(rootView, id);
      if (rlRam == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // Same toolbar id as the accelerometer and apps screens, taken from the app's own R class.
      DeviceInfoToolbarBinding toolbarBinding = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvAvailableRam;
      AppCompatTextView tvAvailableRam = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableRam == null) {
        break missingId;
      }

      id = R.id.tvAvailableStorage;
      AppCompatTextView tvAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStorage == null) {
        break missingId;
      }

      id = R.id.tvInternalStorage;
      AppCompatTextView tvInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalStorage == null) {
        break missingId;
      }

      id = R.id.tvRamSpace;
      AppCompatTextView tvRamSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvRamSpace == null) {
        break missingId;
      }

      id = R.id.tvSystemAndApps;
      AppCompatTextView tvSystemAndApps = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAndApps == null) {
        break missingId;
      }

      id = R.id.tvTotalStorageOccupiedGB;
      AppCompatTextView tvTotalStorageOccupiedGB = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStorageOccupiedGB == null) {
        break missingId;
      }

      id = R.id.tvUsedRam;
      AppCompatTextView tvUsedRam = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRam == null) {
        break missingId;
      }

      id = R.id.tvUsedRamPercentage;
      AppCompatTextView tvUsedRamPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRamPercentage == null) {
        break missingId;
      }

      id = R.id.tvUsedStorage;
      AppCompatTextView tvUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStorage == null) {
        break missingId;
      }

      // Locals keep their id-based names up to this call, and each lands in the field at the
      // matching constructor position. For example, tvTotalStorageOccupiedGB becomes
      // totalStorageText and pbRamSpacePercentage becomes ramSpaceBar.
      return new ActivityStorageBinding((RelativeLayout) rootView, clInternalStorage,
          llInternalStorage, llRamInfo, llStorage, pbInternalStorage, pbRamSpacePercentage,
          progressBar, adsBinding, rlRam, toolbarBinding, tvAvailableRam, tvAvailableStorage,
          tvInternalStorage, tvRamSpace, tvSystemAndApps, tvTotalStorageOccupiedGB, tvUsedRam,
          tvUsedRamPercentage, tvUsedStorage);
    }
    // Lookups run in a fixed order, so a layout missing both tvRamSpace and tvUsedStorage reports
    // only tvRamSpace, the earlier of the two. Adding it then surfaces tvUsedStorage on the next
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
