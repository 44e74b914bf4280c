package com.sd.lib.foot_panel;

public final class R {
    private R() {
    }
}
