// Date formatting for the date pickers.
package com.lc.xdedu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /** The date as "yyyy-MM-dd", e.g. 2020-03-15. */
    public static String getYYMMDD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
