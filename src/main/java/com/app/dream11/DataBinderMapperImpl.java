/*
 * Builds data-binding objects for inflated layouts and converts between layout ids, layout tag
 * strings and binding variable ids. A layout id is first turned into a small index through
 * idToIndex. getDataBinder then picks one of three switch helpers by that index, and the helper
 * checks the root view's tag string before it constructs the matching binding class. LayoutIds
 * answers the reverse question, from tag string to layout id, and BrIds turns variable ids into
 * their names. All three tables are filled once in static initializers and only read afterwards,
 * and collectDependencies returns five further mapper instances from other packages.
 */
package com.app.dream11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.LayoutChatAdminMessageBinding;
import o.AdminMessageBindingImpl;
import o.RequiresOptIn;
import databinding.AdapterChatAdminMessagePositiveBinding;
import o.RequiresOptIn$Level;
import o.RequiresPermission$Read;
import o.RequiresPermission;
import o.ChatWindowBinding;
import databinding.AdapterChatListEmptyStateBinding;
import databinding.AdapterChatListSuggestedPeopleBinding;
import databinding.AdapterChatListSuggestedPeopleWithReasonBinding;
import databinding.AdapterChatListSuggestedPeopleWithoutReasonBinding;
import o.LayoutChatMessageBinding;
import databinding.AdapterChatMessageOtherStickerMediaMessageBinding;
import databinding.AdapterChatMessageOtherWithImageBinding;
import app.ChatMessageBindingImpl;
import binding.ChatMessageItemBinding;
import databinding.AdapterChatMessageSelfBinding;
import core.ChatGifMessageBindingImpl;
import databinding.AdapterChatMessageSelfStickerMediaMessageBinding;
import databinding.AdapterChatMessageSelfWithImageBinding;
import app.ChatMessageBinding;
import databinding.AdapterChatOtherDynamicTeamCardBinding;
import o.ItemChatReactionUserBinding;
import databinding.AdapterChatSelfDynamicTeamCardBinding;
import databinding.AdapterChatUnsupportedMessageBinding;
import o.CircularTextBinding;
import databinding.AdapterGroupPlayingWithChatCategoryBinding;
import databinding.AdapterGroupPreviewMemberListBinding;
import databinding.AdapterItemOptionMenuBottomSheetBinding;
import databinding.AdapterItemOptionMenuBottomSheetV2Binding;
import databinding.AdapterItemOptionMenuBottomSheetWithnewBinding;
import databinding.AdapterPendingRequestCarousalBinding;
import databinding.AdapterPendingRequestCarousalItemBinding;
import databinding.AdapterRecommendedProfileWithReasonBinding;
import databinding.AdapterShellLayoutContactSelectionBinding;
import databinding.AdapterShellLayoutContactSyncBinding;
import databinding.AdapterShimmerSavedCardsBinding;
import databinding.BottomSheetChatListEmptyStateBinding;
import databinding.BottomSheetExitBlockUserBinding;
import databinding.BottomsheetBlockUserBinding;
import o.GifBottomSheetBindingImpl;
import common.LoginOtpBindingImpl;
import databinding.BottomsheetTitleImageCtaBinding;
import common.ActionDialogBindingImpl;
import o.PlayerControlsBinding;
import databinding.ComponentChatListRecommendedFriendsBinding;
import common.PreviewPlayerBindingImpl;
import databinding.ComponentChatRequestCarousalBinding;
import databinding.ComponentFollowButtonBinding;
import databinding.ComponentPendingRequestBarBinding;
import databinding.ComponentPendingRequestIconBinding;
import databinding.ComponentRecommendedProfileBinding;
import databinding.DateHeaderComponentBinding;
import databinding.DialogAlertBottomSheetBinding;
import o.FragmentChatListBinding;
import databinding.FragmentChatReactionUserListingBinding;
import databinding.FragmentFullScreenImageBinding;
import o.ZoomBinding;
import o.PairTextBinding;
import databinding.LayoutChatContestInviteEmptyStateBinding;
import databinding.LayoutChatContestInviteListErrorStateBinding;
import o.ExitOrContinueGroupBindingImpl;
import o.ChatWindowInputBarBindingImpl;
import o.GroupActionBinding;
import o.ChatListH2HBandBinding;
import common.LogLoadingBindingImpl;
import o.ChatReactionsBindingImpl;
import bindings.LayoutChatNoInputBarBinding;
import databinding.LayoutChatReactionPopupBinding;
import bindings.LayoutChatToolbarHeaderBinding;
import o.LayoutChatUrlPreviewForInputBinding;
import bindings.LayoutChatWindowBinding;
import o.LayoutChatWindowErrorStateBinding;
import o.ContestCardShellLoaderBinding;
import common.GifPlayerBindingImpl;
import o.GroupJoinViewBinding;
import o.GroupLeaderboardBindingImpl;
import o.RankRootBinding;
import o.RankSummaryBinding;
import databinding.LayoutPaginationBindingViewBinding;
import common.ReactionViewAllBottomSheetBindingImpl;
import common.ReplyMessageBindingImpl;
import common.ChatEntryPointButtonBindingImpl;
import o.LayoutReplyToInputParentMessageBinding;
import databinding.LayoutShimmerAmountSelectionBinding;
import databinding.LayoutShimmerPaymentContestTimerBinding;
import common.SocialConnectBindingImpl;
import databinding.LayoutStatusBinding;
import binding.UrlPreviewBinding;
import app.LayoutUrlPreviewChatMessageSelfBinding;
import databinding.LayoutWatchLiveErrorViewBinding;
import databinding.LoginselectionDeviceidFragmentLayoutBinding;
import o.OfferBannerBindingImpl;
import o.BannerPagerBindingImpl;
import databinding.ToolbarFullScreenImageBinding;
import app.ToolbarGroupChatBinding;

/**
 * The three tables must stay in step. Every index stored in idToIndex needs a case in the helper
 * whose block of fifty holds it, and the tag string that case tests must be the same key that
 * LayoutIds maps back to a layout id. Adding a layout therefore takes three edits: an idToIndex
 * entry, a case in the right helper, and a LayoutIds entry. If the case is left out, the helper's
 * default branch makes getDataBinder return null for that layout, with no exception to point at
 * the gap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These name the indices 1 to 51 in the same order as the values stored in the first fifty-one
     * idToIndex entries. From index 15 onward, bindingForGroup1 uses them as case labels, and case
     * 51 in bindingForGroup2 does too. Indices above 51 have no constant and appear as bare
     * numbers. Renumbering a layout therefore means changing the constant or the literal and the
     * idToIndex value together, or the switch will look for the layout under the wrong index.
     */
    private static final int LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP = 1;
    private static final int LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST = 2;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE = 3;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL = 4;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE = 5;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE = 6;
    private static final int LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM = 7;
    private static final int LAYOUT_ADAPTERCHATDATEHEADER = 8;
    private static final int LAYOUT_ADAPTERCHATEMPTYSTATE = 9;
    private static final int LAYOUT_ADAPTERCHATLISTBANNER = 10;
    private static final int LAYOUT_ADAPTERCHATLISTEMPTYSTATE = 11;
    private static final int LAYOUT_ADAPTERCHATLISTITEM = 12;
    private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE = 13;
    private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON = 14;
    private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON = 15;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW = 21;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW = 27;
    private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;
    private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;
    private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;
    private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;
    private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;
    private static final int LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE = 33;
    private static final int LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT = 34;
    private static final int LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY = 35;
    private static final int LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST = 36;
    private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET = 37;
    private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2 = 38;
    private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW = 39;
    private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL = 40;
    private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM = 41;
    private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILE = 42;
    private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON = 43;
    private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION = 44;
    private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC = 45;
    private static final int LAYOUT_ADAPTERSHIMMERSAVEDCARDS = 46;
    private static final int LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE = 47;
    private static final int LAYOUT_BOTTOMSHEETEXITBLOCKUSER = 48;
    private static final int LAYOUT_BOTTOMSHEETBLOCKUSER = 49;
    /**
     * This constant is 50, the last index that (50 - 1) / 50 = 0 sends to bindingForGroup1.
     * LAYOUT_BOTTOMSHEETMOBILEVERIFY below is 51, and (51 - 1) / 50 = 1 sends it to
     * bindingForGroup2. Which helper handles a layout follows only from its index, so a case must
     * live in the helper that matches its number.
     */
    private static final int LAYOUT_BOTTOMSHEETCHATGIF = 50;
    private static final int LAYOUT_BOTTOMSHEETMOBILEVERIFY = 51;

    /**
     * Maps a layout id to a 1-based index. SparseIntArray.get returns 0 for a key that was never
     * put, so index 0 is never stored, and getDataBinder reads any value of 0 or below as an id
     * this mapper does not handle. The constructor argument is only a starting capacity; the array
     * grows as the static block adds its 120 entries.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray(114);

    static {
        // Entries through index 114 use raw integer ids as keys, and the last six use R.layout
        // constants; to the lookup both are just int keys. As a trace, getDataBinder called with
        // layoutId 2131558452 reads index 2 here. Then (2 - 1) / 50 = 0 selects bindingForGroup1,
        // whose case 2 accepts only the tag "layout/adapter_chat_admin_automatic_contest_0".
        idToIndex.put(2131558451, 1);
        idToIndex.put(2131558452, 2);
        idToIndex.put(2131558453, 3);
        idToIndex.put(2131558454, 4);
        idToIndex.put(2131558455, 5);
        idToIndex.put(2131558456, 6);
        idToIndex.put(2131558457, 7);
        idToIndex.put(2131558458, 8);
        idToIndex.put(2131558459, 9);
        idToIndex.put(2131558460, 10);
        idToIndex.put(2131558461, 11);
        idToIndex.put(2131558462, 12);
        idToIndex.put(2131558463, 13);
        idToIndex.put(2131558464, 14);
        idToIndex.put(2131558465, 15);
        idToIndex.put(2131558466, 16);
        idToIndex.put(2131558467, 17);
        idToIndex.put(2131558468, 18);
        idToIndex.put(2131558469, 19);
        idToIndex.put(2131558470, 20);
        idToIndex.put(2131558471, 21);
        idToIndex.put(2131558472, 22);
        idToIndex.put(2131558473, 23);
        idToIndex.put(2131558474, 24);
        idToIndex.put(2131558475, 25);
        idToIndex.put(2131558476, 26);
        idToIndex.put(2131558477, 27);
        idToIndex.put(2131558478, 28);
        idToIndex.put(2131558479, 29);
        idToIndex.put(2131558480, 30);
        idToIndex.put(2131558481, 31);
        idToIndex.put(2131558482, 32);
        idToIndex.put(2131558483, 33);
        idToIndex.put(2131558484, 34);
        idToIndex.put(2131558485, 35);
        idToIndex.put(2131558486, 36);
        idToIndex.put(2131558487, 37);
        idToIndex.put(2131558488, 38);
        idToIndex.put(2131558489, 39);
        idToIndex.put(2131558490, 40);
        idToIndex.put(2131558491, 41);
        idToIndex.put(2131558492, 42);
        idToIndex.put(2131558493, 43);
        idToIndex.put(2131558494, 44);
        idToIndex.put(2131558495, 45);
        // Keys do not have to be consecutive. This key skips one value after the previous entry,
        // yet its index continues at 46 without a gap, because the helpers switch on the index and
        // never on the key.
        idToIndex.put(2131558497, 46);
        // The indices stay dense even where the keys jump further. Each index must be unique. If
        // two keys shared an index, both would reach the same case, and the layout whose tag
        // differs from the one that case expects would fail there with IllegalArgumentException.
        idToIndex.put(2131558534, 47);
        idToIndex.put(2131558535, 48);
        idToIndex.put(2131558536, 49);
        idToIndex.put(2131558537, 50);
        // Index 51 is the first entry that (51 - 1) / 50 = 1 routes to bindingForGroup2, so this
        // block of entries, up to index 100, belongs to the second helper.
        idToIndex.put(2131558538, 51);
        idToIndex.put(2131558539, 52);
        idToIndex.put(2131558540, 53);
        idToIndex.put(2131558541, 54);
        idToIndex.put(2131558551, 55);
        idToIndex.put(2131558552, 56);
        idToIndex.put(2131558553, 57);
        idToIndex.put(2131558555, 58);
        idToIndex.put(2131558556, 59);
        idToIndex.put(2131558557, 60);
        idToIndex.put(2131558558, 61);
        idToIndex.put(2131558571, 62);
        idToIndex.put(2131558589, 63);
        idToIndex.put(2131558620, 64);
        idToIndex.put(2131558621, 65);
        idToIndex.put(2131558627, 66);
        idToIndex.put(2131558628, 67);
        idToIndex.put(2131558629, 68);
        idToIndex.put(2131558632, 69);
        idToIndex.put(2131558634, 70);
        idToIndex.put(2131558791, 71);
        idToIndex.put(2131558794, 72);
        idToIndex.put(2131558795, 73);
        idToIndex.put(2131558796, 74);
        idToIndex.put(2131558797, 75);
        idToIndex.put(2131558798, 76);
        idToIndex.put(2131558800, 77);
        idToIndex.put(2131558801, 78);
        idToIndex.put(2131558802, 79);
        idToIndex.put(2131558803, 80);
        idToIndex.put(2131558804, 81);
        idToIndex.put(2131558805, 82);
        idToIndex.put(2131558806, 83);
        idToIndex.put(2131558807, 84);
        idToIndex.put(2131558808, 85);
        idToIndex.put(2131558809, 86);
        idToIndex.put(2131558810, 87);
        idToIndex.put(2131558811, 88);
        idToIndex.put(2131558817, 89);
        idToIndex.put(2131558822, 90);
        idToIndex.put(2131558823, 91);
        idToIndex.put(2131558824, 92);
        idToIndex.put(2131558825, 93);
        idToIndex.put(2131558826, 94);
        idToIndex.put(2131558827, 95);
        idToIndex.put(2131558828, 96);
        idToIndex.put(2131558835, 97);
        idToIndex.put(2131558837, 98);
        idToIndex.put(2131558838, 99);
        idToIndex.put(2131558839, 100);
        idToIndex.put(2131558840, 101);
        // Index 101 is here, the first that (101 - 1) / 50 = 2 sends to bindingForGroup3. From
        // this point the indices run on into the third helper's range.
        idToIndex.put(2131558842, 102);
        idToIndex.put(2131558844, 103);
        idToIndex.put(2131558845, 104);
        idToIndex.put(2131558846, 105);
        idToIndex.put(2131558852, 106);
        idToIndex.put(2131558853, 107);
        idToIndex.put(2131558854, 108);
        idToIndex.put(2131558855, 109);
        idToIndex.put(2131558929, 110);
        idToIndex.put(2131558931, 111);
        idToIndex.put(2131559014, 112);
        idToIndex.put(2131559015, 113);
        // Index 114 is the last entry keyed by a raw integer. Its case in bindingForGroup3 expects
        // the tag "layout/view_popup_menu_bottom_sheet_0".
        idToIndex.put(2131559030, 114);
        // These six entries use R.layout constants as keys and take indices 115 to 120, which (115
        // - 1) / 50 = 2 and (120 - 1) / 50 = 2 both place in bindingForGroup3. SparseIntArray.put
        // replaces the value of a key that is already present. So if one of these constants
        // equalled a key put earlier, that earlier layout would be routed to the new index and
        // would then fail the new case's tag check.
        idToIndex.put(R.layout.group_join_bottom_sheet, 115);
        idToIndex.put(R.layout.item_popup_menu_bottom_sheet, 116);
        idToIndex.put(R.layout.social_dream_squad_carousal, 117);
        idToIndex.put(R.layout.custom_pending_request, 118);
        idToIndex.put(R.layout.item_option_popup, 119);
        idToIndex.put(R.layout.item_option_popup_with_label, 120);
    }

    /**
     * Returns the binding for a single inflated root view, with four possible outcomes. An id not
     * in idToIndex returns null before the view is touched. A known id whose root view has no tag
     * throws RuntimeException. Otherwise the index selects a helper, which either constructs a new
     * binding, throws IllegalArgumentException when the tag is not the expected string, or returns
     * null when it has no case for that index.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // The lookup yields 0 for any id not put in the static block, so the caller gets null for
        // layouts this mapper does not handle instead of an exception.
        int index = idToIndex.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // The tag is read once and passed down, so the helper compares exactly this object against
        // its expected "layout/<name>_0" string.
        Object tag = view.getTag();
        // A recognised id whose view has a null tag throws here rather than returning null, which
        // keeps "unknown layout" (null) apart from "known layout, untagged view" (exception) for
        // the caller.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each helper switch handles one block of 50 consecutive indices
        int group = (index - 1) / 50;
        // Group 0 is tested first, and each branch returns directly, so at most one helper runs
        // per call and no case is tried in two helpers.
        if (group == 0) {
            return bindingForGroup1(dataBindingComponent, view, index, tag);
        }
        if (group == 1) {
            return bindingForGroup2(dataBindingComponent, view, index, tag);
        }
        // Any index of 151 or more gives a group of 3 or above and returns null. The highest index
        // the static block stores is 120, so this branch is only reached once an entry above 150
        // is added without a fourth helper.
        if (group != 2) {
            return null;
        }
        return bindingForGroup3(dataBindingComponent, view, index, tag);
    }

    /**
     * Handles indices 1 to 50. Every case has the same shape: "literal".equals(tag) gives false,
     * not an exception, when tag is some other type, so a non-String tag ends in the same
     * IllegalArgumentException as a wrong name. The exception message includes the received tag,
     * which shows the caller which layout the view actually came from.
     */
    private static ViewDataBinding bindingForGroup1(DataBindingComponent dataBindingComponent, View view, int index, Object tag) {
        switch (index) {
            // Cases up to 14 use bare numbers and later cases use the LAYOUT_ constants. Both are
            // compile-time ints that must equal the idToIndex values, so the switch treats the two
            // forms alike.
            case 2:
                if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
                    return new LayoutChatAdminMessageBinding(dataBindingComponent, view);
                }
                // This throw is reached when the id was recognised as index 2 but the root view
                // carries some other tag, for example a view inflated from another layout but
                // passed with this id. No binding object is created in that case.
                throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
            case 3:
                if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
                    return new RequiresOptIn$Level(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
            case 4:
                if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
                    return new RequiresOptIn(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
            case 5:
                if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
                    return new AdapterChatAdminMessagePositiveBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
            case 6:
                if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
                    return new AdminMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
            // Cases 7 and 8 build RequiresPermission$Read and RequiresPermission, both imported
            // from package o. Only the tag check decides which of the two classes is constructed
            // for a view.
            case 7:
                if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
                    return new RequiresPermission$Read(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
            case 8:
                if ("layout/adapter_chat_date_header_0".equals(tag)) {
                    return new RequiresPermission(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
            // Case 9 builds the ChatWindowBinding imported from package o. Case 69 in
            // bindingForGroup2 builds a different class of the same simple name from package
            // bindings, written with its package prefix.
            case 9:
                if ("layout/adapter_chat_empty_state_0".equals(tag)) {
                    return new ChatWindowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag);
            case 10:
                if ("layout/adapter_chat_list_banner_0".equals(tag)) {
                    // This case and several later ones write the class with its package prefix
                    // instead of importing it. That keeps apart classes that share a simple name
                    // with an imported one, for instance the imported ChatMessageBindingImpl of
                    // cases 20 and 26 and the o.ChatMessageBindingImpl of case 28.
                    return new o.ChatListBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
            case 11:
                if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
                    return new AdapterChatListEmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag);
            case 12:
                if ("layout/adapter_chat_list_item_0".equals(tag)) {
                    return new app.ChatListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
            case 13:
                if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
                    return new AdapterChatListSuggestedPeopleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
            case 14:
                if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
                    return new AdapterChatListSuggestedPeopleWithReasonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON:
                if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
                    return new AdapterChatListSuggestedPeopleWithoutReasonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGEOTHER:
                if ("layout/adapter_chat_message_other_0".equals(tag)) {
                    return new LayoutChatMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
            // Case 17 constructs o.VisibleForTesting with the same two arguments as every other
            // binding here. Only the tag string distinguishes it from the sticker and image
            // variants that follow.
            case LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE:
                if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
                    return new o.VisibleForTesting(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE:
                if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
                    return new AdapterChatMessageOtherStickerMediaMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE:
                if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
                    return new AdapterChatMessageOtherWithImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
            // Cases 20 and 26 both construct the imported ChatMessageBindingImpl, so one binding
            // type serves the reply-message layout for other users' and for own messages. The type
            // of the returned object alone does not tell the two layouts apart; only the tag
            // string checked before construction does.
            case LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE:
                if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
                    return new ChatMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
            // Case 21 builds the ChatMessageItemBinding imported from package binding. Case 31
            // builds o.ChatMessageItemBinding, a different class with the same simple name, so the
            // prefix there must not be dropped.
            case LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW:
                if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
                    return new ChatMessageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGESELF:
                if ("layout/adapter_chat_message_self_0".equals(tag)) {
                    return new AdapterChatMessageSelfBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE:
                if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
                    return new ChatGifMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE:
                if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
                    return new AdapterChatMessageSelfStickerMediaMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE:
                if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
                    return new AdapterChatMessageSelfWithImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE:
                if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
                    return new ChatMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
            // The self URL-preview layout uses the ChatMessageBinding imported from package app.
            // Its counterpart for other users, case 21, uses a different class, so the self and
            // other variants do not share a binding type here, unlike the reply-message pair.
            case LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW:
                if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
                    return new ChatMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag);
            // The package prefix selects o.ChatMessageBindingImpl and not the
            // app.ChatMessageBindingImpl imported at the top. Removing the prefix would compile
            // against the imported class and construct the reply-message binding for a
            // contest-card view.
            case LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD:
                if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
                    return new o.ChatMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD:
                if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
                    return new AdapterChatOtherDynamicTeamCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATREACTIONUSERITEM:
                if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
                    return new ItemChatReactionUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD:
                if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
                    return new o.ChatMessageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD:
                if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
                    return new AdapterChatSelfDynamicTeamCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
            case LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE:
                if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
                    return new AdapterChatUnsupportedMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
            case LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT:
                if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
                    return new CircularTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag);
            case LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY:
                if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
                    return new AdapterGroupPlayingWithChatCategoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag);
            case LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST:
                if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
                    return new AdapterGroupPreviewMemberListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
            case LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET:
                if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
                    return new AdapterItemOptionMenuBottomSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
            case LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2:
                if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
                    return new AdapterItemOptionMenuBottomSheetV2Binding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag);
            case LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW:
                if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
                    return new AdapterItemOptionMenuBottomSheetWithnewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag);
            case LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL:
                if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
                    return new AdapterPendingRequestCarousalBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
            case LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM:
                if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
                    return new AdapterPendingRequestCarousalItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
            case LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON:
                if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
                    return new AdapterRecommendedProfileWithReasonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag);
            case LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION:
                if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
                    return new AdapterShellLayoutContactSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag);
            case LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC:
                if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
                    return new AdapterShellLayoutContactSyncBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag);
            case LAYOUT_ADAPTERSHIMMERSAVEDCARDS:
                if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
                    return new AdapterShimmerSavedCardsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE:
                if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
                    return new BottomSheetChatListEmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETEXITBLOCKUSER:
                if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
                    return new BottomSheetExitBlockUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETBLOCKUSER:
                if ("layout/bottomsheet_block_user_0".equals(tag)) {
                    return new BottomsheetBlockUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
            // Index 50 is the last case this helper handles. The next index, 51, is dispatched to
            // bindingForGroup2, so a case placed in the wrong helper is never reached: its index
            // always routes elsewhere.
            case LAYOUT_BOTTOMSHEETCHATGIF:
                if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
                    return new GifBottomSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
            // An index from 1 to 50 with no case above returns null, the same result getDataBinder
            // gives for an id it does not know.
            default:
                return null;
        }
    }

    /**
     * Handles indices 51 to 100, comparing the tag and then constructing the binding, exactly as
     * bindingForGroup1 does. Only case 51 uses a LAYOUT_ constant; cases 52 to 100 are bare
     * numbers that must be kept equal to the idToIndex values by hand.
     */
    private static ViewDataBinding bindingForGroup2(DataBindingComponent dataBindingComponent, View view, int index, Object tag) {
        switch (index) {
            case LAYOUT_BOTTOMSHEETMOBILEVERIFY:
                if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
                    return new LoginOtpBindingImpl(dataBindingComponent, view);
                }
                // For instance, a view tagged "layout/bottomsheet_title_image_cta_0" but passed
                // with the id stored under index 51 ends here. The message names the received tag,
                // which points to index 52's layout as the real source.
                throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
            case 52:
                if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
                    return new BottomsheetTitleImageCtaBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag);
            // The tag string for index 53 has no matching name among the imports.
            // ActionDialogBindingImpl is built for it, so the tag, not the class name, is what
            // connects this case to LayoutIds.
            case 53:
                if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
                    return new ActionDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
            case 54:
                if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
                    return new PlayerControlsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
            case 55:
                if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
                    return new ComponentChatListRecommendedFriendsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag);
            case 56:
                if ("layout/component_chat_player_preview_0".equals(tag)) {
                    return new PreviewPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag);
            case 57:
                if ("layout/component_chat_request_carousal_0".equals(tag)) {
                    return new ComponentChatRequestCarousalBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
            case 58:
                if ("layout/component_follow_button_0".equals(tag)) {
                    return new ComponentFollowButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
            case 59:
                if ("layout/component_pending_request_bar_0".equals(tag)) {
                    return new ComponentPendingRequestBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag);
            case 60:
                if ("layout/component_pending_request_icon_0".equals(tag)) {
                    return new ComponentPendingRequestIconBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag);
            case 61:
                if ("layout/component_recommended_profile_0".equals(tag)) {
                    return new ComponentRecommendedProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag);
            case 62:
                if ("layout/date_header_component_0".equals(tag)) {
                    return new DateHeaderComponentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag);
            case 63:
                if ("layout/dialog_alert_bottom_sheet_0".equals(tag)) {
                    return new DialogAlertBottomSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_alert_bottom_sheet is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_chat_list_0".equals(tag)) {
                    return new FragmentChatListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
                    return new FragmentChatReactionUserListingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
            // Case 66 writes o.EditChatImageBindingImpl with its prefix instead of an import. It
            // is built only for the tag "layout/fragment_edit_chat_image_0".
            case 66:
                if ("layout/fragment_edit_chat_image_0".equals(tag)) {
                    return new o.EditChatImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_full_screen_image_0".equals(tag)) {
                    return new FragmentFullScreenImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
            // Case 68 constructs app.GroupChatBinding by its full name. The neighbouring
            // one-to-one chat case builds a class from a different package, so the group and
            // one-to-one windows get unrelated binding types.
            case 68:
                if ("layout/fragment_group_chat_window_0".equals(tag)) {
                    return new app.GroupChatBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
            // The bindings.ChatWindowBinding built here is a different class from the
            // o.ChatWindowBinding imported for case 9. The package prefix is what selects this
            // one.
            case 69:
                if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
                    return new bindings.ChatWindowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                    return new ZoomBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
            case 71:
                if ("layout/item_row_player_info_top_0".equals(tag)) {
                    return new PairTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag);
            case 72:
                if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
                    return new LayoutChatContestInviteEmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag);
            case 73:
                if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
                    return new LayoutChatContestInviteListErrorStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag);
            // Cases 74 and 75 construct o.DynamicChatContestCardBinding and
            // o.ActionBarDrawerToggle$DelegateProvider by full name. As everywhere in these
            // helpers, the tag check is what keeps the wrong class from being built for a view.
            case 74:
                if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
                    return new o.DynamicChatContestCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
            case 75:
                if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
                    return new o.ActionBarDrawerToggle$DelegateProvider(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
            case 76:
                if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
                    return new ExitOrContinueGroupBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
            case 77:
                if ("layout/layout_chat_input_bar_0".equals(tag)) {
                    return new ChatWindowInputBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
            case 78:
                if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
                    return new GroupActionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag);
            case 79:
                if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
                    return new app.LayoutChatListItemGlBandBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
            case 80:
                if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
                    return new ChatListH2HBandBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
            case 81:
                if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
                    return new LogLoadingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
            case 82:
                if ("layout/layout_chat_message_reactions_0".equals(tag)) {
                    return new ChatReactionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
            case 83:
                if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
                    return new LayoutChatNoInputBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
            case 84:
                if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
                    return new LayoutChatReactionPopupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
            case 85:
                if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
                    return new LayoutChatToolbarHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
            case 86:
                if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
                    return new LayoutChatUrlPreviewForInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
            case 87:
                if ("layout/layout_chat_window_0".equals(tag)) {
                    return new LayoutChatWindowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
            case 88:
                if ("layout/layout_chat_window_error_state_0".equals(tag)) {
                    return new LayoutChatWindowErrorStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
            case 89:
                if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
                    return new ContestCardShellLoaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
            case 90:
                if ("layout/layout_gif_player_0".equals(tag)) {
                    return new GifPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
            case 91:
                if ("layout/layout_group_join_0".equals(tag)) {
                    return new GroupJoinViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
            case 92:
                if ("layout/layout_group_leaderboard_0".equals(tag)) {
                    return new GroupLeaderboardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
            case 93:
                if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
                    return new RankRootBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
            // Cases 94 and 95 both construct common.ChatHostLeaderboardEntryPointBindingImpl. The
            // row layout and the single-row layout therefore share one binding type and differ
            // only in the tag checked before construction.
            case 94:
                if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
                    return new common.ChatHostLeaderboardEntryPointBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
            case 95:
                if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
                    return new common.ChatHostLeaderboardEntryPointBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
            case 96:
                if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
                    return new RankSummaryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
            case 97:
                if ("layout/layout_pagination_binding_view_0".equals(tag)) {
                    return new LayoutPaginationBindingViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
            case 98:
                if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
                    return new ReactionViewAllBottomSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
            case 99:
                if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
                    return new ReplyMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
            case 100:
                if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
                    return new ChatEntryPointButtonBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
            // An index from 51 to 100 with no case above returns null here.
            default:
                return null;
        }
    }

    /**
     * Handles indices 101 to 120, including the six layouts keyed by R.layout constants. Three
     * cases construct o.PopupItemBinding: case 116 with two arguments, and cases 119 and 120 with
     * a third int argument, which is 49 in one and 50 in the other. Only the tag string decides
     * which of those three constructor calls runs.
     */
    private static ViewDataBinding bindingForGroup3(DataBindingComponent dataBindingComponent, View view, int index, Object tag) {
        switch (index) {
            case 101:
                if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
                    return new LayoutReplyToInputParentMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag);
            case 102:
                if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
                    return new LayoutShimmerAmountSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag);
            case 103:
                if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
                    return new LayoutShimmerPaymentContestTimerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag);
            case 104:
                if ("layout/layout_single_choice_chip_0".equals(tag)) {
                    return new SocialConnectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
            case 105:
                if ("layout/layout_status_0".equals(tag)) {
                    return new LayoutStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
            case 106:
                if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
                    return new UrlPreviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
            case 107:
                if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
                    return new LayoutUrlPreviewChatMessageSelfBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
            case 108:
                if ("layout/layout_watch_live_error_view_0".equals(tag)) {
                    return new LayoutWatchLiveErrorViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag);
            case 109:
                if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
                    return new LoginselectionDeviceidFragmentLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag);
            // Cases 110 and 111 construct OfferBannerBindingImpl and BannerPagerBindingImpl, both
            // imported from package o. They are the last two bindings before the two toolbar
            // cases.
            case 110:
                if ("layout/offer_card_0".equals(tag)) {
                    return new OfferBannerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
            case 111:
                if ("layout/pager_animation_layout_0".equals(tag)) {
                    return new BannerPagerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
            case 112:
                if ("layout/toolbar_full_screen_image_0".equals(tag)) {
                    return new ToolbarFullScreenImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
            case 113:
                if ("layout/toolbar_group_chat_0".equals(tag)) {
                    return new ToolbarGroupChatBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
            // Case 114 is the last index reached through a raw-integer key in idToIndex. Cases 115
            // to 120 below are reached through the entries keyed by R.layout constants.
            case 114:
                if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
                    return new o.PopupMenuBottomSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
            case 115:
                if ("layout/group_join_bottom_sheet_0".equals(tag)) {
                    return new o.GroupJoinBottomSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for group_join_bottom_sheet is invalid. Received: " + tag);
            // Case 116 uses the two-argument o.PopupItemBinding constructor. Cases 119 and 120
            // call the same class with an extra argument, so changing that class's constructors
            // affects all three cases.
            case 116:
                if ("layout/item_popup_menu_bottom_sheet_0".equals(tag)) {
                    return new o.PopupItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_menu_bottom_sheet is invalid. Received: " + tag);
            // Cases 117 and 118 name classes in package databinding by full name. Each is built
            // only when the tag matches its own "layout/<name>_0" string.
            case 117:
                if ("layout/social_dream_squad_carousal_0".equals(tag)) {
                    return new databinding.SocialDreamSquadCarousalBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for social_dream_squad_carousal is invalid. Received: " + tag);
            case 118:
                if ("layout/custom_pending_request_0".equals(tag)) {
                    return new databinding.CustomPendingRequestBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_pending_request is invalid. Received: " + tag);
            // Only the tag separates this case from case 120. Both build o.PopupItemBinding, and
            // the only difference in the call is the third argument, 49 here against 50 there.
            case 119:
                if ("layout/item_option_popup_0".equals(tag)) {
                    return new o.PopupItemBinding(dataBindingComponent, view, 49);
                }
                throw new IllegalArgumentException("The tag for item_option_popup is invalid. Received: " + tag);
            case 120:
                if ("layout/item_option_popup_with_label_0".equals(tag)) {
                    return new o.PopupItemBinding(dataBindingComponent, view, 50);
                }
                throw new IllegalArgumentException("The tag for item_option_popup_with_label is invalid. Received: " + tag);
            // Indices 121 to 150 land here and return null.
            default:
                return null;
        }
    }

    /**
     * This overload handles an array of root views and never returns a binding. It returns null
     * for a null or empty array, for an id not in idToIndex, or when the first view has a tag. It
     * throws RuntimeException only when the id is known and the first view's tag is null. Elements
     * after views[0] are not looked at.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The four tests short-circuit from left to right, so views[0] is read only after the
        // array is known to be non-null and non-empty. An empty array therefore returns null
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0 || idToIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * This is the reverse of the helpers' tag checks. Given a tag such as
     * "layout/layout_status_0", it returns the value LayoutIds holds for that tag, here
     * R.layout.layout_status. A null tag or any tag absent from the map gives 0, so callers can
     * read 0 as "not a layout of this mapper".
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The null test comes first and skips the map lookup. The assignment inside the condition
        // lets one lookup serve both the test and the return value, and intValue runs only after
        // the Integer has been found non-null, so no unboxing of null can happen.
        if (tag == null || (layoutId = LayoutIds.ids.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * Looks the id up in BrIds.names. SparseArray.get returns null for a key that was never put,
     * so any id outside 0 to 93 returns null rather than throwing. For example, id 49 gives
     * "model" and id 0 gives "_all".
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIds.names.get(id);
    }

    /**
     * Builds a new list on every call, holding five mapper instances from other packages in a
     * fixed order. The starting capacity of 5 equals the number of add calls, so the list is never
     * resized. Callers get fresh objects each time, not shared ones.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
        list.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        list.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        list.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
        return list;
    }

    /**
     * Holds the names of variable ids 0 to 93, ninety-four entries, which matches the capacity
     * passed to SparseArray. convertBrIdToString is the only reader shown. Ids and names are
     * paired in each put, so inserting a name means shifting the later ids in step with whatever
     * uses them.
     */
    static class BrIds {
        /**
         * The field is final, but its contents can still be changed; the static block is the only
         * code here that writes to it. A SparseArray keyed by int avoids boxing the ids, and its
         * get returns null for ids that were never stored.
         */
        static final SparseArray<String> names = new SparseArray<>(94);

        static {
            // Id 0 is "_all", the name data binding reserves for a change notification that covers
            // every variable. The other entries start at 1.
            names.put(0, "_all");
            names.put(1, "adminMessage");
            names.put(2, "background");
            names.put(3, "bgTintColor");
            names.put(4, "blockUserVm");
            names.put(5, "chatListVM");
            names.put(6, "chatMessageVM");
            names.put(7, "chatToolbarVM");
            names.put(8, "chatWindowVM");
            names.put(9, "contactSyncBandVisibility");
            names.put(10, "coverImage");
            names.put(11, "data");
            names.put(12, "dateHeader");
            names.put(13, "deepLink");
            names.put(14, "dynamicContestCard");
            names.put(15, "emptyStateVM");
            names.put(16, "errorMessage");
            names.put(17, "exitOrContinueGroupVM");
            names.put(18, "alneRenComponentVisibility");
            names.put(19, "fileExits");
            names.put(20, "fileSendingEnabled");
            names.put(21, "gifBottomSheetVM");
            names.put(22, "gifPlayerView");
            names.put(23, "glRankVm");
            names.put(24, "groupChatVM");
            names.put(25, "groupJoin");
            names.put(26, "groupLeaderboardVm");
            names.put(27, "groupMemberCount");
            names.put(28, "groupName");
            names.put(29, "h2hBandVM");
            names.put(30, "handler");
            names.put(31, "imagePath");
            names.put(32, "imageUrl");
            names.put(33, "inputbarVM");
            names.put(34, "isLoading");
            names.put(35, "isOpponentWinning");
            names.put(36, "isSelf");
            names.put(37, "isSelfWinning");
            names.put(38, "isToBeShown");
            names.put(39, "item1");
            names.put(40, "item2");
            names.put(41, "itemVm");
            names.put(42, "lastMessageSenderName");
            names.put(43, "lastMessageText");
            names.put(44, "lastMessageTime");
            names.put(45, "linkDisplayName");
            names.put(46, "loading");
            names.put(47, "messageDrawable");
            names.put(48, "messageHighLightNeeded");
            names.put(49, "model");
            names.put(50, "model_new");
            names.put(51, "muted");
            names.put(52, "numberOfParticipants");
            names.put(53, "obj");
            names.put(54, "offer");
            names.put(55, "offerData");
            names.put(56, "onClick");
            names.put(57, "onCloseClickListener");
            names.put(58, "onReloadClick");
            names.put(59, "onRetryClickListener");
            names.put(60, "oneToOneChatVM");
            names.put(61, "opponentScoreFontColor");
            names.put(62, "pagerAnimationVM");
            names.put(63, "pdfViewerVM");
            names.put(64, "position");
            names.put(65, "progressVisibilty");
            names.put(66, "reactionData");
            names.put(67, "replyToMessageVM");
            names.put(68, "selected");
            names.put(69, "selfScoreFontColor");
            names.put(70, "shareImageUrl");
            names.put(71, "shimmerViewVisibility");
            names.put(72, "shimmerVisibility");
            names.put(73, "showProfilePic");
            names.put(74, "showTitle");
            names.put(75, "showTypingIndicator");
            names.put(76, "showUnreadCount");
            names.put(77, "showUserTeamName");
            names.put(78, "status");
            names.put(79, "statusTextColor");
            names.put(80, "subTitle");
            names.put(81, "teamShareVm");
            names.put(82, "text");
            names.put(83, "title");
            names.put(84, "typedMessage");
            names.put(85, "typedText");
            names.put(86, "typingIndicatorText");
            names.put(87, "unblockUserVm");
            names.put(88, "unreadCountString");
            names.put(89, "unsupportedMessage");
            names.put(90, "urlPreviewVM");
            names.put(91, "user");
            names.put(92, "vm");
            names.put(93, "widthOfView");
        }
    }

    /**
     * Maps a tag string to its layout id, the inverse of the tag checks in the three helpers;
     * getLayoutId is its only reader here. Every key has the form "layout/<name>_0", and each
     * value is the R.layout constant of the same name. The 120 entries exceed the starting
     * capacity of 114, which only affects how the HashMap grows, not any lookup result.
     */
    static class LayoutIds {
        /**
         * A HashMap keyed by String compares keys with equals. A tag built at runtime therefore
         * finds its entry as long as its characters match exactly, including the "layout/" prefix
         * and the "_0" suffix.
         */
        static final HashMap<String, Integer> ids = new HashMap<>(114);

        static {
            // The rows follow index order: row n of this block names the same layout as index n in
            // idToIndex and as case n in the helpers. Keeping that order makes a mismatched tag
            // easy to spot when layouts are added or moved.
            ids.put("layout/adapter_bottom_sheet_create_group_0", R.layout.adapter_bottom_sheet_create_group);
            ids.put("layout/adapter_chat_admin_automatic_contest_0", R.layout.adapter_chat_admin_automatic_contest);
            ids.put("layout/adapter_chat_admin_message_negative_0", R.layout.adapter_chat_admin_message_negative);
            ids.put("layout/adapter_chat_admin_message_neutral_0", R.layout.adapter_chat_admin_message_neutral);
            ids.put("layout/adapter_chat_admin_message_positive_0", R.layout.adapter_chat_admin_message_positive);
            ids.put("layout/adapter_chat_admin_message_template_0", R.layout.adapter_chat_admin_message_template);
            ids.put("layout/adapter_chat_bubble_reaction_item_0", R.layout.adapter_chat_bubble_reaction_item);
            ids.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
            ids.put("layout/adapter_chat_empty_state_0", R.layout.adapter_chat_empty_state);
            ids.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
            ids.put("layout/adapter_chat_list_empty_state_0", R.layout.adapter_chat_list_empty_state);
            ids.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
            ids.put("layout/adapter_chat_list_suggested_people_0", R.layout.adapter_chat_list_suggested_people);
            ids.put("layout/adapter_chat_list_suggested_people_with_reason_0", R.layout.adapter_chat_list_suggested_people_with_reason);
            ids.put("layout/adapter_chat_list_suggested_people_without_reason_0", R.layout.adapter_chat_list_suggested_people_without_reason);
            ids.put("layout/adapter_chat_message_other_0", R.layout.adapter_chat_message_other);
            ids.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.adapter_chat_message_other_gif_media_message);
            ids.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
            ids.put("layout/adapter_chat_message_other_with_image_0", R.layout.adapter_chat_message_other_with_image);
            ids.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.adapter_chat_message_other_with_reply_message);
            ids.put("layout/adapter_chat_message_other_with_url_preview_0", R.layout.adapter_chat_message_other_with_url_preview);
            ids.put("layout/adapter_chat_message_self_0", R.layout.adapter_chat_message_self);
            ids.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.adapter_chat_message_self_gif_media_message);
            ids.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
            ids.put("layout/adapter_chat_message_self_with_image_0", R.layout.adapter_chat_message_self_with_image);
            ids.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.adapter_chat_message_self_with_reply_message);
            ids.put("layout/adapter_chat_message_self_with_url_preview_0", R.layout.adapter_chat_message_self_with_url_preview);
            ids.put("layout/adapter_chat_other_dynamic_contest_card_0", R.layout.adapter_chat_other_dynamic_contest_card);
            ids.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.adapter_chat_other_dynamic_team_card);
            ids.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
            ids.put("layout/adapter_chat_self_dynamic_contest_card_0", R.layout.adapter_chat_self_dynamic_contest_card);
            ids.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.adapter_chat_self_dynamic_team_card);
            ids.put("layout/adapter_chat_unsupported_message_0", R.layout.adapter_chat_unsupported_message);
            ids.put("layout/adapter_group_member_extra_count_0", R.layout.adapter_group_member_extra_count);
            ids.put("layout/adapter_group_playing_with_chat_category_0", R.layout.adapter_group_playing_with_chat_category);
            ids.put("layout/adapter_group_preview_member_list_0", R.layout.adapter_group_preview_member_list);
            ids.put("layout/adapter_item_option_menu_bottom_sheet_0", R.layout.adapter_item_option_menu_bottom_sheet);
            ids.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", R.layout.adapter_item_option_menu_bottom_sheet_v2);
            ids.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", R.layout.adapter_item_option_menu_bottom_sheet_withnew);
            ids.put("layout/adapter_pending_request_carousal_0", R.layout.adapter_pending_request_carousal);
            ids.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
            ids.put("layout/adapter_recommended_profile_0", R.layout.adapter_recommended_profile);
            ids.put("layout/adapter_recommended_profile_with_reason_0", R.layout.adapter_recommended_profile_with_reason);
            ids.put("layout/adapter_shell_layout_contact_selection_0", R.layout.adapter_shell_layout_contact_selection);
            ids.put("layout/adapter_shell_layout_contact_sync_0", R.layout.adapter_shell_layout_contact_sync);
            ids.put("layout/adapter_shimmer_saved_cards_0", R.layout.adapter_shimmer_saved_cards);
            ids.put("layout/bottom_sheet_chat_list_empty_state_0", R.layout.bottom_sheet_chat_list_empty_state);
            ids.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
            ids.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
            ids.put("layout/bottomsheet_chat_gif_0", R.layout.bottomsheet_chat_gif);
            ids.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
            ids.put("layout/bottomsheet_title_image_cta_0", R.layout.bottomsheet_title_image_cta);
            ids.put("layout/bottomsheet_unblock_user_0", R.layout.bottomsheet_unblock_user);
            // The tag for index 54 matches the string checked in case 54 of bindingForGroup2. If
            // the tag strings in a helper and in this map drift apart, getLayoutId and
            // getDataBinder stop agreeing on the layout.
            ids.put("layout/brightcove_landscape_custom_media_controller_0", R.layout.brightcove_landscape_custom_media_controller);
            ids.put("layout/component_chat_list_recommended_friends_0", R.layout.component_chat_list_recommended_friends);
            ids.put("layout/component_chat_player_preview_0", R.layout.component_chat_player_preview);
            ids.put("layout/component_chat_request_carousal_0", R.layout.component_chat_request_carousal);
            ids.put("layout/component_follow_button_0", R.layout.component_follow_button);
            ids.put("layout/component_pending_request_bar_0", R.layout.component_pending_request_bar);
            ids.put("layout/component_pending_request_icon_0", R.layout.component_pending_request_icon);
            ids.put("layout/component_recommended_profile_0", R.layout.component_recommended_profile);
            ids.put("layout/date_header_component_0", R.layout.date_header_component);
            ids.put("layout/dialog_alert_bottom_sheet_0", R.layout.dialog_alert_bottom_sheet);
            ids.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
            ids.put("layout/fragment_chat_reaction_user_listing_0", R.layout.fragment_chat_reaction_user_listing);
            ids.put("layout/fragment_edit_chat_image_0", R.layout.fragment_edit_chat_image);
            ids.put("layout/fragment_full_screen_image_0", R.layout.fragment_full_screen_image);
            ids.put("layout/fragment_group_chat_window_0", R.layout.fragment_group_chat_window);
            ids.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
            ids.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
            ids.put("layout/item_row_player_info_top_0", R.layout.item_row_player_info_top);
            ids.put("layout/layout_chat_contest_invite_empty_state_0", R.layout.layout_chat_contest_invite_empty_state);
            ids.put("layout/layout_chat_contest_invite_list_error_state_0", R.layout.layout_chat_contest_invite_list_error_state);
            ids.put("layout/layout_chat_dynamic_contest_card_0", R.layout.layout_chat_dynamic_contest_card);
            ids.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
            ids.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
            ids.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
            ids.put("layout/layout_chat_list_contact_sync_band_0", R.layout.layout_chat_list_contact_sync_band);
            ids.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
            ids.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
            ids.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
            ids.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
            ids.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
            ids.put("layout/layout_chat_reaction_popup_0", R.layout.layout_chat_reaction_popup);
            ids.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
            ids.put("layout/layout_chat_url_preview_for_input_0", R.layout.layout_chat_url_preview_for_input);
            ids.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
            ids.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
            ids.put("layout/layout_dynamic_contest_card_shell_loader_0", R.layout.layout_dynamic_contest_card_shell_loader);
            ids.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
            ids.put("layout/layout_group_join_0", R.layout.layout_group_join);
            ids.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
            ids.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
            // Rows 94 and 95 map two different tags to two different layout ids, even though
            // getDataBinder builds the same binding class for both. The binding type cannot be
            // used to tell the layouts apart, but these ids can.
            ids.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
            ids.put("layout/layout_group_leaderboard_single_row_0", R.layout.layout_group_leaderboard_single_row);
            ids.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
            ids.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
            ids.put("layout/layout_reaction_view_all_bottomsheet_0", R.layout.layout_reaction_view_all_bottomsheet);
            ids.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
            ids.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
            ids.put("layout/layout_reply_to_input_parent_message_0", R.layout.layout_reply_to_input_parent_message);
            ids.put("layout/layout_shimmer_amount_selection_0", R.layout.layout_shimmer_amount_selection);
            ids.put("layout/layout_shimmer_payment_contest_timer_0", R.layout.layout_shimmer_payment_contest_timer);
            ids.put("layout/layout_single_choice_chip_0", R.layout.layout_single_choice_chip);
            ids.put("layout/layout_status_0", R.layout.layout_status);
            ids.put("layout/layout_url_preview_chat_message_other_0", R.layout.layout_url_preview_chat_message_other);
            ids.put("layout/layout_url_preview_chat_message_self_0", R.layout.layout_url_preview_chat_message_self);
            ids.put("layout/layout_watch_live_error_view_0", R.layout.layout_watch_live_error_view);
            ids.put("layout/loginselection_deviceid_fragment_layout_0", R.layout.loginselection_deviceid_fragment_layout);
            ids.put("layout/offer_card_0", R.layout.offer_card);
            ids.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
            ids.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
            ids.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
            ids.put("layout/view_popup_menu_bottom_sheet_0", R.layout.view_popup_menu_bottom_sheet);
            // The last six keys correspond to the six idToIndex entries keyed by R.layout
            // constants, indices 115 to 120. Their tags are exactly the strings bindingForGroup3
            // tests in cases 115 to 120.
            ids.put("layout/group_join_bottom_sheet_0", R.layout.group_join_bottom_sheet);
            ids.put("layout/item_popup_menu_bottom_sheet_0", R.layout.item_popup_menu_bottom_sheet);
            ids.put("layout/social_dream_squad_carousal_0", R.layout.social_dream_squad_carousal);
            ids.put("layout/custom_pending_request_0", R.layout.custom_pending_request);
            ids.put("layout/item_option_popup_0", R.layout.item_option_popup);
            ids.put("layout/item_option_popup_with_label_0", R.layout.item_option_popup_with_label);
        }
    }
}
