package com.sd.lib.blur;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int blurAsync = 0x7f04006c;
        public static final int blurColor = 0x7f04006d;
        public static final int blurDownSampling = 0x7f04006e;
        public static final int blurRadius = 0x7f04006f;

        private attr() {
        }
    }

    public static final class color {
        public static final int lib_blur_color = 0x7f060096;

        private color() {
        }
    }

    public static final class integer {
        public static final int lib_blur_down_sampling = 0x7f0a000d;
        public static final int lib_blur_radius = 0x7f0a000e;

        private integer() {
        }
    }

    public static final class styleable {
        public static final int[] lib_blur_blur_view = {
                0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f04006f
        };
        public static final int lib_blur_blur_view_blurAsync = 0;
        public static final int lib_blur_blur_view_blurColor = 1;
        public static final int lib_blur_blur_view_blurDownSampling = 2;
        public static final int lib_blur_blur_view_blurRadius = 3;

        private styleable() {
        }
    }
}
