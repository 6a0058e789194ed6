/*
 * Binds the views of one profile item layout: inflate builds the view tree and, when asked, adds
 * it to the parent, then hands it to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one missing, throwing an exception that names that ID's resource.
 * Only six of the found children are kept as public fields; the other five IDs are checked for
 * presence only. The root view itself is held as a FrameLayout and returned by getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GphUserProfileItemBinding implements ViewBinding {
    public final GifView bannerImage;
    public final TextView channelName;
    public final ImageButton infoButton;
    private final FrameLayout rootLayout;
    public final GifView userChannelGifAvatar;
    public final TextView userName;
    public final ImageView verifiedBadge;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private: instances come only from bind, which passes only views it has already found, so no
     * field is null.
     */
    private GphUserProfileItemBinding(FrameLayout frameLayout, GifView gifView, TextView textView, ImageButton imageButton, GifView gifView2, TextView textView2, ImageView imageView) {
        this.rootLayout = frameLayout;
        this.bannerImage = gifView;
        this.channelName = textView;
        this.infoButton = imageButton;
        this.userChannelGifAvatar = gifView2;
        this.userName = textView2;
        this.verifiedBadge = imageView;
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    public static GphUserProfileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout parameters without adding the
        // view; it is added below only on request, so attachToParent true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(addDependents.InstrumentAction.gph_user_profile_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GphUserProfileItemBinding bind(View view) {
        // i always holds the ID being checked, so after any failed lookup it names the missing
        // view for the exception below.
        int i = addDependents.Instrument.avatarTopGuideline;
        if (((Guideline) view.findViewById(i)) != null) {
            i = addDependents.Instrument.bannerImage;
            GifView gifView = (GifView) view.findViewById(i);
            if (gifView != null) {
                i = addDependents.Instrument.channelAvatarContainer;
                if (((FrameLayout) view.findViewById(i)) != null) {
                    i = addDependents.Instrument.channelName;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = addDependents.Instrument.darkOverlay;
                        // darkOverlay may be any View type, so it is compared without a cast.
                        if (view.findViewById(i) != null) {
                            i = addDependents.Instrument.headerBackground;
                            if (((FrameLayout) view.findViewById(i)) != null) {
                                i = addDependents.Instrument.headerLayout;
                                if (((ConstraintLayout) view.findViewById(i)) != null) {
                                    i = addDependents.Instrument.infoButton;
                                    ImageButton imageButton = (ImageButton) view.findViewById(i);
                                    if (imageButton != null) {
                                        i = addDependents.Instrument.userChannelGifAvatar;
                                        GifView gifView2 = (GifView) view.findViewById(i);
                                        if (gifView2 != null) {
                                            i = addDependents.Instrument.userName;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                i = addDependents.Instrument.verifiedBadge;
                                                ImageView imageView = (ImageView) view.findViewById(i);
                                                if (imageView != null) {
                                                    // The root is cast to FrameLayout, so a root of
                                                    // another type fails here with a ClassCastException
                                                    // rather than the missing-view error.
                                                    return new GphUserProfileItemBinding((FrameLayout) view, gifView, textView, imageButton, gifView2, textView2, imageView);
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
        }
        // Reached when any lookup returns null; for example, if infoButton is absent, i still
        // holds its ID and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
