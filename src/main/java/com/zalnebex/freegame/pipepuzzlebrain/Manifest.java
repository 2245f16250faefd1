/*
 * Holds the custom push permission name as a string constant for code to reference.
 */
package com.zalnebex.freegame.pipepuzzlebrain;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive push notifications.
         */
        public static final String C2D_MESSAGE="com.zalnebex.freegame.pipepuzzlebrain.permission.C2D_MESSAGE";
    }
}
