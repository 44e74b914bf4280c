package com.raltedex.live.module_icon;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_home_head = 0x7f080223;
        public static final int bg_image_loading = 0x7f080224;
        public static final int ic_quesition_mark = 0x7f080618;
    }
}
