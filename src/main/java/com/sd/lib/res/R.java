package com.sd.lib.res;

public final class R
{
    private R()
    {
    }

    public static final class anim
    {
        private anim()
        {
        }

        public static final int res_dialog_enter_sliding_from_bottom = 0x7f010038;
        public static final int res_dialog_enter_sliding_from_top = 0x7f010039;
        public static final int res_dialog_exit_sliding_to_bottom = 0x7f01003a;
        public static final int res_dialog_exit_sliding_to_top = 0x7f01003b;
    }

    public static final class color
    {
        private color()
        {
        }

        public static final int black = 0x7f06002f;
        public static final int blue = 0x7f060030;
        public static final int gray = 0x7f06008f;
        public static final int green = 0x7f060091;
        public static final int orange = 0x7f060145;
        public static final int red = 0x7f060165;
        public static final int res_bg_activity = 0x7f06016d;
        public static final int res_bg_button_disable = 0x7f06016e;
        public static final int res_blur = 0x7f06016f;
        public static final int res_edit_focus = 0x7f060170;
        public static final int res_edit_unfocus = 0x7f060171;
        public static final int res_gray_press = 0x7f060172;
        public static final int res_main_color = 0x7f060173;
        public static final int res_main_color_end = 0x7f060174;
        public static final int res_main_color_press = 0x7f060175;
        public static final int res_main_color_start = 0x7f060176;
        public static final int res_progress_bar_background = 0x7f060177;
        public static final int res_second_color = 0x7f060178;
        public static final int res_second_color_press = 0x7f060179;
        public static final int res_sel_main_color_white_pressed = 0x7f06017a;
        public static final int res_sel_second_color_white_pressed = 0x7f06017b;
        public static final int res_sel_text_button_disable_white_enabled = 0x7f06017c;
        public static final int res_sel_text_gray_l_white_pressed = 0x7f06017d;
        public static final int res_sel_text_gray_m_white_pressed = 0x7f06017e;
        public static final int res_sel_text_gray_s_white_pressed = 0x7f06017f;
        public static final int res_sel_white_main_color_pressed = 0x7f060180;
        public static final int res_sel_white_second_color_pressed = 0x7f060181;
        public static final int res_stroke = 0x7f060182;
        public static final int res_stroke_deep = 0x7f060183;
        public static final int res_text_button_disable = 0x7f060184;
        public static final int res_text_gray_l = 0x7f060185;
        public static final int res_text_gray_m = 0x7f060186;
        public static final int res_text_gray_s = 0x7f060187;
        public static final int res_text_hint = 0x7f060188;
        public static final int res_text_shadow_color = 0x7f060189;
        public static final int res_text_tab_normal = 0x7f06018a;
        public static final int res_text_tab_selected = 0x7f06018b;
        public static final int transparent = 0x7f0601d1;
        public static final int white = 0x7f0601f5;
        public static final int yellow = 0x7f0601f6;
    }

    public static final class dimen
    {
        private dimen()
        {
        }

        public static final int res_corner_l = 0x7f0701e4;
        public static final int res_corner_m = 0x7f0701e5;
        public static final int res_corner_progress_bar = 0x7f0701e6;
        public static final int res_corner_s = 0x7f0701e7;
        public static final int res_height_button = 0x7f0701e8;
        public static final int res_height_edit = 0x7f0701e9;
        public static final int res_height_seek_bar = 0x7f0701ea;
        public static final int res_stroke_m = 0x7f0701eb;
        public static final int res_stroke_s = 0x7f0701ec;
        public static final int res_text_l = 0x7f0701ed;
        public static final int res_text_m = 0x7f0701ee;
        public static final int res_text_s = 0x7f0701ef;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static final int res_layer_blur_corner_l = 0x7f080ad2;
        public static final int res_layer_blur_stroke_m_white_corner_l = 0x7f080ad3;
        public static final int res_layer_button_disable = 0x7f080ad4;
        public static final int res_layer_edit_focus = 0x7f080ad5;
        public static final int res_layer_edit_unfocus = 0x7f080ad6;
        public static final int res_layer_gray = 0x7f080ad7;
        public static final int res_layer_gray_corner = 0x7f080ada;
        public static final int res_layer_gray_corner12 = 0x7f080adb;
        public static final int res_layer_gray_corner14 = 0x7f080adc;
        public static final int res_layer_gray_corner23 = 0x7f080add;
        public static final int res_layer_gray_corner34 = 0x7f080ade;
        public static final int res_layer_gray_corner_l = 0x7f080adf;
        public static final int res_layer_gray_stroke = 0x7f080ae2;
        public static final int res_layer_gray_stroke_corner = 0x7f080ae3;
        public static final int res_layer_gray_stroke_corner12 = 0x7f080ae4;
        public static final int res_layer_gray_stroke_corner34 = 0x7f080ae5;
        public static final int res_layer_gray_strokeb = 0x7f080ae6;
        public static final int res_layer_gray_strokeblr = 0x7f080ae7;
        public static final int res_layer_gray_strokebt = 0x7f080ae8;
        public static final int res_layer_gray_strokel = 0x7f080ae9;
        public static final int res_layer_gray_stroker = 0x7f080aea;
        public static final int res_layer_gray_stroket = 0x7f080aeb;
        public static final int res_layer_gray_stroketlr = 0x7f080aec;
        public static final int res_layer_main_color = 0x7f080aed;
        public static final int res_layer_main_color_corner = 0x7f080aee;
        public static final int res_layer_main_color_corner_l = 0x7f080aef;
        public static final int res_layer_main_color_gradient_0 = 0x7f080af0;
        public static final int res_layer_main_color_gradient_0_corner_l = 0x7f080af1;
        public static final int res_layer_main_color_gradient_0_oval = 0x7f080af3;
        public static final int res_layer_main_color_gradient_180 = 0x7f080af4;
        public static final int res_layer_main_color_gradient_180_oval = 0x7f080af5;
        public static final int res_layer_main_color_gradient_270 = 0x7f080af6;
        public static final int res_layer_main_color_gradient_270_oval = 0x7f080af7;
        public static final int res_layer_main_color_gradient_90 = 0x7f080af8;
        public static final int res_layer_main_color_gradient_90_oval = 0x7f080af9;
        public static final int res_layer_main_color_oval = 0x7f080afa;
        public static final int res_layer_main_color_press = 0x7f080afb;
        public static final int res_layer_main_color_press_corner = 0x7f080afc;
        public static final int res_layer_main_color_press_corner_l = 0x7f080afd;
        public static final int res_layer_second_color = 0x7f080aff;
        public static final int res_layer_second_color_corner = 0x7f080b00;
        public static final int res_layer_second_color_corner_l = 0x7f080b01;
        public static final int res_layer_second_color_oval = 0x7f080b02;
        public static final int res_layer_second_color_press = 0x7f080b03;
        public static final int res_layer_second_color_press_corner = 0x7f080b04;
        public static final int res_layer_second_color_press_corner_l = 0x7f080b05;
        public static final int res_layer_stroke_m = 0x7f080b06;
        public static final int res_layer_stroke_s = 0x7f080b07;
        public static final int res_layer_transparent_stroke_m_main_color = 0x7f080b09;
        public static final int res_layer_transparent_stroke_m_main_color_corner = 0x7f080b0a;
        public static final int res_layer_transparent_stroke_m_main_color_corner_l = 0x7f080b0b;
        public static final int res_layer_transparent_stroke_m_main_color_oval = 0x7f080b0c;
        public static final int res_layer_transparent_stroke_m_second_color = 0x7f080b0d;
        public static final int res_layer_transparent_stroke_m_second_color_corner = 0x7f080b0e;
        public static final int res_layer_transparent_stroke_m_second_color_corner_l = 0x7f080b0f;
        public static final int res_layer_transparent_stroke_m_second_color_oval = 0x7f080b10;
        public static final int res_layer_transparent_stroke_m_white = 0x7f080b11;
        public static final int res_layer_transparent_stroke_m_white_corner = 0x7f080b12;
        public static final int res_layer_transparent_stroke_m_white_corner_l = 0x7f080b13;
        public static final int res_layer_transparent_stroke_m_white_oval = 0x7f080b14;
        public static final int res_layer_white = 0x7f080b15;
        public static final int res_layer_white_corner = 0x7f080b16;
        public static final int res_layer_white_corner12 = 0x7f080b18;
        public static final int res_layer_white_corner14 = 0x7f080b1a;
        public static final int res_layer_white_corner23 = 0x7f080b1b;
        public static final int res_layer_white_corner34 = 0x7f080b1c;
        public static final int res_layer_white_stroke = 0x7f080b1e;
        public static final int res_layer_white_stroke_corner = 0x7f080b1f;
        public static final int res_layer_white_stroke_corner12 = 0x7f080b20;
        public static final int res_layer_white_stroke_corner34 = 0x7f080b21;
        public static final int res_layer_white_strokeb = 0x7f080b25;
        public static final int res_layer_white_strokeblr = 0x7f080b26;
        public static final int res_layer_white_strokebt = 0x7f080b27;
        public static final int res_layer_white_strokel = 0x7f080b28;
        public static final int res_layer_white_stroker = 0x7f080b29;
        public static final int res_layer_white_stroket = 0x7f080b2a;
        public static final int res_layer_white_stroketlr = 0x7f080b2b;
        public static final int res_progress_bar_background = 0x7f080b2c;
        public static final int res_progress_bar_drawable = 0x7f080b2d;
        public static final int res_progress_bar_progress = 0x7f080b2e;
        public static final int res_seek_bar_thumb = 0x7f080b2f;
        public static final int res_seek_bar_thumb_disabled = 0x7f080b30;
        public static final int res_sel_anim_pressed_scale_90 = 0x7f080b31;
        public static final int res_sel_button_main_color = 0x7f080b32;
        public static final int res_sel_edit_focus = 0x7f080b33;
        public static final int res_sel_main_color = 0x7f080b34;
        public static final int res_sel_main_color_corner = 0x7f080b35;
        public static final int res_sel_main_color_corner_l = 0x7f080b36;
        public static final int res_sel_second_color = 0x7f080b37;
        public static final int res_sel_second_color_corner = 0x7f080b38;
        public static final int res_sel_second_color_corner_l = 0x7f080b39;
        public static final int res_sel_transparent_main_color_stroke_m_main_color = 0x7f080b3a;
        public static final int res_sel_transparent_main_color_stroke_m_main_color_corner = 0x7f080b3b;
        public static final int res_sel_transparent_main_color_stroke_m_main_color_corner_l = 0x7f080b3c;
        public static final int res_sel_transparent_second_color_stroke_m_second_color = 0x7f080b3d;
        public static final int res_sel_transparent_second_color_stroke_m_second_color_corner = 0x7f080b3e;
        public static final int res_sel_transparent_second_color_stroke_m_second_color_corner_l = 0x7f080b3f;
        public static final int res_sel_white_gray = 0x7f080b40;
        public static final int res_sel_white_gray_stroke = 0x7f080b41;
        public static final int res_sel_white_gray_stroke_corner = 0x7f080b42;
        public static final int res_sel_white_gray_stroke_corner12 = 0x7f080b43;
        public static final int res_sel_white_gray_stroke_corner34 = 0x7f080b44;
        public static final int res_sel_white_gray_strokeb = 0x7f080b45;
        public static final int res_sel_white_gray_strokeblr = 0x7f080b46;
        public static final int res_sel_white_gray_stroket = 0x7f080b47;
        public static final int res_sel_white_gray_stroketb = 0x7f080b48;
        public static final int res_sel_white_gray_stroketlr = 0x7f080b49;
    }

    public static final class string
    {
        private string()
        {
        }

        public static final int res_loading = 0x7f1004f0;
    }

    public static final class style
    {
        private style()
        {
        }

        public static final int res_anim_slidingBottomBottom = 0x7f110304;
        public static final int res_anim_slidingTopTop = 0x7f110305;
        public static final int res_button = 0x7f110306;
        public static final int res_button_base = 0x7f110307;
        public static final int res_button_main_color = 0x7f110308;
        public static final int res_edit = 0x7f110309;
        public static final int res_edit_base = 0x7f11030a;
        public static final int res_progress_bar = 0x7f11030b;
        public static final int res_progress_bar_base = 0x7f11030c;
        public static final int res_seek_bar = 0x7f11030d;
        public static final int res_seek_bar_base = 0x7f11030e;
        public static final int res_text = 0x7f11030f;
        public static final int res_text_base = 0x7f110310;
        public static final int res_text_shadow = 0x7f110311;
    }
}
