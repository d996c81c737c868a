/*
 * Binds the network info screen from R.layout.activity_network_info: a TabLayout and a ViewPager2,
 * plus included ads and toolbar sections wrapped as nested bindings. inflate builds the tree and
 * passes it to bind, which finds views in a fixed order and throws on the first missing id. A
 * returned binding therefore has all four fields set. Nothing here connects the tabs to the pager;
 * they are only exposed.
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

public final class NetworkInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdsBinding rlAds;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DeviceInfoToolbarBinding tbDeviceInfoDashboard;

    @NonNull
    public final ViewPager2 viewPager;

    private NetworkInfoBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding rlAds,
            @NonNull TabLayout tabLayout,
            @NonNull DeviceInfoToolbarBinding tbDeviceInfoDashboard,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rlAds = rlAds;
        this.tabLayout = tabLayout;
        this.tbDeviceInfoDashboard = tbDeviceInfoDashboard;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added after inflation, so
     * bind receives the layout's own root rather than the parent.
     */
    @NonNull
    public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_network_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ads include is checked first, so its id is the one reported when it is among
            // several missing views.
            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tbDeviceInfoDashboard;
            View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
            if (tbDeviceInfoDashboard == null) {
                break missingId;
            }
            // A missing child inside the toolbar include makes DeviceInfoToolbarBinding.bind throw
            // with that child's id, before viewPager is checked.
            DeviceInfoToolbarBinding binding_tbDeviceInfoDashboard = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new NetworkInfoBinding((RelativeLayout) rootView, binding_rlAds, tabLayout,
                    binding_tbDeviceInfoDashboard, viewPager);
        }
        // id holds the last lookup attempted, for example R.id.viewPager when the tabs and
        // includes were found but the pager was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
