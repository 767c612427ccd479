/*
 * Holds one permission name string, prefixed with the app package.
 */
package com.quabetix.trisleksis;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.quabetix.trisleksis.permission.C2D_MESSAGE";
    }
}
