/*
 * Wraps a toolbar section whose root is itself a Toolbar, exposing its navigation icon and title
 * text. Only bind is offered, so the section must already exist, as in the screens whose bindings
 * call bind on their included toolbar. A missing child ends binding with an exception naming its
 * id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class DeviceInfoToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final AppCompatImageView ivDeviceInfoNavigation;

    @NonNull
    public final Toolbar tbDeviceInfoDashboard;

    @NonNull
    public final AppCompatTextView tvDeviceInfoToolbarTitle;

    /**
     * The toolbar parameter and rootView are the same object, so tbDeviceInfoDashboard and getRoot
     * return one Toolbar.
     */
    private DeviceInfoToolbarBinding(@NonNull Toolbar rootView,
            @NonNull AppCompatImageView ivDeviceInfoNavigation, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvDeviceInfoToolbarTitle) {
        this.rootView = rootView;
        this.ivDeviceInfoNavigation = ivDeviceInfoNavigation;
        this.tbDeviceInfoDashboard = toolbar;
        this.tvDeviceInfoToolbarTitle = tvDeviceInfoToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivDeviceInfoNavigation;
            AppCompatImageView ivDeviceInfoNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceInfoNavigation == null) {
                break missingId;
            }

            // Taken from the root itself, since child lookups search only below it. A root that is
            // not a Toolbar throws ClassCastException here.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tvDeviceInfoToolbarTitle;
            AppCompatTextView tvDeviceInfoToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfoToolbarTitle == null) {
                break missingId;
            }

            return new DeviceInfoToolbarBinding((Toolbar) rootView, ivDeviceInfoNavigation, toolbar,
                    tvDeviceInfoToolbarTitle);
        }
        // id holds the lookup that failed, for instance R.id.tvDeviceInfoToolbarTitle when only
        // the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
