package com.sd.lib.blingbutton;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bbBlingDuration = 0x7f040058;
        public static final int bbBlingInsideDelta = 0x7f040059;
        public static final int bbBlingOutsideDelta = 0x7f04005a;
        public static final int bbColor = 0x7f04005b;
        public static final int bbNormalInside = 0x7f04005c;
        public static final int bbNormalOutside = 0x7f04005d;
        public static final int bbSelectedInside = 0x7f04005e;
        public static final int bbSelectedOutside = 0x7f04005f;
        public static final int bbStateDuration = 0x7f040060;

        private attr() {
        }
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] LibBlingButton = new int[]{
                0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b,
                0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f,
                0x7f040060
        };
        public static final int LibBlingButton_bbBlingDuration = 0;
        public static final int LibBlingButton_bbBlingInsideDelta = 1;
        public static final int LibBlingButton_bbBlingOutsideDelta = 2;
        public static final int LibBlingButton_bbColor = 3;
        public static final int LibBlingButton_bbNormalInside = 4;
        public static final int LibBlingButton_bbNormalOutside = 5;
        public static final int LibBlingButton_bbSelectedInside = 6;
        public static final int LibBlingButton_bbSelectedOutside = 7;
        public static final int LibBlingButton_bbStateDuration = 8;
    }
}
