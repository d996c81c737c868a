/*
 * Binds the volume-up test screen from activity_volume_up_test. It exposes a finish button, two
 * Lottie animation views, the rlVolumeUp container, a text view, and nested bindings for the ads
 * and toolbar includes. inflate inflates the layout and passes its root to bind. bind looks up
 * seven ids in order and returns a filled binding, or throws with the name of the first id it
 * could not find.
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

/**
 * Every field is set once by the private constructor, which only bind calls after all lookups
 * pass.
 */
public final class ActivityVolumeUpTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton finishButton;

    @NonNull
    public final LottieAnimationView volumeUpAnimation;

    @NonNull
    public final LottieAnimationView finishAnimation;

    /**
     * Nested binding made from the rlAds view rather than the view itself.
     */
    @NonNull
    public final AdsBinding adsLayout;

    @NonNull
    public final RelativeLayout volumeUpLayout;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView properWorkText;

    /**
     * Two parameters share LottieAnimationView, so their positions here must match the argument
     * order in bind's final call.
     */
    private ActivityVolumeUpTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton finishButton,
            @NonNull LottieAnimationView volumeUpAnimation,
            @NonNull LottieAnimationView finishAnimation,
            @NonNull AdsBinding adsLayout,
            @NonNull RelativeLayout volumeUpLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView properWorkText) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.volumeUpAnimation = volumeUpAnimation;
        this.finishAnimation = finishAnimation;
        this.adsLayout = adsLayout;
        this.volumeUpLayout = volumeUpLayout;
        this.toolbar = toolbar;
        this.properWorkText = properWorkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVolumeUpTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVolumeUpTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout root; parent
        // only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_volume_up_test, parent, false);
        // With this flag true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVolumeUpTestBinding bind(@NonNull View rootView) {
        // Written before each search so that after a break it names exactly the absent view.
        int id;
        missingId: {
            id = R.id.btnFinish;
            AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.ivVolumeUp;
            // The generic type is inferred from this variable, so a view with id ivVolumeUp that
            // is not a LottieAnimationView fails with ClassCastException rather than the
            // missing-id error.
            LottieAnimationView volumeUpAnimation = ViewBindings.findChildViewById(rootView, id);
            if (volumeUpAnimation == null) {
                break missingId;
            }

            id = R.id.laFinish;
            LottieAnimationView finishAnimation = ViewBindings.findChildViewById(rootView, id);
            if (finishAnimation == null) {
                break missingId;
            }

            id = R.id.rlAds;
            View adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }
            AdsBinding binding_adsLayout = AdsBinding.bind(adsLayout);

            id = R.id.rlVolumeUp;
            RelativeLayout volumeUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (volumeUpLayout == null) {
                break missingId;
            }

            id = R.id.tbDeviceInfoDashboard;
            // Kept as a View here, since only the DeviceInfoToolbarBinding built from it is
            // stored.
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

            // A root that is not a RelativeLayout would fail this cast even though all seven
            // children were found.
            return new ActivityVolumeUpTestBinding((RelativeLayout) rootView, finishButton, volumeUpAnimation, finishAnimation, binding_adsLayout, volumeUpLayout, binding_toolbar, properWorkText);
        }
        // Reports the full resource name, e.g. "com.evmerel.allmobileinfo:id/rlVolumeUp", instead of
        // the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
