package com.draralio.shopping;

/**
 * Color resource IDs, type byte 0x0A: black is 2131361792 = 0x7F0A0000. These fields hold resource
 * IDs, not ARGB values. The actual color comes from resolving the ID through Resources, so passing
 * one of these ints straight to a paint or setTextColor gives a wrong color.
 */
public final class R$color {
	public static final int black = 2131361792;
	public static final int black_a = 2131361793;
	public static final int buy_bottom_bg = 2131361794;
	public static final int buy_bottom_delect = 2131361795;
	public static final int buy_bottom_delect_b = 2131361796;
	public static final int buy_bottom_jie = 2131361797;
	public static final int buy_bottom_jie_b = 2131361798;
	public static final int buy_item_old_amt = 2131361799;
	public static final int buy_item_title = 2131361800;
	public static final int buy_noting_btn = 2131361801;
	public static final int buy_noting_btn2 = 2131361802;
	public static final int buy_noting_btn3 = 2131361803;
	public static final int buy_noting_btn_b = 2131361804;
	public static final int circle_item_praise = 2131361805;
	public static final int circle_item_text = 2131361806;
	public static final int collect_bottom_delect = 2131361807;
	public static final int collect_bottom_delect_b = 2131361808;
	public static final int default_circle_indicator_fill_color = 2131361809;
	public static final int default_circle_indicator_page_color = 2131361810;
	public static final int default_circle_indicator_stroke_color = 2131361811;
	public static final int default_line_indicator_selected_color = 2131361812;
	public static final int default_line_indicator_unselected_color = 2131361813;
	public static final int default_title_indicator_footer_color = 2131361814;
	public static final int default_title_indicator_selected_color = 2131361815;
	public static final int default_title_indicator_text_color = 2131361816;
	public static final int default_underline_indicator_selected_color = 2131361817;
	public static final int detail_bottom_bg = 2131361818;
	public static final int detail_bottom_buy = 2131361819;
	public static final int detail_m = 2131361820;
	public static final int detail_old_m = 2131361821;
	public static final int detail_tab_bg = 2131361822;
	public static final int detail_title = 2131361823;
	public static final int detail_title_color = 2131361824;
	public static final int dialog_black = 2131361825;
	public static final int edit_layout_bg = 2131361826;
	public static final int edit_text = 2131361827;
	public static final int find_search_bg = 2131361828;
	public static final int find_search_line = 2131361829;
	public static final int find_text = 2131361830;
	public static final int find_text_b = 2131361831;
	public static final int gray = 2131361832;
	public static final int head_pop_bg = 2131361833;
	public static final int help_bg = 2131361834;
	public static final int home_bg = 2131361835;
	public static final int home_line = 2131361836;
	public static final int host_text = 2131361837;
	public static final int host_text_b = 2131361838;
	public static final int list_item_bg = 2131361839;
	public static final int me_white = 2131361840;
	public static final int nav_btn_color = 2131361841;
	public static final int nav_btn_color_pressed = 2131361842;
	public static final int new_main_background_color = 2131361843;
	public static final int offwhite = 2131361844;
	public static final int order_add_bg = 2131361845;
	public static final int order_cancel = 2131361846;
	public static final int order_detail_state = 2131361847;
	public static final int order_detail_title1 = 2131361848;
	public static final int order_detail_title2 = 2131361849;
	public static final int order_item_title = 2131361850;
	public static final int order_success = 2131361851;
	public static final int order_zhi_title = 2131361852;
	public static final int order_zhi_type = 2131361853;
	public static final int pink = 2131361854;
	public static final int pop_alert_bg = 2131361855;
	public static final int pop_alert_btn_b = 2131361856;
	public static final int pop_alert_btn_cancel = 2131361857;
	public static final int pop_alert_btn_ok = 2131361858;
	public static final int pop_bg = 2131361859;
	public static final int red = 2131361860;
	public static final int tb_munion_item_force = 2131361861;
	public static final int text_gray = 2131361862;
	public static final int top_color = 2131361863;
	public static final int transparent = 2131361864;
	public static final int umeng_fb_audo_dialog_bg = 2131361865;
	public static final int umeng_fb_background = 2131361866;
	public static final int umeng_fb_gray = 2131361867;
	public static final int umeng_fb_lightblue = 2131361868;
	public static final int umeng_fb_line = 2131361869;
	public static final int umeng_fb_secondary_text_light = 2131361870;
	public static final int umeng_fb_tab_bg_pressed = 2131361871;
	public static final int umeng_fb_white = 2131361872;
	public static final int vpi__background_holo_dark = 2131361873;
	public static final int vpi__background_holo_light = 2131361874;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131361875;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131361876;
	public static final int vpi__bright_foreground_holo_dark = 2131361877;
	public static final int vpi__bright_foreground_holo_light = 2131361878;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131361879;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131361880;
	/**
	 * vpi__dark_theme and vpi__light_theme take 0x7F0A005C and 0x7F0A005D. They come after white,
	 * zhe_moneny and border at 0x7F0A0059 to 0x7F0A005B, so field order here does not follow ID
	 * order.
	 */
	public static final int vpi__dark_theme = 2131361884;
	public static final int vpi__light_theme = 2131361885;
	public static final int white = 2131361881;
	public static final int zhe_moneny = 2131361882;
	/**
	 * border is the last field but not the last ID. The IDs 0x7F0A0000 to 0x7F0A005D cover all 94
	 * fields once each, and a new color must not reuse any of them.
	 */
	public static final int border = 2131361883;
}
