package com.sd.lib.gradientview;

public final class R {
    private R() {
        //empty
    }

    public static final class string {
        private string() {
            //empty
        }

        public static final int app_name = 2131755073;
    }
}
