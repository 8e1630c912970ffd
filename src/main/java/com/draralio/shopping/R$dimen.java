package com.draralio.shopping;

/**
 * Dimension resource IDs, type byte 0x05: activity_horizontal_margin is 2131034112 = 0x7F050000.
 * The 30 fields run without gaps up to umeng_fb_spinner_padding_left at 0x7F05001D.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 2131034112;
	public static final int activity_vertical_margin = 2131034113;
	/**
	 * These are IDs, not sizes. The pixel value comes from resolving the ID through Resources, for
	 * example with getDimensionPixelSize, and it follows the device density.
	 */
	public static final int common_text_size_large = 2131034114;
	public static final int common_text_size_middle = 2131034115;
	public static final int common_text_size_middle_2 = 2131034116;
	public static final int common_text_size_small = 2131034117;
	public static final int common_text_size_small_2 = 2131034118;
	public static final int common_text_size_small_3 = 2131034119;
	public static final int default_circle_indicator_radius = 2131034120;
	public static final int default_circle_indicator_stroke_width = 2131034121;
	public static final int default_line_indicator_gap_width = 2131034122;
	public static final int default_line_indicator_line_width = 2131034123;
	public static final int default_line_indicator_stroke_width = 2131034124;
	public static final int default_title_indicator_clip_padding = 2131034125;
	public static final int default_title_indicator_footer_indicator_height = 2131034126;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131034127;
	public static final int default_title_indicator_footer_line_height = 2131034128;
	public static final int default_title_indicator_footer_padding = 2131034129;
	public static final int default_title_indicator_text_size = 2131034130;
	public static final int default_title_indicator_title_padding = 2131034131;
	public static final int default_title_indicator_top_padding = 2131034132;
	public static final int page_margin_width = 2131034133;
	public static final int title_left_right_font_size = 2131034134;
	public static final int umeng_fb_item_content_size = 2131034135;
	public static final int umeng_fb_item_height = 2131034136;
	public static final int umeng_fb_item_line_height = 2131034137;
	public static final int umeng_fb_item_time_size = 2131034138;
	public static final int umeng_fb_normal_size = 2131034139;
	public static final int umeng_fb_record_btn_text_size = 2131034140;
	public static final int umeng_fb_spinner_padding_left = 2131034141;
}
