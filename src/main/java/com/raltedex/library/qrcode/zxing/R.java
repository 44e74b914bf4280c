package com.raltedex.library.qrcode.zxing;

public final class R {

    private R() {
    }

    public static final class color {
        //相似点框的颜色
        public static final int possible_result_points = 0x7f060156;

        //信息文本颜色
        public static final int result_view = 0x7f06018c;

        //扫描框边框颜色
        public static final int viewfinder_frame = 0x7f0601ee;

        //扫描条形码时激光线的颜色
        public static final int viewfinder_laser = 0x7f0601ef;

        //扫描框外围阴影颜色
        public static final int viewfinder_mask = 0x7f0601f0;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07004f;
        public static final int activity_vertical_margin = 0x7f070050;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f080515;

        //扫描线
        public static final int qrcode_scan_line = 0x7f080960;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 0x7f090046;

        //父布局
        public static final int act_capture_ll_all = 0x7f090033;

        //预览控件
        public static final int act_capture_sv_preview_view = 0x7f090034;

        //扫描框控件
        public static final int act_capture_vv_viewfinder_view = 0x7f090035;

        private id() {
        }
    }

    public static final class layout {
        //扫描页面
        public static final int act_capture = 0x7f0c0021;

        public static final int activity_main = 0x7f0c0056;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f0f0000;
        public static final int realm_properties = 0x7f0f0002;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 0x7f10003a;
        public static final int app_name = 0x7f100041;
        public static final int hello_world = 0x7f10019f;

        //扫描提示文本
        public static final int scan_text = 0x7f100501;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f11000a;
        public static final int AppTheme = 0x7f11000b;

        private style() {
        }
    }
}
