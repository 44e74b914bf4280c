package com.sd.lib.brightness;

public final class R {
    private R() {
    }
}
