/*
 * Exposes the C2D_MESSAGE permission name, matching the com.fendaro.game constant exactly.
 */
package com.google.vr.cardboard;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fendaro.game.permission.C2D_MESSAGE";
    }
}
