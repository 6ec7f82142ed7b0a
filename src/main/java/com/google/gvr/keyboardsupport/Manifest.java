/*
 * Exposes the C2D_MESSAGE permission name, which is scoped to com.fendaro.game, not this package.
 */
package com.google.gvr.keyboardsupport;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fendaro.game.permission.C2D_MESSAGE";
    }
}
