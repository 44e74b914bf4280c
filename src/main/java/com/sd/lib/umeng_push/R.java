package com.sd.lib.umeng_push;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int notification_text = 0x7f090454;
        public static final int upush_notification_banner = 0x7f090769;
        public static final int notification_bar_image = 0x7f09044f;
        public static final int notification_title = 0x7f090455;
        public static final int notification_large_icon1 = 0x7f090450;
        public static final int notification_large_icon2 = 0x7f090451;
        public static final int upush_notification1 = 0x7f090767;
        public static final int upush_notification2 = 0x7f090768;
    }

    public static final class layout {
        private layout() {
        }

        public static final int upush_notification_banner_layout = 0x7f0c02f2;
        public static final int upush_notification = 0x7f0c02f1;
        public static final int upush_bar_image_notification = 0x7f0c02f0;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f100041;
    }
}
