/*
 * Holds integer identifiers grouped the way an Android R class groups them, with one nested class
 * per resource kind: animations, arrays, colors, dimensions, drawables, view ids, integers,
 * layouts and styles. There are no methods and no mutable state, and every member is a public
 * static final int. That makes each value a compile-time constant, so javac copies it into any
 * class that reads it rather than reading it at run time. As a result, editing a value here
 * changes nothing in already compiled callers until they are compiled again. A caller picks the
 * nested class that matches the kind it needs, because the same name can appear in more than one
 * group with a different value.
 */
package o;

/**
 * The class is final and has only nested holders, so it cannot be subclassed. It still has the
 * implicit public constructor, though nothing here creates an instance.
 */
public final class PlotlineR {
    /**
     * The seven animation values run consecutively from 2130772041 to 2130772047 in alphabetical
     * name order, so no two share a value.
     */
    public static final class Animation {
        public static final int plotline_fade_in = 2130772041;
        public static final int plotline_fade_out = 2130772042;
        public static final int plotline_side_in_left_to_right = 2130772043;
        public static final int plotline_side_in_right_to_left = 2130772044;
        public static final int plotline_story_slide_in_bottom = 2130772045;
        public static final int plotline_story_slide_out_bottom = 2130772046;
        public static final int plotline_story_stay = 2130772047;
    }

    /**
     * The three certificate arrays take 2130903040, 2130903041 and 2130903042 in the order dev,
     * plain, prod, which is also alphabetical order.
     */
    public static final class Array {
        public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903040;
        public static final int com_google_android_gms_fonts_certs_plotline = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903042;
    }

    /**
     * From plotline_background to plotline_title, the values run consecutively from 2131100748 to
     * 2131100758. The other two entries sit outside that run.
     */
    public static final class Color {
        /**
         * This value is 989 below plotline_background, since 2131100748 minus 2131099759 is 989,
         * so it cannot be derived from its plotline_ neighbours.
         */
        public static final int colorAccent = 2131099759;
        public static final int plotline_background = 2131100748;
        public static final int plotline_button_background = 2131100749;
        public static final int plotline_button_text = 2131100750;
        public static final int plotline_description = 2131100751;
        public static final int plotline_flows_background = 2131100752;
        public static final int plotline_option_background = 2131100753;
        public static final int plotline_option_border = 2131100754;
        public static final int plotline_option_text = 2131100755;
        public static final int plotline_progress_background = 2131100756;
        public static final int plotline_progress_value = 2131100757;
        public static final int plotline_title = 2131100758;
        /**
         * This value is 41 above plotline_title, since 2131100799 minus 2131100758 is 41, which
         * leaves a gap after the plotline_ run.
         */
        public static final int simpletooltip_text = 2131100799;
    }

    /**
     * The six dimension values run consecutively from 2131166171 to 2131166176 in alphabetical
     * name order.
     */
    public static final class Dimen {
        public static final int plotline_animation_padding = 2131166171;
        public static final int plotline_arrow_height = 2131166172;
        public static final int plotline_arrow_width = 2131166173;
        public static final int plotline_flows_margin = 2131166174;
        public static final int plotline_flows_padding = 2131166175;
        public static final int plotline_overlay_offset = 2131166176;
    }

    /**
     * Only close_icon and the two ic_plotline_ entries fall outside the main run. The 27 plotline_
     * entries run consecutively from 2131231825 to 2131231851.
     */
    public static final class Drawable {
        public static final int close_icon = 2131231049;
        /**
         * This entry and ic_plotline_logo are adjacent, at 2131231586 and 2131231587, but they are
         * far below the plotline_ run that starts at 2131231825.
         */
        public static final int ic_plotline_camera = 2131231586;
        public static final int ic_plotline_logo = 2131231587;
        public static final int plotline_button_black = 2131231825;
        public static final int plotline_button_red = 2131231826;
        public static final int plotline_button_secondary = 2131231827;
        public static final int plotline_camera = 2131231828;
        public static final int plotline_carousel_indicator = 2131231829;
        public static final int plotline_circle = 2131231830;
        public static final int plotline_circle_filled = 2131231831;
        public static final int plotline_corner_radius = 2131231832;
        public static final int plotline_fading_gradient = 2131231833;
        public static final int plotline_fading_gradient_dark = 2131231834;
        public static final int plotline_fading_gradient_reverse = 2131231835;
        public static final int plotline_ic_check = 2131231836;
        public static final int plotline_ic_close = 2131231837;
        public static final int plotline_logo_small = 2131231838;
        public static final int plotline_optionbg = 2131231839;
        /**
         * Each selected variant comes directly after its base drawable: optionbg and
         * optionbgselected are 839 and 840 in the last three digits. The rating item pairs follow
         * the same rule at 842 and 843, 844 and 845, and 846 and 847.
         */
        public static final int plotline_optionbgselected = 2131231840;
        public static final int plotline_ratingbg = 2131231841;
        public static final int plotline_ratingitembg = 2131231842;
        public static final int plotline_ratingitembgselected = 2131231843;
        public static final int plotline_ratingitemleftbg = 2131231844;
        public static final int plotline_ratingitemleftbgselected = 2131231845;
        public static final int plotline_ratingitemrightbg = 2131231846;
        public static final int plotline_ratingitemrightbgselected = 2131231847;
        public static final int plotline_rounded_button = 2131231848;
        public static final int plotline_rounded_card = 2131231849;
        public static final int plotline_rounded_card_white = 2131231850;
        public static final int plotline_textbg = 2131231851;
    }

    /**
     * The 52 view ids rise in alphabetical name order but are not consecutive. Only the nine
     * plotline_ entries, from 2131363409 to 2131363417, form an unbroken run.
     */
    public static final class Id {
        public static final int background_image = 2131362097;
        public static final int cardView = 2131362187;
        public static final int checkbox = 2131362227;
        public static final int close_button = 2131362260;
        public static final int description_text = 2131362355;
        public static final int fading_overlay = 2131362508;
        public static final int fading_overlay_bottom = 2131362509;
        public static final int favourite_icon = 2131362510;
        public static final int finish_button = 2131362539;
        public static final int high_label = 2131362713;
        public static final int inner_circle = 2131362866;
        public static final int iv_close_button = 2131363084;
        public static final int linearLayout = 2131363164;
        public static final int ll_content = 2131363183;
        public static final int ll_dialog_layout = 2131363185;
        public static final int ll_label = 2131363188;
        public static final int ll_option = 2131363194;
        public static final int ll_ratings = 2131363196;
        public static final int low_label = 2131363212;
        public static final int media_container = 2131363248;
        public static final int open_text = 2131363354;
        public static final int open_text_layout = 2131363355;
        public static final int option_image = 2131363356;
        public static final int option_text = 2131363357;
        public static final int options_layout = 2131363358;
        public static final int outer_circle = 2131363371;
        public static final int plotline = 2131363409;
        public static final int plotline_fl_story = 2131363410;
        /**
         * Layout also has a constant with this exact name, but its value is 2131558936, not
         * 2131363411. A caller that wants the view inside the inflated layout must use Id, and one
         * that wants the layout itself must use Layout.
         */
        public static final int plotline_multi_choice_multi_correct_layout = 2131363411;
        /**
         * The same name clash applies here: Layout has plotline_multi_choice_single_correct_layout
         * at 2131558937, which differs from this view id at 2131363412.
         */
        public static final int plotline_multi_choice_single_correct_layout = 2131363412;
        public static final int plotline_scrollview = 2131363413;
        public static final int plotlinefloatingbutton = 2131363414;
        public static final int plotlinefloatingbutton_cancel_button = 2131363415;
        public static final int plotlinefloatingbutton_capture_button = 2131363416;
        public static final int plotlinefloatingbutton_screen_name = 2131363417;
        public static final int progress_container = 2131363443;
        public static final int progressbar = 2131363445;
        public static final int prompt_layout = 2131363450;
        public static final int question_image = 2131363455;
        public static final int question_text = 2131363456;
        public static final int rating_layout = 2131363460;
        public static final int story_border = 2131363678;
        public static final int story_image = 2131363679;
        public static final int story_loader = 2131363680;
        public static final int story_thumbnail = 2131363681;
        public static final int story_title = 2131363682;
        public static final int study_video_loader = 2131363684;
        public static final int thank_you_imgv = 2131363789;
        public static final int thank_you_layout = 2131363790;
        public static final int thank_you_screen_text = 2131363791;
        public static final int tv_story_title = 2131364011;
        public static final int view_pager_stories = 2131364118;
    }

    /**
     * This nested class shadows java.lang.Integer everywhere inside PlotlineR, so the bare name
     * Integer in this file refers to this holder. Boxing code placed here must write
     * java.lang.Integer in full.
     */
    public static final class Integer {
        public static final int plotline_animation_duration = 2131427385;
        public static final int plotline_overlay_alpha = 2131427386;
    }

    /**
     * Of the 23 layouts, activity_plotline at 2131558443 stands alone. The other 22 plotline_
     * layouts run consecutively from 2131558932 to 2131558953.
     */
    public static final class Layout {
        public static final int activity_plotline = 2131558443;
        public static final int plotline_dialog_layout = 2131558932;
        public static final int plotline_dialog_stories = 2131558933;
        public static final int plotline_floating_button_layout = 2131558934;
        public static final int plotline_full_page_dialog = 2131558935;
        public static final int plotline_multi_choice_multi_correct_layout = 2131558936;
        public static final int plotline_multi_choice_single_correct_layout = 2131558937;
        public static final int plotline_multi_correct_option_layout = 2131558938;
        public static final int plotline_open_text_layout = 2131558939;
        public static final int plotline_part_layout_close = 2131558940;
        public static final int plotline_part_layout_progress = 2131558941;
        public static final int plotline_part_layout_question = 2131558942;
        public static final int plotline_part_layout_submit_button = 2131558943;
        public static final int plotline_prompt_layout = 2131558944;
        public static final int plotline_rating_layout = 2131558945;
        public static final int plotline_single_correct_option_layout = 2131558946;
        /**
         * The story fragment layout and the video fragment layout are three apart, at 2131558947
         * and 2131558950, because the two thumbnail item layouts fall between them in name order.
         */
        public static final int plotline_story_fragment_layout = 2131558947;
        public static final int plotline_story_thumbnail_item = 2131558948;
        public static final int plotline_story_thumbnail_item_rect = 2131558949;
        public static final int plotline_story_video_fragment_layout = 2131558950;
        public static final int plotline_thank_you_layout = 2131558951;
        public static final int plotline_view_layout = 2131558952;
        public static final int plotline_view_pager_item = 2131558953;
    }

    /**
     * FullScreenDialogStyle at 2131952037 sits well below the rest. The eleven plotline_ styles
     * run consecutively from 2131953091 to 2131953101.
     */
    public static final class Style {
        public static final int FullScreenDialogStyle = 2131952037;
        public static final int plotline_activity_transparent = 2131953091;
        public static final int plotline_dialog_animation = 2131953092;
        public static final int plotline_dialog_animation_left_to_right = 2131953093;
        public static final int plotline_dialog_animation_right_to_left = 2131953094;
        public static final int plotline_dialog_fullscreen = 2131953095;
        public static final int plotline_dialog_transparent = 2131953096;
        public static final int plotline_modal = 2131953097;
        public static final int plotline_modal_inner = 2131953098;
        public static final int plotline_modal_outer = 2131953099;
        public static final int plotline_modal_transparent = 2131953100;
        public static final int plotline_pip_transparent = 2131953101;
        /**
         * This value is three above plotline_pip_transparent. The two values in between belong to
         * no constant here, so style values in this class are not contiguous even at the end.
         */
        public static final int simpletooltip_default = 2131953104;
    }
}
