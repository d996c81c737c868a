/*
 * Binds the three required child views of the web-view layout into final fields. Both inflate
 * overloads inflate without attaching, add the root to the parent by hand when asked, and then
 * call bind. bind looks up each view by id and either builds the binding or throws with the name
 * of the first id it could not find. The root must be a RelativeLayout, since bind casts it.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.R;

/**
 * View binding for comman_activity_webview_all: a toolbar title, its end icon and the WebView.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final WebView wvAll;

    private CommanActivityWebviewAllBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivEnd, @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull WebView wvAll) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wvAll = wvAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so a non-null parent still supplies layout
        // params and the view is added below.
        View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommanActivityWebviewAllBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id it
        // could not find.
        missingId: {
            id = R.id.ivEnd;
            // findChildViewById searches below the root, so a view may sit at any depth, but the
            // root itself is not matched.
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.wvAll;
            WebView wvAll = ViewBindings.findChildViewById(rootView, id);
            if (wvAll == null) {
                break missingId;
            }

            // Reached only when all three lookups found their view.
            return new CommanActivityWebviewAllBinding((RelativeLayout) rootView, ivEnd,
                    tvToolbarTitle, wvAll);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
