package com.solveren.base;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom = 0x7f05000a;
        public static final int slide_in_from_top = 0x7f05000b;
        public static final int slide_out_to_bottom = 0x7f05000c;
        public static final int slide_out_to_top = 0x7f05000d;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground = 0x7f010055;
        public static final int ptrAnimationStyle = 0x7f010051;
        public static final int ptrDrawable = 0x7f01004b;
        public static final int ptrDrawableBottom = 0x7f010057;
        public static final int ptrDrawableEnd = 0x7f01004d;
        public static final int ptrDrawableStart = 0x7f01004c;
        public static final int ptrDrawableTop = 0x7f010056;
        public static final int ptrHeaderBackground = 0x7f010046;
        public static final int ptrHeaderSubTextColor = 0x7f010048;
        public static final int ptrHeaderTextAppearance = 0x7f01004f;
        public static final int ptrHeaderTextColor = 0x7f010047;
        public static final int ptrListViewExtrasEnabled = 0x7f010053;
        public static final int ptrMode = 0x7f010049;
        public static final int ptrOverScroll = 0x7f01004e;
        public static final int ptrRefreshableViewBackground = 0x7f010045;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010054;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010052;
        public static final int ptrShowIndicator = 0x7f01004a;
        public static final int ptrSubHeaderTextAppearance = 0x7f010050;
    }
    public static final class color {
        public static final int dialog_left_button_bg_normal = 0x7f0d0018;
        public static final int dialog_left_button_bg_pressed = 0x7f0d0019;
        public static final int dialog_right_button_bg_normal = 0x7f0d001a;
        public static final int dialog_right_button_bg_pressed = 0x7f0d001b;
        public static final int text_black = 0x7f0d004c;
        public static final int text_color_message = 0x7f0d004f;
        public static final int text_white = 0x7f0d0055;
    }
    public static final class dimen {
        public static final int header_footer_left_right_padding = 0x7f09004c;
        public static final int header_footer_top_bottom_padding = 0x7f09004d;
        public static final int indicator_corner_radius = 0x7f090052;
        public static final int indicator_internal_padding = 0x7f090053;
        public static final int indicator_right_padding = 0x7f090054;
    }
    public static final class drawable {
        public static final int bg_left_btn_nor = 0x7f020045;
        public static final int bg_left_btn_pre = 0x7f020046;
        public static final int bg_right_btn_nor = 0x7f020047;
        public static final int bg_right_btn_pre = 0x7f020048;
        public static final int bg_single_btn_nor = 0x7f020049;
        public static final int bg_single_btn_pre = 0x7f02004a;
        public static final int default_ptr_flip = 0x7f02004d;
        public static final int default_ptr_rotate = 0x7f02004e;
        public static final int dialog_bg = 0x7f02004f;
        public static final int indicator_arrow = 0x7f020053;
        public static final int indicator_bg_bottom = 0x7f020054;
        public static final int indicator_bg_top = 0x7f020055;
        public static final int number_picker_bg_first = 0x7f02005f;
        public static final int number_picker_bg_last = 0x7f020060;
        public static final int number_picker_bg_middle = 0x7f020061;
        public static final int selector_left_btn = 0x7f020063;
        public static final int selector_right_btn = 0x7f020064;
        public static final int selector_single_btn = 0x7f020065;
        public static final int virtual_button = 0x7f020067;
        public static final int virtual_button_pressed = 0x7f020068;
    }
    public static final class id {
        public static final int both = 0x7f0e0023;
        public static final int contentView = 0x7f0e00c6;
        public static final int disabled = 0x7f0e0024;
        public static final int fl_inner = 0x7f0e00d9;
        public static final int flip = 0x7f0e002a;
        public static final int gridview = 0x7f0e0004;
        public static final int image = 0x7f0e0032;
        public static final int manualOnly = 0x7f0e0025;
        public static final int message = 0x7f0e00c5;
        public static final int negativeButton = 0x7f0e00c8;
        public static final int numberpicker_input = 0x7f0e00d8;
        public static final int positiveButton = 0x7f0e00c7;
        public static final int pullDownFromTop = 0x7f0e0026;
        public static final int pullFromEnd = 0x7f0e0027;
        public static final int pullFromStart = 0x7f0e0028;
        public static final int pullUpFromBottom = 0x7f0e0029;
        public static final int pull_to_refresh_image = 0x7f0e00da;
        public static final int pull_to_refresh_progress = 0x7f0e00db;
        public static final int pull_to_refresh_sub_text = 0x7f0e00dd;
        public static final int pull_to_refresh_text = 0x7f0e00dc;
        public static final int rotate = 0x7f0e002b;
        public static final int scrollview = 0x7f0e0008;
        public static final int title = 0x7f0e0036;
        public static final int webview = 0x7f0e000b;
    }
    public static final class layout {
        public static final int layout_alert_dialog = 0x7f040031;
        public static final int numberpicker_layout = 0x7f04003b;
        public static final int pull_to_refresh_header_horizontal = 0x7f04003c;
        public static final int pull_to_refresh_header_vertical = 0x7f04003d;
    }
    public static final class raw {
        public static final int numberpicker_value_change = 0x7f060000;
    }
    public static final class string {
        public static final int app_name = 0x7f070014;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070015;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070016;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f070017;
        public static final int pull_to_refresh_pull_label = 0x7f070018;
        public static final int pull_to_refresh_refreshing_label = 0x7f070019;
        public static final int pull_to_refresh_release_label = 0x7f07001a;
    }
    public static final class style {
        public static final int DialogStyle = 0x7f0a00b0;
    }
    public static final class styleable {
        public static final int[] PullToRefresh = { 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057 };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }
}
