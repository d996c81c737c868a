/*
 * Binds the volume-down test screen from activity_volume_down_test: a finish button, two Lottie
 * animation views, a container, a text view, and the ads and toolbar includes. inflate creates the
 * view tree and delegates to bind. bind checks seven ids in a fixed order and constructs the
 * binding only if all of them exist; otherwise it throws, naming the first missing id.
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
 * The private constructor means instances exist only after bind has found every view.
 */
public final class ActivityVolumeDownTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton finishButton;

    /**
     * Resolved from id ivVolumeUp, the same id the volume-up test binding looks up.
     */
    @NonNull
    public final LottieAnimationView volumeUpAnimation;

    @NonNull
    public final LottieAnimationView finishAnimation;

    @NonNull
    public final AdsBinding adsLayout;

    @NonNull
    public final RelativeLayout volumeDownLayout;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView properWorkText;

    /**
     * The two LottieAnimationView parameters share a type, so swapping their positions here or in
     * the bind call would compile and wire them to the wrong fields.
     */
    private ActivityVolumeDownTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton finishButton,
            @NonNull LottieAnimationView volumeUpAnimation,
            @NonNull LottieAnimationView finishAnimation,
            @NonNull AdsBinding adsLayout,
            @NonNull RelativeLayout volumeDownLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView properWorkText) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.volumeUpAnimation = volumeUpAnimation;
        this.finishAnimation = finishAnimation;
        this.adsLayout = adsLayout;
        this.volumeDownLayout = volumeDownLayout;
        this.toolbar = toolbar;
        this.properWorkText = properWorkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVolumeDownTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVolumeDownTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the layout root is returned; parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_volume_down_test, parent, false);
        // Needs a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVolumeDownTestBinding bind(@NonNull View rootView) {
        // Set before every lookup so the error path after the block reports the one that failed.
        int id;
        missingId: {
            id = R.id.btnFinish;
            AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.ivVolumeUp;
            // A view with this id but of another class would throw ClassCastException here instead
            // of taking the missing-id path.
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
            // Kept as a plain View because the field holds the nested AdsBinding wrapped around
            // it.
            View adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }
            AdsBinding binding_adsLayout = AdsBinding.bind(adsLayout);

            id = R.id.rlVolumeDown;
            RelativeLayout volumeDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (volumeDownLayout == null) {
                break missingId;
            }

            id = R.id.tbDeviceInfoDashboard;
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

            // All seven views were found; the root itself must be a RelativeLayout for this cast
            // to succeed.
            return new ActivityVolumeDownTestBinding((RelativeLayout) rootView, finishButton, volumeUpAnimation, finishAnimation, binding_adsLayout, volumeDownLayout, binding_toolbar, properWorkText);
        }
        // Gives a name like "com.evmerel.allmobileinfo:id/laFinish" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
