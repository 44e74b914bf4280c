package com.sd.lib.title;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int lib_title_title_item = 0x7f0c01c3;
        public static final int lib_title_title_container_linearlayout = 0x7f0c01c2;
        public static final int lib_title_title_container_framelayout = 0x7f0c01c1;
    }

    public static final class id {
        private id() {
        }

        public static final int lib_title_tv_top = 0x7f0902ef;
        public static final int lib_title_ll_middle = 0x7f0902eb;
        public static final int lib_title_ll_right = 0x7f0902ec;
        public static final int lib_title_ll_left = 0x7f0902ea;
        public static final int lib_title_iv_left = 0x7f0902e8;
        public static final int lib_title_iv_right = 0x7f0902e9;
        public static final int lib_title_tv_bottom = 0x7f0902ee;
        public static final int lib_title_view_root = 0x7f0902f0;
        public static final int lib_title_ll_text = 0x7f0902ed;
    }

    public static final class color {
        private color() {
        }

        public static final int lib_title_bg_title_bar = 0x7f0600b9;
        public static final int lib_title_text_title_bar = 0x7f0600bc;
        public static final int lib_title_text_title_bar_sub = 0x7f0600bd;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int lib_title_height_title_bar = 0x7f0700c7;
        public static final int lib_title_width_title_bar_item_image = 0x7f0700cc;
        public static final int lib_title_height_title_bar_item_image = 0x7f0700c8;
        public static final int lib_title_min_width_title_bar_item = 0x7f0700c9;
        public static final int lib_title_text_title_bar = 0x7f0700ca;
        public static final int lib_title_text_title_bar_sub = 0x7f0700cb;
    }

    public static final class style {
        private style() {
        }

        public static final int lib_title_text_title_bar = 0x7f1102fe;
        public static final int lib_title_text_title_bar_sub = 0x7f110300;
        public static final int lib_title_text_title_bar_base = 0x7f1102ff;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int lib_title_bg_title_bar = 0x7f0808ae;
        public static final int lib_title_ic_arrow_back = 0x7f0808af;
    }
}
