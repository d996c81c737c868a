/*
 * Holds typed references to every view the main screen needs, resolved once so callers never look
 * views up by id themselves. Control runs from inflate, which builds the tree from
 * R.layout.activity_main, into bind. bind finds each required view in a fixed order and passes
 * them all to the private constructor. The two included sections under rlAds and tbMain are
 * wrapped in their own nested bindings, AdsBinding and ToolbarBinding. If any required view is
 * absent, bind throws instead of returning a partial object, so every public field is set once an
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;
import com.evmerel.allmobileinfo.utils.logger.CustomProgressBar;
import com.evmerel.allmobileinfo.utils.views.StorageShowView;

/**
 * Each field is final and assigned only in the constructor, which only bind reaches. A binding
 * therefore always reflects the one tree it was built from, and re-inflating the layout needs a
 * new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The top of the bound tree, also exposed as clMain. bind casts the passed view to
     * RelativeLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout clBattery;

    @NonNull
    public final LinearLayout clBatteryInfo;

    /**
     * Refers to the same object as rootView, because bind takes it from the cast root rather than
     * from an id lookup.
     */
    @NonNull
    public final RelativeLayout clMain;

    @NonNull
    public final ConstraintLayout clProgressbarStorage;

    @NonNull
    public final RelativeLayout clRam;

    @NonNull
    public final AppCompatImageView ivCap;

    @NonNull
    public final AppCompatImageView ivDeviceTest;

    @NonNull
    public final AppCompatImageView ivInformation;

    @NonNull
    public final AppCompatImageView ivSpeedTest;

    @NonNull
    public final AppCompatImageView ivVersion;

    @NonNull
    public final LinearLayout llDeviceLayout;

    @NonNull
    public final LinearLayout llInternalStorage;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ContentLoadingProgressBar pbBattery;

    @NonNull
    public final StorageShowView pbRamPercentage;

    @NonNull
    public final CustomProgressBar pbStorage;

    /**
     * Not a view but the nested binding for the included ads section, built by AdsBinding.bind
     * from the view found under R.id.rlAds.
     */
    @NonNull
    public final AdsBinding rlAds;

    @NonNull
    public final RelativeLayout rlDeviceInfo;

    @NonNull
    public final LinearLayout rlDeviceName;

    @NonNull
    public final RelativeLayout rlDeviceTest;

    @NonNull
    public final RelativeLayout rlPercentage;

    @NonNull
    public final RelativeLayout rlSpeedTest;

    @NonNull
    public final ScrollView svMain;

    /**
     * Nested binding for the toolbar section, built by ToolbarBinding.bind from the view whose id
     * comes from the com.module resource class rather than the app's own R.
     */
    @NonNull
    public final ToolbarBinding tbMain;

    @NonNull
    public final AppCompatTextView tvBatteryPercentage;

    @NonNull
    public final AppCompatTextView tvBatteryTemperature;

    @NonNull
    public final AppCompatTextView tvDevice;

    @NonNull
    public final AppCompatTextView tvDeviceInfo;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvDeviceTest;

    @NonNull
    public final AppCompatTextView tvDeviceTestText;

    @NonNull
    public final AppCompatTextView tvDeviceText;

    @NonNull
    public final AppCompatTextView tvDeviceVersion;

    @NonNull
    public final AppCompatTextView tvRam;

    @NonNull
    public final AppCompatTextView tvRamPercentage;

    @NonNull
    public final AppCompatTextView tvSpeedTest;

    @NonNull
    public final AppCompatTextView tvSpeedTestText;

    @NonNull
    public final AppCompatTextView tvTotalStorage;

    @NonNull
    public final AppCompatTextView tvUsedRam;

    @NonNull
    public final AppCompatTextView tvUsedStorage;

    /**
     * Bound from the view with id rlRemoveAds, so searching the layout for removeAdsLayout finds
     * nothing.
     */
    @NonNull
    public final RelativeLayout removeAdsLayout;

    /**
     * Bound from the view with id ivRemoveAds, another field whose name differs from its layout
     * id.
     */
    @NonNull
    public final AppCompatImageView removeAdsIcon;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clBattery,
            @NonNull LinearLayout clBatteryInfo, @NonNull RelativeLayout clMain,
            @NonNull ConstraintLayout clProgressbarStorage, @NonNull RelativeLayout clRam,
            @NonNull AppCompatImageView ivCap, @NonNull AppCompatImageView ivDeviceTest,
            @NonNull AppCompatImageView ivInformation, @NonNull AppCompatImageView ivSpeedTest,
            @NonNull AppCompatImageView ivVersion, @NonNull LinearLayout llDeviceLayout,
            @NonNull LinearLayout llInternalStorage, @NonNull LinearLayout llMain,
            @NonNull ContentLoadingProgressBar pbBattery, @NonNull StorageShowView pbRamPercentage,
            @NonNull CustomProgressBar pbStorage, @NonNull AdsBinding rlAds,
            @NonNull RelativeLayout rlDeviceInfo, @NonNull LinearLayout rlDeviceName,
            @NonNull RelativeLayout rlDeviceTest, @NonNull RelativeLayout rlPercentage,
            @NonNull RelativeLayout rlSpeedTest, @NonNull ScrollView svMain,
            @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvBatteryPercentage,
            @NonNull AppCompatTextView tvBatteryTemperature, @NonNull AppCompatTextView tvDevice,
            @NonNull AppCompatTextView tvDeviceInfo, @NonNull AppCompatTextView tvDeviceName,
            @NonNull AppCompatTextView tvDeviceTest, @NonNull AppCompatTextView tvDeviceTestText,
            @NonNull AppCompatTextView tvDeviceText, @NonNull AppCompatTextView tvDeviceVersion,
            @NonNull AppCompatTextView tvRam, @NonNull AppCompatTextView tvRamPercentage,
            @NonNull AppCompatTextView tvSpeedTest, @NonNull AppCompatTextView tvSpeedTestText,
            @NonNull AppCompatTextView tvTotalStorage, @NonNull AppCompatTextView tvUsedRam,
            @NonNull AppCompatTextView tvUsedStorage,
            @NonNull RelativeLayout removeAdsLayout, @NonNull AppCompatImageView removeAdsIcon) {
        this.rootView = rootView;
        this.clBattery = clBattery;
        this.clBatteryInfo = clBatteryInfo;
        this.clMain = clMain;
        this.clProgressbarStorage = clProgressbarStorage;
        this.clRam = clRam;
        this.ivCap = ivCap;
        this.ivDeviceTest = ivDeviceTest;
        this.ivInformation = ivInformation;
        this.ivSpeedTest = ivSpeedTest;
        this.ivVersion = ivVersion;
        this.llDeviceLayout = llDeviceLayout;
        this.llInternalStorage = llInternalStorage;
        this.llMain = llMain;
        this.pbBattery = pbBattery;
        this.pbRamPercentage = pbRamPercentage;
        this.pbStorage = pbStorage;
        this.rlAds = rlAds;
        this.rlDeviceInfo = rlDeviceInfo;
        this.rlDeviceName = rlDeviceName;
        this.rlDeviceTest = rlDeviceTest;
        this.rlPercentage = rlPercentage;
        this.rlSpeedTest = rlSpeedTest;
        this.svMain = svMain;
        this.tbMain = tbMain;
        this.tvBatteryPercentage = tvBatteryPercentage;
        this.tvBatteryTemperature = tvBatteryTemperature;
        this.tvDevice = tvDevice;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceTest = tvDeviceTest;
        this.tvDeviceTestText = tvDeviceTestText;
        this.tvDeviceText = tvDeviceText;
        this.tvDeviceVersion = tvDeviceVersion;
        this.tvRam = tvRam;
        this.tvRamPercentage = tvRamPercentage;
        this.tvSpeedTest = tvSpeedTest;
        this.tvSpeedTestText = tvSpeedTestText;
        this.tvTotalStorage = tvTotalStorage;
        this.tvUsedRam = tvUsedRam;
        this.tvUsedStorage = tvUsedStorage;
        this.removeAdsLayout = removeAdsLayout;
        this.removeAdsIcon = removeAdsIcon;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, which is the view an activity shows
     * as this screen's content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container. This suits an activity that sets the root as its content view.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the screen and binds it in one step. When attachToParent is true, parent must be
     * non-null, because the root is then added to it with addView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent. The actual attach is left to the next step.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching after inflation keeps root as the layout's own root view. Inflating with
        // attach true would return the parent instead, and bind would then cast the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding is the same whether or not the view
        // was added to parent.
        return bind(root);
    }

    /**
     * Resolves the views from a tree the caller already has, such as one inflated elsewhere. Each
     * lookup searches rootView's descendants. The first id that finds no view ends the search and
     * raises an exception naming that id, so on success every field of the result is non-null.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and can be named in the error.
        int id;
        // The labeled block gives failures a single exit: each null check breaks out to the throw
        // below. The success path returns from inside the block and never reaches that throw.
        missingId: {
            // Each id is stored before its lookup, so the value left in id on a break always
            // belongs to the missing view. For example, if clBattery is found but clBatteryInfo is
            // not, id equals R.id.clBatteryInfo when the block is left.
            id = R.id.clBattery;
            LinearLayout clBattery = ViewBindings.findChildViewById(rootView, id);
            if (clBattery == null) {
                break missingId;
            }

            id = R.id.clBatteryInfo;
            LinearLayout clBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBatteryInfo == null) {
                break missingId;
            }

            // Taken from rootView itself rather than looked up, because the id lookups search only
            // below the root. A root that is not a RelativeLayout fails here with a
            // ClassCastException instead of the missing-view error.
            RelativeLayout clMain = (RelativeLayout) rootView;

            id = R.id.clProgressbarStorage;
            ConstraintLayout clProgressbarStorage = ViewBindings.findChildViewById(rootView, id);
            if (clProgressbarStorage == null) {
                break missingId;
            }

            id = R.id.clRam;
            RelativeLayout clRam = ViewBindings.findChildViewById(rootView, id);
            if (clRam == null) {
                break missingId;
            }

            id = R.id.ivCap;
            AppCompatImageView ivCap = ViewBindings.findChildViewById(rootView, id);
            if (ivCap == null) {
                break missingId;
            }

            id = R.id.ivDeviceTest;
            AppCompatImageView ivDeviceTest = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTest == null) {
                break missingId;
            }

            id = R.id.ivInformation;
            AppCompatImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
            if (ivInformation == null) {
                break missingId;
            }

            id = R.id.ivSpeedTest;
            AppCompatImageView ivSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedTest == null) {
                break missingId;
            }

            id = R.id.ivVersion;
            AppCompatImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
            if (ivVersion == null) {
                break missingId;
            }

            id = R.id.llDeviceLayout;
            LinearLayout llDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceLayout == null) {
                break missingId;
            }

            id = R.id.llInternalStorage;
            LinearLayout llInternalStorage = ViewBindings.findChildViewById(rootView, id);
            if (llInternalStorage == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.pbBattery;
            ContentLoadingProgressBar pbBattery = ViewBindings.findChildViewById(rootView, id);
            if (pbBattery == null) {
                break missingId;
            }

            id = R.id.pbRamPercentage;
            StorageShowView pbRamPercentage = ViewBindings.findChildViewById(rootView, id);
            if (pbRamPercentage == null) {
                break missingId;
            }

            id = R.id.pbStorage;
            CustomProgressBar pbStorage = ViewBindings.findChildViewById(rootView, id);
            if (pbStorage == null) {
                break missingId;
            }

            // For an included section the lookup only needs a plain View. The section's own
            // required children are checked inside AdsBinding.bind, after this outer check that
            // the include itself exists.
            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // Runs only once the include is known to exist, so any failure from here on concerns a
            // view inside the ads section.
            AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

            id = R.id.rlDeviceInfo;
            RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceInfo == null) {
                break missingId;
            }

            id = R.id.rlDeviceName;
            LinearLayout rlDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceName == null) {
                break missingId;
            }

            id = R.id.rlDeviceTest;
            RelativeLayout rlDeviceTest = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceTest == null) {
                break missingId;
            }

            id = R.id.rlPercentage;
            RelativeLayout rlPercentage = ViewBindings.findChildViewById(rootView, id);
            if (rlPercentage == null) {
                break missingId;
            }

            id = R.id.rlSpeedTest;
            RelativeLayout rlSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (rlSpeedTest == null) {
                break missingId;
            }

            id = R.id.svMain;
            ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            // This id comes from the com.module resource class, not the app's R. The toolbar's own
            // child lookups happen inside ToolbarBinding.bind.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            // A missing child inside the toolbar include stops binding here, before any of the
            // text views below are checked.
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvBatteryPercentage;
            AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPercentage == null) {
                break missingId;
            }

            id = R.id.tvBatteryTemperature;
            AppCompatTextView tvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTemperature == null) {
                break missingId;
            }

            id = R.id.tvDevice;
            AppCompatTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tvDeviceInfo;
            AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvDeviceTest;
            AppCompatTextView tvDeviceTest = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTest == null) {
                break missingId;
            }

            id = R.id.tvDeviceTestText;
            AppCompatTextView tvDeviceTestText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTestText == null) {
                break missingId;
            }

            id = R.id.tvDeviceText;
            AppCompatTextView tvDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceText == null) {
                break missingId;
            }

            id = R.id.tvDeviceVersion;
            AppCompatTextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceVersion == null) {
                break missingId;
            }

            id = R.id.tvRam;
            AppCompatTextView tvRam = ViewBindings.findChildViewById(rootView, id);
            if (tvRam == null) {
                break missingId;
            }

            id = R.id.tvRamPercentage;
            AppCompatTextView tvRamPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvRamPercentage == null) {
                break missingId;
            }

            id = R.id.tvSpeedTest;
            AppCompatTextView tvSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedTest == null) {
                break missingId;
            }

            id = R.id.tvSpeedTestText;
            AppCompatTextView tvSpeedTestText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedTestText == null) {
                break missingId;
            }

            id = R.id.tvTotalStorage;
            AppCompatTextView tvTotalStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStorage == null) {
                break missingId;
            }

            id = R.id.tvUsedRam;
            AppCompatTextView tvUsedRam = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedRam == null) {
                break missingId;
            }

            id = R.id.tvUsedStorage;
            AppCompatTextView tvUsedStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedStorage == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several views are missing, because
            // only the first missing one in this sequence is named. The last two ids are checked
            // only after everything above them was found.
            id = R.id.rlRemoveAds;
            RelativeLayout removeAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeAdsLayout == null) {
                break missingId;
            }

            id = R.id.ivRemoveAds;
            AppCompatImageView removeAdsIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeAdsIcon == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again for the rootView parameter, and clMain
            // passes the same object through its earlier cast.
            return new ActivityMainBinding((RelativeLayout) rootView, clBattery, clBatteryInfo,
                    clMain, clProgressbarStorage, clRam, ivCap, ivDeviceTest, ivInformation,
                    ivSpeedTest, ivVersion, llDeviceLayout, llInternalStorage, llMain, pbBattery,
                    pbRamPercentage, pbStorage, binding_rlAds, rlDeviceInfo, rlDeviceName,
                    rlDeviceTest, rlPercentage, rlSpeedTest, svMain, binding_tbMain,
                    tvBatteryPercentage, tvBatteryTemperature, tvDevice, tvDeviceInfo, tvDeviceName,
                    tvDeviceTest, tvDeviceTestText, tvDeviceText, tvDeviceVersion, tvRam,
                    tvRamPercentage, tvSpeedTest, tvSpeedTestText, tvTotalStorage, tvUsedRam,
                    tvUsedStorage, removeAdsLayout, removeAdsIcon);
        }
        // Reached only by a break, with id holding the id of the failed lookup. getResourceName
        // turns it into the full name of the form package:id/entry, such as
        // package:id/clBatteryInfo, so the message shows which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface here as a NullPointerException with that name appended, rather
        // than as a null field a caller finds later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
