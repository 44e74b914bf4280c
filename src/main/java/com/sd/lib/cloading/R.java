package com.sd.lib.cloading;

public final class R {
    private R() {
    }
}
