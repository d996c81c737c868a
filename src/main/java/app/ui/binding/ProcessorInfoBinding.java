/*
 * Holds direct references to the views of the activity_processor_info layout: a RelativeLayout
 * section, a StorageShowView, a CustomRecyclerView, five text views, and the ads and toolbar
 * subtrees. Both inflate overloads build the tree and pass it to bind. bind resolves each required
 * id in sequence, wraps the ads and toolbar containers in nested bindings, and calls the private
 * constructor only when nothing is missing. A missing view ends in an exception naming its id, so
 * no instance exists with an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.allmobileinfo.R;
import com.evmerel.allmobileinfo.utils.views.StorageShowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProcessorInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final RelativeLayout ramLayout;

  /**
   * Field names differ from layout ids here: ramSpaceProgress is bound from pbRamSpacePercentage,
   * ramLayout from rlRam and processorList from rvProcessor, so search by id when tracing a field
   * back to the layout.
   */
  @NonNull
  public final StorageShowView ramSpaceProgress;

  @NonNull
  public final CustomRecyclerView processorList;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAvailableRam;

  @NonNull
  public final AppCompatTextView tvRamSpace;

  @NonNull
  public final AppCompatTextView tvSystemAndApps;

  @NonNull
  public final AppCompatTextView tvUsedRam;

  @NonNull
  public final AppCompatTextView tvUsedRamPercentage;

  /**
   * Parameter order differs from field order: ramSpaceProgress comes second because bind looks it
   * up first. The five AppCompatTextView parameters sit in a row, so swapping two still compiles
   * but sends text to the wrong view.
   */
  private ProcessorInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull StorageShowView ramSpaceProgress, @NonNull AdsBinding adsLayout,
      @NonNull RelativeLayout ramLayout, @NonNull CustomRecyclerView processorList,
      @NonNull DeviceInfoToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvAvailableRam,
      @NonNull AppCompatTextView tvRamSpace, @NonNull AppCompatTextView tvSystemAndApps,
      @NonNull AppCompatTextView tvUsedRam, @NonNull AppCompatTextView tvUsedRamPercentage) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ramLayout = ramLayout;
    this.ramSpaceProgress = ramSpaceProgress;
    this.processorList = processorList;
    this.toolbarLayout = toolbarLayout;
    this.tvAvailableRam = tvAvailableRam;
    this.tvRamSpace = tvRamSpace;
    this.tvSystemAndApps = tvSystemAndApps;
    this.tvUsedRam = tvUsedRam;
    this.tvUsedRamPercentage = tvUsedRamPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached whatever attachToParent says, so the returned root is the layout's own
    // root; the parent, if non-null, only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_processor_info, parent, false);
    // Asking to attach with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pbRamSpacePercentage;
      // This is the first lookup; if it fails, id stays at pbRamSpacePercentage and the exception
      // names that id.
      StorageShowView ramSpaceProgress = ViewBindings.findChildViewById(rootView, id);
      if (ramSpaceProgress == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rlRam;
      // The generic result is cast on assignment, so a view of another class under rlRam fails
      // here with ClassCastException rather than being reported as missing.
      RelativeLayout ramLayout = ViewBindings.findChildViewById(rootView, id);
      if (ramLayout == null) {
        break missingId;
      }

      id = R.id.rvProcessor;
      CustomRecyclerView processorList = ViewBindings.findChildViewById(rootView, id);
      if (processorList == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvAvailableRam;
      AppCompatTextView tvAvailableRam = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableRam == null) {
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

      // Reached only when all ten lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ProcessorInfoBinding((RelativeLayout) rootView, ramSpaceProgress, adsLayout,
          ramLayout, processorList, toolbarLayout, tvAvailableRam, tvRamSpace, tvSystemAndApps,
          tvUsedRam, tvUsedRamPercentage);
    }
    // For example, a layout missing only tvUsedRam reaches this line with id set to that value,
    // and the message ends in :id/tvUsedRam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
