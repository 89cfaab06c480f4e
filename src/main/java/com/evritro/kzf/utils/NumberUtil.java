package com.evritro.kzf.utils;

import java.math.BigDecimal;

public class NumberUtil {
    /** Money is kept in cents; this shows it in yuan, as 12.34. */
    public static String getMoneyNumber(int cents) {
        return new BigDecimal(cents).movePointLeft(2).toPlainString();
    }
}
