/*
 * Binds the vibration test screen built from activity_vibration_test. It exposes two buttons, an
 * image, two Lottie animation views, two containers, three text views, and the ads and toolbar
 * includes as final fields. inflate produces the view tree and calls bind, which resolves twelve
 * ids in order, converts the two includes into nested bindings, and only then calls the private
 * constructor. If any id is absent, the block is left early and an exception naming the first
 * missing resource is thrown, so callers never see a half-bound object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

/**
 * Constructed only through bind, which checks every view before the private constructor runs.
 */
public final class ActivityVibrationTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton finishButton;

    @NonNull
    public final AppCompatButton vibratingButton;

    @NonNull
    public final AppCompatImageView notVibratingImage;

    /**
     * Bound from id ivVibrating, which in this layout must be a LottieAnimationView rather than an
     * image view.
     */
    @NonNull
    public final LottieAnimationView vibratingAnimation;

    @NonNull
    public final LottieAnimationView finishAnimation;

    @NonNull
    public final LinearLayout vibrationLayout;

    @NonNull
    public final AdsBinding adsLayout;

    /**
     * A RelativeLayout child with id rlVibration, separate from the private root even though both
     * have the RelativeLayout type.
     */
    @NonNull
    public final RelativeLayout vibrationRootLayout;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView properWorkText;

    @NonNull
    public final AppCompatTextView vibratingText;

    @NonNull
    public final AppCompatTextView vibrationDescriptionText;

    /**
     * The two buttons, the two animation views and the three text views each share a type, so any
     * two of a kind can be swapped silently. Keep this order in step with the call in bind.
     */
    private ActivityVibrationTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton finishButton,
            @NonNull AppCompatButton vibratingButton,
            @NonNull AppCompatImageView notVibratingImage,
            @NonNull LottieAnimationView vibratingAnimation,
            @NonNull LottieAnimationView finishAnimation,
            @NonNull LinearLayout vibrationLayout,
            @NonNull AdsBinding adsLayout,
            @NonNull RelativeLayout vibrationRootLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView properWorkText,
            @NonNull AppCompatTextView vibratingText,
            @NonNull AppCompatTextView vibrationDescriptionText) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.vibratingButton = vibratingButton;
        this.notVibratingImage = notVibratingImage;
        this.vibratingAnimation = vibratingAnimation;
        this.finishAnimation = finishAnimation;
        this.vibrationLayout = vibrationLayout;
        this.adsLayout = adsLayout;
        this.vibrationRootLayout = vibrationRootLayout;
        this.toolbar = toolbar;
        this.properWorkText = properWorkText;
        this.vibratingText = vibratingText;
        this.vibrationDescriptionText = vibrationDescriptionText;
    }

    /**
     * Returns the private root, typed as RelativeLayout rather than plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVibrationTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVibrationTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters. Attaching is left to the explicit
        // addView, so the result is always the layout root.
        View root = inflater.inflate(R.layout.activity_vibration_test, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVibrationTestBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the fall-through error path can name the specific missing
        // view.
        int id;
        missingId: {
            id = R.id.btnFinish;
            AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.btnVibrating;
            AppCompatButton vibratingButton = ViewBindings.findChildViewById(rootView, id);
            if (vibratingButton == null) {
                break missingId;
            }

            id = R.id.ivNotVibrating;
            AppCompatImageView notVibratingImage = ViewBindings.findChildViewById(rootView, id);
            if (notVibratingImage == null) {
                break missingId;
            }

            // The generic return type follows the declared variable, so ivVibrating must really be
            // a LottieAnimationView, or a ClassCastException is thrown here.
            id = R.id.ivVibrating;
            LottieAnimationView vibratingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (vibratingAnimation == null) {
                break missingId;
            }

            id = R.id.laFinish;
            LottieAnimationView finishAnimation = ViewBindings.findChildViewById(rootView, id);
            if (finishAnimation == null) {
                break missingId;
            }

            id = R.id.llVibration;
            LinearLayout vibrationLayout = ViewBindings.findChildViewById(rootView, id);
            if (vibrationLayout == null) {
                break missingId;
            }

            id = R.id.rlAds;
            View adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }
            AdsBinding binding_adsLayout = AdsBinding.bind(adsLayout);

            id = R.id.rlVibration;
            RelativeLayout vibrationRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (vibrationRootLayout == null) {
                break missingId;
            }

            id = R.id.tbDeviceInfoDashboard;
            // Fetched as a plain View so the nested DeviceInfoToolbarBinding can be created from
            // it on the following line.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            DeviceInfoToolbarBinding binding_toolbar = DeviceInfoToolbarBinding.bind(toolbar);

            id = R.id.tvProperWork;
            AppCompatTextView properWorkText = ViewBindings.findChildViewById(rootView, id);
            if (properWorkText == null) {
                break missingId;
            }

            id = R.id.tvVibrating;
            AppCompatTextView vibratingText = ViewBindings.findChildViewById(rootView, id);
            if (vibratingText == null) {
                break missingId;
            }

            id = R.id.tvVibrationDescription;
            AppCompatTextView vibrationDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (vibrationDescriptionText == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root. A different root type fails here with
            // ClassCastException even after all twelve lookups passed.
            return new ActivityVibrationTestBinding((RelativeLayout) rootView, finishButton, vibratingButton, notVibratingImage, vibratingAnimation, finishAnimation, vibrationLayout, binding_adsLayout, vibrationRootLayout, binding_toolbar, properWorkText, vibratingText, vibrationDescriptionText);
        }
        // Turns the failing id into a name such as "com.evmerel.allmobileinfo:id/btnFinish" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
