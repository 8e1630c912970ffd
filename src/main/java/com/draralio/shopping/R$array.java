package com.draralio.shopping;

/**
 * Array resource IDs, type byte 0x07: umeng_fb_contact_key_array is 2131165184 = 0x7F070000.
 */
public final class R$array {
	public static final int umeng_fb_contact_key_array = 2131165184;
	public static final int umeng_fb_contact_type_array = 2131165185;
	public static final int umeng_fb_tabs_title = 2131165186;
}
