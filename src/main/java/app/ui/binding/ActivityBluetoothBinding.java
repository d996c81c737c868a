/*
 * Binds the bluetooth info screen. inflate turns the activity_bluetooth layout into views and
 * passes the root to bind, which resolves four text views plus the ads and toolbar includes by id
 * and returns a binding holding them. A failed lookup stops at the first absent id and throws with
 * that resource's name, so no partly filled object is returned.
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
 * Created only through bind; the private constructor keeps every public field non-null.
 */
public final class ActivityBluetoothBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding over the rlAds view, not the view itself.
     */
    @NonNull
    public final AdsBinding adsLayout;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView bluetoothDiscoveryText;

    @NonNull
    public final AppCompatTextView bluetoothNameText;

    @NonNull
    public final AppCompatTextView bluetoothScanModeText;

    @NonNull
    public final AppCompatTextView bluetoothStatusText;

    /**
     * Parameters are positional and four of them share AppCompatTextView, so their order here and
     * in the call inside bind must stay in step.
     */
    private ActivityBluetoothBinding(@NonNull RelativeLayout rootView,
            @NonNull AdsBinding adsLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView bluetoothDiscoveryText,
            @NonNull AppCompatTextView bluetoothNameText,
            @NonNull AppCompatTextView bluetoothScanModeText,
            @NonNull AppCompatTextView bluetoothStatusText) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.toolbar = toolbar;
        this.bluetoothDiscoveryText = bluetoothDiscoveryText;
        this.bluetoothNameText = bluetoothNameText;
        this.bluetoothScanModeText = bluetoothScanModeText;
        this.bluetoothStatusText = bluetoothStatusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. attachToRoot is false, so the returned view is
        // the layout root, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBluetoothBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it identifies the view that was not
        // found.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are absent, and rlAds is
            // checked first.
            id = R.id.rlAds;
            View adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }
            AdsBinding binding_adsLayout = AdsBinding.bind(adsLayout);

            id = R.id.tbDeviceInfoDashboard;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            DeviceInfoToolbarBinding binding_toolbar = DeviceInfoToolbarBinding.bind(toolbar);

            id = R.id.tvBluetoothDiscovery;
            AppCompatTextView bluetoothDiscoveryText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothDiscoveryText == null) {
                break missingId;
            }

            id = R.id.tvBluetoothName;
            AppCompatTextView bluetoothNameText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothNameText == null) {
                break missingId;
            }

            id = R.id.tvBluetoothScanMode;
            AppCompatTextView bluetoothScanModeText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothScanModeText == null) {
                break missingId;
            }

            id = R.id.tvBluetoothStatus;
            AppCompatTextView bluetoothStatusText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothStatusText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // after all children were found.
            return new ActivityBluetoothBinding((RelativeLayout) rootView, binding_adsLayout, binding_toolbar, bluetoothDiscoveryText, bluetoothNameText, bluetoothScanModeText, bluetoothStatusText);
        }
        // Reports the full name, e.g. "com.evmerel.allmobileinfo:id/tvBluetoothName", instead of the
        // raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
