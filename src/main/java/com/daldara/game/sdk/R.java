package com.daldara.game.sdk;

public final class R {
    private R() {
    }
}
