package com.sd.lib.circularpgb;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cpgbMax = 0x7f04011a;
        public static final int cpgbNormalColor = 0x7f04011b;
        public static final int cpgbProgress = 0x7f04011c;
        public static final int cpgbProgressColor = 0x7f04011d;
        public static final int cpgbProgressWidth = 0x7f04011e;
        public static final int cpgbStartAngel = 0x7f04011f;

        private attr() {
        }
    }

    public static final class color {
        public static final int lib_circular_pgb_normal_color = 0x7f060097;
        public static final int lib_circular_pgb_progress_color = 0x7f060098;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lib_circular_pgb_progress_width = 0x7f0700a6;

        private dimen() {
        }
    }

    public static final class integer {
        public static final int lib_circular_pgb_start_angel = 0x7f0a000f;

        private integer() {
        }
    }

    public static final class styleable {
        public static final int[] LibCircularProgressBar = {
                0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f04011e, 0x7f04011f
        };
        public static final int LibCircularProgressBar_cpgbMax = 0;
        public static final int LibCircularProgressBar_cpgbNormalColor = 1;
        public static final int LibCircularProgressBar_cpgbProgress = 2;
        public static final int LibCircularProgressBar_cpgbProgressColor = 3;
        public static final int LibCircularProgressBar_cpgbProgressWidth = 4;
        public static final int LibCircularProgressBar_cpgbStartAngel = 5;

        private styleable() {
        }
    }
}
