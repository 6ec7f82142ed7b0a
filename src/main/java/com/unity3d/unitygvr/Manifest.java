/*
 * Holds the C2D_MESSAGE permission name as a string constant for this package.
 */
package com.unity3d.unitygvr;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fendaro.game.permission.C2D_MESSAGE";
    }
}
