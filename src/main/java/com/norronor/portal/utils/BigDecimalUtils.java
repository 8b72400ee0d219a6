/*
 * Turns dashboard numbers into display text. The Object-taking formatters share toBigDecimal,
 * which accepts a BigDecimal as it is or parses any other value's text.
 */
package com.norronor.portal.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formats the dashboard figures. A value is a BigDecimal or its text; null or "" shows "--".
 */
public class BigDecimalUtils {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * Money in units of ten thousand from 10000 up, e.g. 123456 gives "12.35w" and 356.5 gives
     * "356.50".
     */
    public static String addW(Object value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) return "--";
        DecimalFormat df = new DecimalFormat("##,##0.00");
        // Dividing by 10000 always ends within four more decimals, so no rounding mode is needed.
        BigDecimal divide = number.divide(TEN_THOUSAND);
        // intValue truncates, so only values from 10000 up take the w form; 9999 stays "9,999.00",
        // and negative amounts never get a w.
        if (divide.intValue() > 0) {
            return df.format(divide) + "w";
        }
        return df.format(number);
    }

    /**
     * The value is already a percentage: 85.5 gives "85.50%".
     */
    public static String addPercent(Object value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) return "--";
        return new DecimalFormat("#0.00").format(number) + "%";
    }

    /**
     * Two decimals, half up: 12.345 gives "12.35".
     */
    public static String scale(BigDecimal value) {
        if (value == null) return "--";
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Null stays null.
     */
    public static Float getFloat(BigDecimal value) {
        return value == null ? null : value.floatValue();
    }

    private static BigDecimal toBigDecimal(Object value) {
        if (value == null || "".equals(value.toString())) return null;
        if (value instanceof BigDecimal) return (BigDecimal) value;
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException
        // to the caller.
        return new BigDecimal(value.toString().trim());
    }
}
