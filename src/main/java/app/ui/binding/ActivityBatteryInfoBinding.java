/*
 * Wraps the battery info screen's view tree and exposes each required child view as a typed final
 * field. Callers either use inflate, which inflates the activity_battery_info layout and hands its
 * root to bind, or call bind directly on a root they already have. bind looks up every child by id
 * in a fixed order and builds the object only when all of them are found. The first absent id
 * aborts the lookup with an exception naming that resource. The ads and toolbar entries are
 * included layouts, so they are held as nested binding objects rather than as bare views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

/**
 * Only bind can create an instance, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityBatteryInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView capImage;

    /**
     * Nested binding built from the view with id rlAds, so the children of that view are reached
     * through this object.
     */
    @NonNull
    public final AdsBinding adsLayout;

    @NonNull
    public final LinearLayout batteryChargedLayout;

    @NonNull
    public final ContentLoadingProgressBar batteryProgress;

    @NonNull
    public final AppCompatTextView batteryCapacityText;

    @NonNull
    public final AppCompatTextView batteryChargedText;

    @NonNull
    public final AppCompatTextView batteryHealthText;

    @NonNull
    public final AppCompatTextView batteryTypeText;

    @NonNull
    public final AppCompatTextView batteryVoltageText;

    @NonNull
    public final AppCompatTextView chargedText;

    @NonNull
    public final AppCompatTextView batteryTemperatureText;

    @NonNull
    public final AppCompatTextView powerSourceText;

    @NonNull
    public final AppCompatTextView tempText;

    @NonNull
    public final AppCompatTextView temperatureText;

    @NonNull
    public final DeviceInfoToolbarBinding toolbar;

    /**
     * Parameters are positional, and nine of them share the type AppCompatTextView. Swapping two
     * of them here or in the call at the end of bind would still compile, but it would wire the
     * wrong text view to a field.
     */
    private ActivityBatteryInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView capImage,
            @NonNull LinearLayout batteryChargedLayout,
            @NonNull ContentLoadingProgressBar batteryProgress,
            @NonNull AdsBinding adsLayout,
            @NonNull DeviceInfoToolbarBinding toolbar,
            @NonNull AppCompatTextView batteryCapacityText,
            @NonNull AppCompatTextView batteryChargedText,
            @NonNull AppCompatTextView batteryHealthText,
            @NonNull AppCompatTextView batteryTypeText,
            @NonNull AppCompatTextView batteryVoltageText,
            @NonNull AppCompatTextView chargedText,
            @NonNull AppCompatTextView batteryTemperatureText,
            @NonNull AppCompatTextView powerSourceText,
            @NonNull AppCompatTextView tempText,
            @NonNull AppCompatTextView temperatureText) {
        this.rootView = rootView;
        this.capImage = capImage;
        this.batteryChargedLayout = batteryChargedLayout;
        this.batteryProgress = batteryProgress;
        this.adsLayout = adsLayout;
        this.toolbar = toolbar;
        this.batteryCapacityText = batteryCapacityText;
        this.batteryChargedText = batteryChargedText;
        this.batteryHealthText = batteryHealthText;
        this.batteryTypeText = batteryTypeText;
        this.batteryVoltageText = batteryVoltageText;
        this.chargedText = chargedText;
        this.batteryTemperatureText = batteryTemperatureText;
        this.powerSourceText = powerSourceText;
        this.tempText = tempText;
        this.temperatureText = temperatureText;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the explicit addView below, so inflate always returns the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryInfoBinding bind(@NonNull View rootView) {
        // Each step assigns the id here before searching, so when a break leaves the block, this
        // variable names exactly the view that was missing.
        int id;
        // The labeled block works as a forward jump. Any break skips construction and falls
        // through to the error path, while full success returns from inside the block.
        missingId: {
            id = R.id.ivCap;
            // findChildViewById infers its return type from this variable. A view that has this id
            // but is of another class fails here with a ClassCastException, not with the
            // missing-id exception.
            AppCompatImageView capImage = ViewBindings.findChildViewById(rootView, id);
            if (capImage == null) {
                break missingId;
            }

            id = R.id.llBatteryCharged;
            LinearLayout batteryChargedLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryChargedLayout == null) {
                break missingId;
            }

            id = R.id.pbBatteryAvailable;
            ContentLoadingProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
            if (batteryProgress == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Fetched as a plain View, because the field stores the nested binding wrapped around
            // this view rather than the view itself.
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

            id = R.id.tvBatteryCapacity;
            AppCompatTextView batteryCapacityText = ViewBindings.findChildViewById(rootView, id);
            if (batteryCapacityText == null) {
                break missingId;
            }

            id = R.id.tvBatteryCharged;
            AppCompatTextView batteryChargedText = ViewBindings.findChildViewById(rootView, id);
            if (batteryChargedText == null) {
                break missingId;
            }

            id = R.id.tvBatteryHealth;
            AppCompatTextView batteryHealthText = ViewBindings.findChildViewById(rootView, id);
            if (batteryHealthText == null) {
                break missingId;
            }

            id = R.id.tvBatteryType;
            AppCompatTextView batteryTypeText = ViewBindings.findChildViewById(rootView, id);
            if (batteryTypeText == null) {
                break missingId;
            }

            id = R.id.tvBatteryVoltage;
            AppCompatTextView batteryVoltageText = ViewBindings.findChildViewById(rootView, id);
            if (batteryVoltageText == null) {
                break missingId;
            }

            id = R.id.tvCharged;
            AppCompatTextView chargedText = ViewBindings.findChildViewById(rootView, id);
            if (chargedText == null) {
                break missingId;
            }

            id = R.id.tvCurrentBatteryTemperature;
            AppCompatTextView batteryTemperatureText = ViewBindings.findChildViewById(rootView, id);
            if (batteryTemperatureText == null) {
                break missingId;
            }

            id = R.id.tvPowerSource;
            AppCompatTextView powerSourceText = ViewBindings.findChildViewById(rootView, id);
            if (powerSourceText == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            AppCompatTextView tempText = ViewBindings.findChildViewById(rootView, id);
            if (tempText == null) {
                break missingId;
            }

            id = R.id.tvTemperature;
            AppCompatTextView temperatureText = ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            // All lookups succeeded at this point. The cast assumes the root is a RelativeLayout,
            // so calling bind on any other root type throws ClassCastException here even though
            // every child was found.
            return new ActivityBatteryInfoBinding((RelativeLayout) rootView, capImage, batteryChargedLayout, batteryProgress, binding_adsLayout, binding_toolbar, batteryCapacityText, batteryChargedText, batteryHealthText, batteryTypeText, batteryVoltageText, chargedText, batteryTemperatureText, powerSourceText, tempText, temperatureText);
        }
        // The full resource name, e.g. "com.evmerel.allmobileinfo:id/ivCap" when the cap image is
        // absent, makes the crash message readable where the raw integer would not.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only the first missing id in lookup order. Later ids are never
        // checked, so fixing one mismatch can reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
