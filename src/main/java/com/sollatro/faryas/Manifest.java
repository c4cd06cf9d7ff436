/*
 * Declares one permission name constant for the app package.
 */
package com.sollatro.faryas;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sollatro.faryas.permission.C2D_MESSAGE" ;
    }
}
