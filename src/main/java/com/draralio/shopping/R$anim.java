package com.draralio.shopping;

/**
 * Animation resource IDs, type byte 0x04: fade_in is 2130968576 = 0x7F040000, and each later entry
 * adds one. The values must match the packaged resource table.
 */
public final class R$anim {
	public static final int fade_in = 2130968576;
	public static final int fade_out = 2130968577;
	public static final int menuhide = 2130968578;
	public static final int menushow = 2130968579;
	public static final int slide_left_in = 2130968580;
	public static final int slide_left_out = 2130968581;
	public static final int slide_right_in = 2130968582;
	public static final int slide_right_out = 2130968583;
	public static final int umeng_fb_audio_play_anim = 2130968584;
	public static final int umeng_fb_dialog_enter_anim = 2130968585;
	public static final int umeng_fb_dialog_exit_anim = 2130968586;
	public static final int umeng_fb_slide_in_from_left = 2130968587;
	public static final int umeng_fb_slide_in_from_right = 2130968588;
	public static final int umeng_fb_slide_out_from_left = 2130968589;
	public static final int umeng_fb_slide_out_from_right = 2130968590;
	public static final int view_amplify = 2130968591;
	public static final int view_reduce = 2130968592;
}
