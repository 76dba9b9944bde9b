/*
 * Stand-in for org.lsposed.hiddenapibypass (served, but its set-up needs Android's runtime and fails
 * under Robolectric with "SecurityException: Unsafe"). The JVM keeps no hidden-API list, so there is
 * nothing to exempt.
 */
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {
    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
