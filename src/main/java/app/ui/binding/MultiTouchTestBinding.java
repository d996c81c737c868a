/*
 * Binds the multi-touch test screen inflated from R.layout.activity_multitouch_test: a finish
 * button, an animation view, a MultiTouchViews instance, two text views and two included sections.
 * The ads and toolbar includes are each found as plain views and handed to AdsBinding.bind and
 * DeviceInfoToolbarBinding.bind, whose results are stored as nested bindings. inflate always ends
 * in bind, which checks views in a fixed order and throws on the first missing one, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;
import com.evmerel.allmobileinfo.utils.views.MultiTouchViews;

public final class MultiTouchTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnFinish;

    @NonNull
    public final MultiTouchViews customViews;

    @NonNull
    public final LottieAnimationView laFinish;

    /**
     * Nested binding for the included ads section, not a view; the ads views themselves are
     * reached through it.
     */
    @NonNull
    public final AdsBinding rlAds;

    /**
     * Nested binding whose root is the included Toolbar. DeviceInfoToolbarBinding.bind requires
     * that include's root to be a Toolbar.
     */
    @NonNull
    public final DeviceInfoToolbarBinding tbDeviceInfoDashboard;

    @NonNull
    public final AppCompatTextView tvClickOnTheScreenToTestMultiTouch;

    @NonNull
    public final AppCompatTextView tvMultiTouchCount;

    private MultiTouchTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnFinish, @NonNull MultiTouchViews customViews,
            @NonNull LottieAnimationView laFinish, @NonNull AdsBinding rlAds,
            @NonNull DeviceInfoToolbarBinding tbDeviceInfoDashboard,
            @NonNull AppCompatTextView tvClickOnTheScreenToTestMultiTouch,
            @NonNull AppCompatTextView tvMultiTouchCount) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.customViews = customViews;
        this.laFinish = laFinish;
        this.rlAds = rlAds;
        this.tbDeviceInfoDashboard = tbDeviceInfoDashboard;
        this.tvClickOnTheScreenToTestMultiTouch = tvClickOnTheScreenToTestMultiTouch;
        this.tvMultiTouchCount = tvMultiTouchCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiTouchTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which gets the root through addView only
     * after inflation.
     */
    @NonNull
    public static MultiTouchTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout's own root, which bind
        // casts to RelativeLayout, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_multitouch_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiTouchTestBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check leaves id naming the missing view and falls through to the
        // throw, while success returns from inside the block.
        missingId: {
            id = R.id.btnFinish;
            AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.customViews;
            MultiTouchViews customViews = ViewBindings.findChildViewById(rootView, id);
            if (customViews == null) {
                break missingId;
            }

            id = R.id.laFinish;
            LottieAnimationView laFinish = ViewBindings.findChildViewById(rootView, id);
            if (laFinish == null) {
                break missingId;
            }

            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

            // The included toolbar is found by its include id, and a missing include is reported
            // here. Missing children inside it are reported by DeviceInfoToolbarBinding.bind under
            // their own ids.
            id = R.id.tbDeviceInfoDashboard;
            View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
            if (tbDeviceInfoDashboard == null) {
                break missingId;
            }
            DeviceInfoToolbarBinding binding_tbDeviceInfoDashboard = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

            id = R.id.tvClickOnTheScreenToTestMultiTouch;
            AppCompatTextView tvClickOnTheScreenToTestMultiTouch = ViewBindings.findChildViewById(rootView, id);
            if (tvClickOnTheScreenToTestMultiTouch == null) {
                break missingId;
            }

            id = R.id.tvMultiTouchCount;
            AppCompatTextView tvMultiTouchCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiTouchCount == null) {
                break missingId;
            }

            return new MultiTouchTestBinding((RelativeLayout) rootView, btnFinish, customViews,
                    laFinish, binding_rlAds, binding_tbDeviceInfoDashboard,
                    tvClickOnTheScreenToTestMultiTouch, tvMultiTouchCount);
        }
        // Converts the failed id to its full resource name, such as package:id/laFinish when the
        // animation view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
