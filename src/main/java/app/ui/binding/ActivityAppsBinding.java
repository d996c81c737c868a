/*
 * Binds the apps layout: a tab strip, a ViewPager2, the included ads block and the toolbar, each
 * exposed as a final field. inflate builds the tree from R.layout.activity_apps and hands it to
 * bind. bind resolves every child by id in a fixed order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evmerel.allmobileinfo.R;

public final class ActivityAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBinding adsBinding;

  @NonNull
  public final ViewPager2 appsPager;

  @NonNull
  public final TabLayout appsTabs;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarBinding;

  /**
   * Argument order is ads, tabs, toolbar, pager, matching the lookup order in bind rather than the
   * order the fields are declared in.
   */
  private ActivityAppsBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding adsBinding,
      @NonNull TabLayout appsTabs, @NonNull DeviceInfoToolbarBinding toolbarBinding,
      @NonNull ViewPager2 appsPager) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.appsTabs = appsTabs;
    this.toolbarBinding = toolbarBinding;
    this.appsPager = appsPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so AdsBinding.bind runs before
      // the tab, toolbar and pager lookups.
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      id = R.id.tabLayoutApps;
      TabLayout appsTabs = ViewBindings.findChildViewById(rootView, id);
      if (appsTabs == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarBinding = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.viewPagerApps;
      ViewPager2 appsPager = ViewBindings.findChildViewById(rootView, id);
      if (appsPager == null) {
        break missingId;
      }

      return new ActivityAppsBinding((RelativeLayout) rootView, adsBinding, appsTabs, toolbarBinding,
          appsPager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
