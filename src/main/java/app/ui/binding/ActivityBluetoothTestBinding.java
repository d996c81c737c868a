/*
 * Binds the bluetooth test screen from the activity_bluetooth_test layout: a toggle button, a
 * finish button with its Lottie animation view, a container, three text views, and the ads and
 * toolbar includes. inflate only inflates and optionally attaches, then delegates to bind. bind
 * walks the ids in a fixed order, wraps the two included layouts in their own bindings, and
 * constructs the object only after the last lookup succeeds. On the first missing id it throws
 * with the resource name instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

/**
 * Only bind can construct it, so holding an instance means every view below was present.
 */
public final class ActivityBluetoothTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with id btnBluetooth must be an AppCompatToggleButton or a subclass of it, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final AppCompatToggleButton bluetoothToggle;

    @NonNull
    public final AppCompatButton finishButton;

    @NonNull
    public final LottieAnimationView finishAnimation;

    @NonNull
    public final LinearLayout bluetoothLayout;

    @NonNull
    public final AdsBinding adsLayout;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView bluetoothDescriptionText;

    @NonNull
    public final AppCompatTextView properWorkText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Argument positions must match the constructor call in bind, because the three
     * AppCompatTextView parameters can be swapped without a compile error.
     */
    private ActivityBluetoothTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatToggleButton bluetoothToggle,
            @NonNull AppCompatButton finishButton,
            @NonNull LottieAnimationView finishAnimation,
            @NonNull LinearLayout bluetoothLayout,
            @NonNull AdsBinding adsLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView bluetoothDescriptionText,
            @NonNull AppCompatTextView properWorkText,
            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.bluetoothToggle = bluetoothToggle;
        this.finishButton = finishButton;
        this.finishAnimation = finishAnimation;
        this.bluetoothLayout = bluetoothLayout;
        this.adsLayout = adsLayout;
        this.toolbar = toolbar;
        this.bluetoothDescriptionText = bluetoothDescriptionText;
        this.properWorkText = properWorkText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBluetoothTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBluetoothTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive the root's layout
        // parameters while still returning the layout root itself.
        View root = inflater.inflate(R.layout.activity_bluetooth_test, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBluetoothTestBinding bind(@NonNull View rootView) {
        // Each step writes the target id here first, so the error path after the block knows which
        // lookup failed.
        int id;
        missingId: {
            // The return type is inferred from this variable, so a view with this id but of
            // another class throws ClassCastException instead of reaching the missing-id path.
            id = R.id.btnBluetooth;
            AppCompatToggleButton bluetoothToggle = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothToggle == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.laFinish;
            LottieAnimationView finishAnimation = ViewBindings.findChildViewById(rootView, id);
            if (finishAnimation == null) {
                break missingId;
            }

            id = R.id.llBluetooth;
            LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothLayout == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Read as a plain View because the field stores the nested AdsBinding built from it on
            // the next line.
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

            id = R.id.tvBluetoothDescription;
            AppCompatTextView bluetoothDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothDescriptionText == null) {
                break missingId;
            }

            id = R.id.tvProperWork;
            AppCompatTextView properWorkText = ViewBindings.findChildViewById(rootView, id);
            if (properWorkText == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires a RelativeLayout
            // root.
            return new ActivityBluetoothTestBinding((RelativeLayout) rootView, bluetoothToggle, finishButton, finishAnimation, bluetoothLayout, binding_adsLayout, binding_toolbar, bluetoothDescriptionText, properWorkText, statusText);
        }
        // Converts the failing id into a name such as "com.evmerel.allmobileinfo:id/tvStatus" for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
