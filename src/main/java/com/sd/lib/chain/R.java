package com.sd.lib.chain;

public final class R {
    private R() {
    }
}
