package com.jalvirio.musically;

public final class Manifest {

    public static final class permission {
        /**
         * Uses the com.jalvirio.musikally prefix, like AppConstatnt.APP_PACKAGE_NAME, not this
         * Java package.
         */
        public static final java.lang.String C2D_MESSAGE = "com.jalvirio.musikally.permission.C2D_MESSAGE";
    }
}
