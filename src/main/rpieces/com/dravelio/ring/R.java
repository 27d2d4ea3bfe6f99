package com.dravelio.ring;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int file_paths = 2132148226;
    }

    public static final class styleable {
        private styleable() {}

        public static final int ActivityBar_dash_line_color = 0;
        public static final int ActivityBar_frequent_activity_color = 1;
        public static final int ActivityBar_little_activity_color = 2;
        public static final int ActivityBar_moderate_activity_color = 3;
        public static final int[] ActivityBar = new int[] {
                2130968993,
                2130969151,
                2130969385,
                2130969516
        };
        public static final int CircleProgressView_cpvBlockAngle = 0;
        public static final int CircleProgressView_cpvCapRound = 1;
        public static final int CircleProgressView_cpvCirclePadding = 2;
        public static final int CircleProgressView_cpvDuration = 3;
        public static final int CircleProgressView_cpvLabelPaddingBottom = 4;
        public static final int CircleProgressView_cpvLabelPaddingLeft = 5;
        public static final int CircleProgressView_cpvLabelPaddingRight = 6;
        public static final int CircleProgressView_cpvLabelPaddingTop = 7;
        public static final int CircleProgressView_cpvLabelText = 8;
        public static final int CircleProgressView_cpvLabelTextColor = 9;
        public static final int CircleProgressView_cpvLabelTextIsBold = 10;
        public static final int CircleProgressView_cpvLabelTextSize = 11;
        public static final int CircleProgressView_cpvMax = 12;
        public static final int CircleProgressView_cpvMinProgress = 13;
        public static final int CircleProgressView_cpvNormalColor = 14;
        public static final int CircleProgressView_cpvProgress = 15;
        public static final int CircleProgressView_cpvProgressColor = 16;
        public static final int CircleProgressView_cpvShowLabel = 17;
        public static final int CircleProgressView_cpvShowTick = 18;
        public static final int CircleProgressView_cpvStartAngle = 19;
        public static final int CircleProgressView_cpvStrokeWidth = 20;
        public static final int CircleProgressView_cpvSweepAngle = 21;
        public static final int CircleProgressView_cpvTickOffsetAngle = 22;
        public static final int CircleProgressView_cpvTickSplitAngle = 23;
        public static final int CircleProgressView_cpvTurn = 24;
        public static final int[] CircleProgressView = new int[] {
                2130968951,
                2130968952,
                2130968953,
                2130968954,
                2130968955,
                2130968956,
                2130968957,
                2130968958,
                2130968959,
                2130968960,
                2130968961,
                2130968962,
                2130968963,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968969,
                2130968970,
                2130968971,
                2130968972,
                2130968973,
                2130968974,
                2130968975
        };
        public static final int ClockProgressChart_clock1BgColor = 0;
        public static final int ClockProgressChart_clock1ProgressColor = 1;
        public static final int ClockProgressChart_clock1StrokeWidth = 2;
        public static final int ClockProgressChart_clock2BgColor = 3;
        public static final int ClockProgressChart_clock2ProgressColor = 4;
        public static final int ClockProgressChart_clock2StrokeWidth = 5;
        public static final int ClockProgressChart_clockEndAngle = 6;
        public static final int ClockProgressChart_clockGap = 7;
        public static final int ClockProgressChart_lastProgress = 8;
        public static final int ClockProgressChart_noDataTxtSize = 9;
        public static final int ClockProgressChart_recommendProgress = 10;
        public static final int ClockProgressChart_txtSize = 11;
        public static final int[] ClockProgressChart = new int[] {
                2130968829,
                2130968830,
                2130968831,
                2130968832,
                2130968833,
                2130968834,
                2130968839,
                2130968841,
                2130969278,
                2130969574,
                2130969652,
                2130970093
        };
        public static final int CornerProgressBar_barBackColor = 0;
        public static final int CornerProgressBar_barEndColor = 1;
        public static final int CornerProgressBar_barMax = 2;
        public static final int CornerProgressBar_barProgress = 3;
        public static final int CornerProgressBar_barRadius = 4;
        public static final int CornerProgressBar_barStartColor = 5;
        public static final int CornerProgressBar_barTextColor = 6;
        public static final int CornerProgressBar_barTextSize = 7;
        public static final int[] CornerProgressBar = new int[] {
                2130968676,
                2130968678,
                2130968681,
                2130968682,
                2130968683,
                2130968685,
                2130968686,
                2130968687
        };
        public static final int ZenneVikFlowLayout_maxLines = 0;
        public static final int[] ZenneVikFlowLayout = new int[] {
                2130969456
        };
        public static final int PartClockView_bedtimeAreaColor = 0;
        public static final int PartClockView_clockArcBgColor = 1;
        public static final int PartClockView_clockArcStrokeWidth = 2;
        public static final int PartClockView_clockArcTxtSize = 3;
        public static final int PartClockView_clockCardPadding = 4;
        public static final int[] PartClockView = new int[] {
                2130968693,
                2130968835,
                2130968836,
                2130968837,
                2130968838
        };
        public static final int RoundRectView_roundRectBgColor = 0;
        public static final int RoundRectView_roundRectRadius = 1;
        public static final int[] RoundRectView = new int[] {
                2130969678,
                2130969679
        };
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 1;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 3;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        public static final int[] RoundedImageView = new int[] {
                android.R.attr.scaleType,
                2130969663,
                2130969664,
                2130969665,
                2130969666,
                2130969667,
                2130969668,
                2130969669,
                2130969670,
                2130969671,
                2130969672,
                2130969673,
                2130969674
        };
        public static final int ScrollViewWithMaxHeight_maxScrollViewHeight = 0;
        public static final int[] ScrollViewWithMaxHeight = new int[] {
                2130969457
        };
        public static final int SegmentedBarView_sbv_arrow_height = 0;
        public static final int SegmentedBarView_sbv_arrow_width = 1;
        public static final int SegmentedBarView_sbv_bar_height = 2;
        public static final int SegmentedBarView_sbv_descriptionAlign = 3;
        public static final int SegmentedBarView_sbv_descriptionTopAlign = 4;
        public static final int SegmentedBarView_sbv_description_box_height = 5;
        public static final int SegmentedBarView_sbv_description_box_top_height = 6;
        public static final int SegmentedBarView_sbv_description_highlight_text_color = 7;
        public static final int SegmentedBarView_sbv_description_text_color = 8;
        public static final int SegmentedBarView_sbv_description_text_size = 9;
        public static final int SegmentedBarView_sbv_empty_segment_background = 10;
        public static final int SegmentedBarView_sbv_empty_segment_text = 11;
        public static final int SegmentedBarView_sbv_rounding_radius = 12;
        public static final int SegmentedBarView_sbv_segment_bg = 13;
        public static final int SegmentedBarView_sbv_segment_dash_line = 14;
        public static final int SegmentedBarView_sbv_segment_endcolor = 15;
        public static final int SegmentedBarView_sbv_segment_gap_width = 16;
        public static final int SegmentedBarView_sbv_segment_line = 17;
        public static final int SegmentedBarView_sbv_segment_rule = 18;
        public static final int SegmentedBarView_sbv_segment_startcolor = 19;
        public static final int SegmentedBarView_sbv_segment_text_size = 20;
        public static final int SegmentedBarView_sbv_show_description_text = 21;
        public static final int SegmentedBarView_sbv_show_description_top_text = 22;
        public static final int SegmentedBarView_sbv_show_segment_text = 23;
        public static final int SegmentedBarView_sbv_show_sign_boder = 24;
        public static final int SegmentedBarView_sbv_side_style = 25;
        public static final int SegmentedBarView_sbv_side_text_style = 26;
        public static final int SegmentedBarView_sbv_sliderImg = 27;
        public static final int SegmentedBarView_sbv_sliderType = 28;
        public static final int SegmentedBarView_sbv_thumb_h = 29;
        public static final int SegmentedBarView_sbv_thumb_w = 30;
        public static final int SegmentedBarView_sbv_value_segment_text = 31;
        public static final int SegmentedBarView_sbv_value_sign_background = 32;
        public static final int SegmentedBarView_sbv_value_sign_border_color = 33;
        public static final int SegmentedBarView_sbv_value_sign_border_size = 34;
        public static final int SegmentedBarView_sbv_value_sign_height = 35;
        public static final int SegmentedBarView_sbv_value_sign_round = 36;
        public static final int SegmentedBarView_sbv_value_sign_width = 37;
        public static final int SegmentedBarView_sbv_value_text_size = 38;
        public static final int[] SegmentedBarView = new int[] {
                2130969682,
                2130969683,
                2130969684,
                2130969685,
                2130969686,
                2130969687,
                2130969688,
                2130969689,
                2130969690,
                2130969691,
                2130969692,
                2130969693,
                2130969694,
                2130969695,
                2130969696,
                2130969697,
                2130969698,
                2130969699,
                2130969700,
                2130969701,
                2130969702,
                2130969703,
                2130969704,
                2130969705,
                2130969706,
                2130969707,
                2130969708,
                2130969709,
                2130969710,
                2130969711,
                2130969712,
                2130969713,
                2130969714,
                2130969715,
                2130969716,
                2130969717,
                2130969718,
                2130969719,
                2130969720
        };
        public static final int ShadowLayout_cornerRadius = 0;
        public static final int ShadowLayout_shadowColor = 1;
        public static final int ShadowLayout_shadowDx = 2;
        public static final int ShadowLayout_shadowDy = 3;
        public static final int ShadowLayout_shadowRadius = 4;
        public static final int ShadowLayout_shadowShape = 5;
        public static final int ShadowLayout_shadowSide = 6;
        public static final int ShadowLayout_showBottomShadow = 7;
        public static final int ShadowLayout_showLeftShadow = 8;
        public static final int ShadowLayout_showRightShadow = 9;
        public static final int ShadowLayout_showTopShadow = 10;
        public static final int[] ShadowLayout = new int[] {
                2130968939,
                2130969751,
                2130969752,
                2130969753,
                2130969754,
                2130969755,
                2130969756,
                2130969765,
                2130969768,
                2130969771,
                2130969774
        };
        public static final int SleepGapView_gapWidth = 0;
        public static final int[] SleepGapView = new int[] {
                2130969153
        };
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_font_path = 6;
        public static final int WheelPicker_wheel_indicator = 7;
        public static final int WheelPicker_wheel_indicator_color = 8;
        public static final int WheelPicker_wheel_indicator_size = 9;
        public static final int WheelPicker_wheel_item_align = 10;
        public static final int WheelPicker_wheel_item_space = 11;
        public static final int WheelPicker_wheel_item_text_color = 12;
        public static final int WheelPicker_wheel_item_text_size = 13;
        public static final int WheelPicker_wheel_maximum_width_text = 14;
        public static final int WheelPicker_wheel_maximum_width_text_position = 15;
        public static final int WheelPicker_wheel_same_width = 16;
        public static final int WheelPicker_wheel_selected_item_position = 17;
        public static final int WheelPicker_wheel_selected_item_text_color = 18;
        public static final int WheelPicker_wheel_visible_item_count = 19;
        public static final int[] WheelPicker = new int[] {
                2130970137,
                2130970138,
                2130970139,
                2130970140,
                2130970141,
                2130970142,
                2130970143,
                2130970144,
                2130970145,
                2130970146,
                2130970147,
                2130970148,
                2130970149,
                2130970150,
                2130970151,
                2130970152,
                2130970153,
                2130970154,
                2130970155,
                2130970156
        };
        public static final int bloodPressureDisplayView_color = 0;
        public static final int bloodPressureDisplayView_dbp = 1;
        public static final int bloodPressureDisplayView_dp_width = 2;
        public static final int bloodPressureDisplayView_line_width = 3;
        public static final int bloodPressureDisplayView_max_bp = 4;
        public static final int bloodPressureDisplayView_min_bp = 5;
        public static final int bloodPressureDisplayView_sbp = 6;
        public static final int bloodPressureDisplayView_scale_width = 7;
        public static final int bloodPressureDisplayView_text_size = 8;
        public static final int[] bloodPressureDisplayView = new int[] {
                2130968864,
                2130969001,
                2130969024,
                2130969367,
                2130969460,
                2130969505,
                2130969681,
                2130969723,
                2130969999
        };
    }
}
