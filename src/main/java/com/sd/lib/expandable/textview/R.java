package com.sd.lib.expandable.textview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int ept_limitLine = 0x7f040166;
        public static final int ept_textColorExpand = 0x7f040167;
        public static final int ept_textColorShrink = 0x7f040168;
        public static final int ept_textExpand = 0x7f040169;
        public static final int ept_textShrink = 0x7f04016a;
    }

    public static final class color {
        private color() {
        }

        public static final int lib_ept_expand = 0x7f0600a7;
        public static final int lib_ept_shrink = 0x7f0600a8;
    }

    public static final class string {
        private string() {
        }

        public static final int lib_ept_expand = 0x7f1003a9;
        public static final int lib_ept_shrink = 0x7f1003aa;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] libExpandableTextView = {
                0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169,
                0x7f04016a
        };
        public static final int libExpandableTextView_ept_limitLine = 0;
        public static final int libExpandableTextView_ept_textColorExpand = 1;
        public static final int libExpandableTextView_ept_textColorShrink = 2;
        public static final int libExpandableTextView_ept_textExpand = 3;
        public static final int libExpandableTextView_ept_textShrink = 4;
    }
}
