/*
 * Gives Java callers the mobile-number and ID-card checks from NumberKt, where the rules live.
 */
package com.selletec.alvalix.utils;

import com.selletec.alvalix.extension.NumberKt;

public class Validator {
    public static boolean isMobile(String s) {
        return NumberKt.isMobile(s);
    }

    public static boolean isIDCard(String s) {
        return NumberKt.isIDCard(s);
    }
}
