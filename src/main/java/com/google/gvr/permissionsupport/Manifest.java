/*
 * Exposes the C2D_MESSAGE permission name, whose value uses the com.fendaro.game prefix.
 */
package com.google.gvr.permissionsupport;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fendaro.game.permission.C2D_MESSAGE";
    }
}
