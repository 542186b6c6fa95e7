/*
 * Holds Android resource ids as mutable static ints grouped by resource kind; Entry reads its
 * layout, view ids and dialog and share texts from here. None is final or initialised in this
 * file, so each holds 0 until assigned, and the fields Entry reads must be set before it uses
 * them.
 */
package com.melleZa.CFSMA.consumerismSMA;

public final class Resources2 {

    /**
     * Entry uses ok, cancel, prompt, exit_message, exit_game_outofmemory and app_name, both
     * through getString and through AlertDialog builder methods that take a resource id.
     */
    public static final class Strings {

        /**
         * A value of 0 is not a valid resource id, so a getString call or dialog text using a
         * field that is still unset fails at run time.
         */
        public static int ok;
        public static int cancel;
        public static int exit_game;
        public static int app_name;
        public static int detectCheatingApp;
        public static int more_game;
        public static int exit_message;

        public static int prompt;

        public static int lite_version;

        public static int get_it_on_googleplay;

        public static int exit_game_outofmemory;
    }

    /**
     * setCurrentDisplay casts gameView and adRelativeLayout to LinearLayout and adRecyclerview to
     * ViewGroup, so these ids must name views of those types inside game_view.
     */
    public static final class Ids
    {
        public static int displayView;
        public static int gameView;
        public static int browserView;
        public static int browserButtonGroup;
        public static int webViewSetting;
        public static int webViewGoBack;
        public static int webViewGoForward;
        public static int webViewRefresh;
        public static int webViewClose;
        public static int webViewProgressBar;
        public static int webViewContainer;
        public static int adRelativeLayout;
        public static int adLinearLayout;
        public static int adRecyclerview;
    }

    /**
     * game_view becomes the content view only when an AdPlugin exists; otherwise the superclass
     * places the display.
     */
    public static final class Layouts
    {
        public static int game_view;
        public static int browser_view;
        public static int admob_view;
    }

    public static final class Drawables
    {
        public static int ic_launcher;
        public static int brower_back_pressed;
        public static int brower_back_unpressed;

        public static int brower_forward_pressed;
        public static int brower_forward_unpressed;

        public static int brower_setting_pressed;
        public static int brower_setting_unpressed;

        public static int brower_refresh_pressed;
        public static int brower_refresh_unpressed;

        public static int brower_quit_pressed;
        public static int brower_quit_unpressed;

        public static int comment_pressed;
        public static int comment_unpressed;
    }

    public static final class Selectors
    {
        public static int brower_back_selector;
        public static int brower_forward_selector;
        public static int brower_quit_selector;
        public static int brower_refresh_selector;
        public static int brower_setting_selector;
        public static int checkbox_checked;
        public static int checkbox_unchecked;
        public static int checkbox_selector;
        public static int comment_selector;
    }

    public static final class Colors
    {
        public static int black_start;
        public static int black_end;
        public static int blue_start;
        public static int blue_end;
        public static int purple_start;
        public static int purple_end;
        public static int lgrey_start;
        public static int lgrey_end;
        public static int grey_start;
        public static int grey_end;
        public static int dgrey_start;
        public static int dgrey_end;
        public static int vlgrey;
        public static int white;
        public static int brower_button_bg;
        public static int titletextcolor;
        public static int black;
        public static int transparent;
        public static int background;

        public static int color_score_mayor_section_background;
        public static int color_score_list_adapter_highlight;
        public static int item_grey_start;
        public static int item_grey_end;
        public static int blue_badges_mayor;
        public static int color_bright_green;
        public static int user_details_activity_general;
        public static int window_bg;
        public static int tip_detail_actions_background;
    }

    public static final class Styles
    {
        public static int Default;
        public static int Default_NoTitleBar;

        public static int CustomWindowTitleBackground;
        public static int CustomWindowTitleText;
        public static int CustomCheckBox;
    }

    public static final class Alerts {
        public static int alert;
    }
}
