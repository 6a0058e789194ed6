/*
 * Wraps the inflated user profile info dialog layout and holds a typed reference to each of its
 * required views, so callers need no more id lookups. A binding comes either from inflate, which
 * inflates the layout resource and then calls bind, or from calling bind directly on an already
 * inflated view. bind looks up each required view by id in a fixed order and builds the binding
 * only if all of them are found. The inflated root itself serves as the binding root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class UserProfileInfoDialogBinding implements ViewBinding {
    public final androidx.core.widget.NestedScrollView body;
    public final TextView channelDescription;
    public final TextView channelName;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout dialogContainer;
    public final GifView avatar;
    public final LinearLayout socialContainer;
    public final TextView userName;
    public final ImageView verifiedBadge;
    public final TextView websiteUrl;
    private final FrameLayout rootView;

    /**
     * Satisfies ViewBinding by returning the FrameLayout root, so callers of the interface get the
     * same view as getRootView.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Only bind calls this, after it has checked that every argument is non-null.
     */
    private UserProfileInfoDialogBinding(FrameLayout frameLayout, androidx.core.widget.NestedScrollView nestedScrollView, TextView textView, TextView textView2, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, GifView gifView, TextView textView3, ImageView imageView, TextView textView4) {
        this.rootView = frameLayout;
        this.body = nestedScrollView;
        this.channelDescription = textView;
        this.channelName = textView2;
        this.dialogContainer = coordinatorLayout;
        this.socialContainer = linearLayout;
        this.avatar = gifView;
        this.userName = textView3;
        this.verifiedBadge = imageView;
        this.websiteUrl = textView4;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * The layout is inflated with attachToParent false and added to the parent only when z is
     * true. When z is true, viewGroup must be non-null for addView to work.
     */
    public static UserProfileInfoDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SdkResources.Layouts.gph_user_profile_info_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only after the one before it has succeeded, so the first view found missing
     * stops the search. For example, if channelName is absent, id still holds
     * SdkResources.Ids.channelName when the exception is built, and the later views are never
     * looked up.
     */
    public static UserProfileInfoDialogBinding bind(View view) {
        String resourceName;
        // id holds the last looked-up view id so the error names the missing view
        int id = SdkResources.Ids.body;
        androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) view.findViewById(id);
        if (nestedScrollView != null) {
            id = SdkResources.Ids.channelAvatarContainer;
            // The avatar container is only checked for presence and is not kept, so the binding
            // has no field for it.
            if ((FrameLayout) view.findViewById(id) != null) {
                id = SdkResources.Ids.channelDescription;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = SdkResources.Ids.channelName;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = SdkResources.Ids.dialog_container;
                        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) view.findViewById(id);
                        if (coordinatorLayout != null) {
                            id = SdkResources.Ids.socialContainer;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                            if (linearLayout != null) {
                                id = SdkResources.Ids.userChannelGifAvatar;
                                GifView gifView = (GifView) view.findViewById(id);
                                if (gifView != null) {
                                    id = SdkResources.Ids.userName;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = SdkResources.Ids.verifiedBadge;
                                        ImageView imageView = (ImageView) view.findViewById(id);
                                        if (imageView != null) {
                                            id = SdkResources.Ids.websiteUrl;
                                            TextView textView4 = (TextView) view.findViewById(id);
                                            if (textView4 != null) {
                                                // The root view is cast to FrameLayout, so binding a
                                                // layout whose root is any other type throws
                                                // ClassCastException at this point.
                                                return new UserProfileInfoDialogBinding((FrameLayout) view, nestedScrollView, textView, textView2, coordinatorLayout, linearLayout, gifView, textView3, imageView, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message names the id of the first required view that was not found.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
