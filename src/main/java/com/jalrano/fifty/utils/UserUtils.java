/*
 * Decides login state from the stored LOGINSTATE; a missing value counts as logged out.
 */
package com.jalrano.fifty.utils;

public class UserUtils {

    /**
     * Logged in once the login reply has stored LOGINSTATE as the string "true".
     */
    public static boolean isLoggedIn() {
        return "true".equals(SpUtils.getInstance().get(SpUtils.PrefKey.LOGINSTATE));
    }
}
