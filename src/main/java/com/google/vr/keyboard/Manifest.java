/*
 * Exposes the C2D_MESSAGE permission name, the same string as in com.fendaro.game.
 */
package com.google.vr.keyboard;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fendaro.game.permission.C2D_MESSAGE";
    }
}
