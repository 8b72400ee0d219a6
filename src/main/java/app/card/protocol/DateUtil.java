/*
 * Converts between the date forms the card protocol uses and packs numbers into bytes.
 * parseDateTime turns "yyyy-MM-dd HH:mm:ss" text into seconds counted from 2000-01-01 00:00:00,
 * and longToBytes and bytesToLong move such counts to and from four big-endian bytes.
 * formatShortDateTime and parseShortDateTime map a time to and from ten digits, which hexToBytes
 * packs into five bytes, one per two-digit field. checksum yields the one-byte check kept in the
 * last byte of a block.
 */
package app.card.protocol;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    static final byte[] KEY_PRIMARY = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    static final byte[] KEY_SECONDARY = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    // Converts "yyyy-MM-dd HH:mm:ss" into the card's second count; malformed input gives 0.
    static int parseDateTime(String dateTime) {
        // For "2024-03-05 08:07:00" the split gives "2024", "03" and "05 08:07:00"; the last part
        // is cut to its day "05", and the text from its fourth character on becomes the time
        // "08:07:00".
        String[] parts = dateTime.split("-");
        if (parts.length <= 1) {
            return 0;
        }
        String datePart = parts[parts.length - 1];
        parts[parts.length - 1] = parts[parts.length - 1].substring(0, 2);
        String timePartStr = datePart.substring(3);
        String[] times = timePartStr.split(":");
        if (parts.length != 3 || times.length != 3) {
            return 0;
        }
        // Non-numeric fields make Integer.parseInt throw NumberFormatException rather than return
        // 0.
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        int yearsElapsed = year - 1900;
        int days = 0;
        int i = 0;
        // Counts the days of every year from 1900 up to, but not including, the given year.
        while (i < yearsElapsed) {
            days += isLeapYear(i + 1900) ? 366 : 365;
            i++;
        }
        // A month outside 1 to 12 adds no month days.
        if (month > 0 && month <= 12) {
            for (int m = 1; m < month; m++) {
                if (m == 2) {
                    days += isLeapYear(year) ? 29 : 28;
                } else {
                    int[] longMonths = {1, 3, 5, 7, 8, 10, 12};
                    boolean is31Day = false;
                    int j = 0;
                    while (true) {
                        if (j >= longMonths.length) {
                            break;
                        }
                        if (m == longMonths[j]) {
                            is31Day = true;
                            break;
                        }
                        j++;
                    }
                    days += is31Day ? 31 : 30;
                }
            }
        }
        // For 2000-01-01 the year loop gives 36524 days, no month days are added and day is 1, so
        // total is 36526, equal to baseline; the count is therefore 0 at 2000-01-01 00:00:00 and
        // rises by 86400 per day.
        int total = days + day +1;
        int baseline = (365 * 100) + 26;
        int yearDays = (total - baseline) * 24 * 3600;
        int time = yearDays + (Integer.parseInt(times[0]) * 3600) +
                (Integer.parseInt(times[1]) * 60) +
                Integer.parseInt(times[2]);
        return time;
    }

    // Big-endian, 4 bytes.
    static long bytesToLong(byte[] data) {
        // Bytes {0x00, 0x01, 0x02, 0x03} give 0x00010203, which is 66051; only the first four
        // bytes are read.
        long value = 0L;
        for (int i = 0; i < 4; i++) {
            if (i < 3) {
                value |= (data[i] & 0xFF) << ((4 - i - 1) << 3);
            } else {
                value |= data[3] & 0xFF;
            }
        }
        return value;
    }

    /**
     * Writes the low 32 bits big-endian into dest[0..3], so 66051 becomes 00 01 02 03; higher bits
     * are dropped.
     */
    static void longToBytes(long value, byte[] dest) {
        for (int i = 0; i < 4; i++) {
            dest[3 - i] = (byte) ((value >> (i << 3)) & 0xFFL);
        }
    }

    /**
     * Gregorian rule: 1900 is not a leap year, 2000 is.
     */
    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    // CRC-8 over the first 31 bytes.
    static byte checksum(byte[] data) {
        // Each bit step, lowest bit first, equals (crc >> 1) ^ 0x8C when the low bits differ,
        // because crc stays below 256 and adding 128 after the shift sets the top bit. The 32-byte
        // buffers built in ParseResult leave out byte 31, which holds the stored check.
        int crc = 0;
        for (int i = 0; i < 31; i++) {
            byte b = data[i];
            for (int j = 0; j < 8; j++) {
                if (((b ^ crc) & 1) == 1) {
                    crc = ((24 ^ crc) >> 1) + 128;
                } else {
                    crc = crc >> 1;
                }
                b = (byte) (b >> 1);
            }
        }
        return (byte) crc;
    }

    // Produces "mmHHddMMyy"; returns "" when the input cannot be parsed.
    static String formatShortDateTime(String dateTime) {
        Date date;
        try {
            // For "2024-03-05 08:07:00" the result is "0708050324".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // MONTH is zero-based, hence + 1. Seconds are not emitted.
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String secondStr = String.valueOf(second);
        String minuteStr = String.valueOf(minute);
        String hourStr = String.valueOf(hour);
        String dayStr = String.valueOf(day);
        String monthStr = String.valueOf(month);
        String yearStr = String.valueOf(year);
        if (month < 10) {
            monthStr = "0".concat(String.valueOf(monthStr));
        }
        if (day < 10) {
            dayStr = "0".concat(String.valueOf(dayStr));
        }
        if (hour < 10) {
            hourStr = "0".concat(String.valueOf(hourStr));
        }
        if (minute < 10) {
            minuteStr = "0".concat(String.valueOf(minuteStr));
        }
        String shortYear = yearStr.substring(2, 4);
        return minuteStr + hourStr + dayStr + monthStr + shortYear;
    }

    // Reads "mmHHddMMyy" back into "yyyy-MM-dd HH:mm".
    static String parseShortDateTime(String shortDateTime) {
        // Starts from the current time, so seconds and milliseconds come from the clock; the
        // output pattern drops them.
        Calendar calendar = Calendar.getInstance();
        int minute = Integer.parseInt(shortDateTime.substring(0, 2));
        calendar.set(Calendar.MINUTE, minute);
        int hour = Integer.parseInt(shortDateTime.substring(2, 4));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        int day = Integer.parseInt(shortDateTime.substring(4, 6));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        int month = Integer.parseInt(shortDateTime.substring(6, 8));
        calendar.set(Calendar.MONTH, month - 1);
        // The two-digit year is read as 2000 to 2099, so "0708050324" gives "2024-03-05 08:07".
        int year = Integer.parseInt("20" + shortDateTime.substring(8, 10));
        calendar.set(Calendar.YEAR, year);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime());
    }
}
