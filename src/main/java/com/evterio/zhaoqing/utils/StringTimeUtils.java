/*
 * Builds random codes from digits and uppercase letters, and formats a count of seconds as
 * hh:mm:ss.
 */
package com.evterio.zhaoqing.utils;

public class StringTimeUtils {
    /**
     * Characters never repeat: a drawn character already in the result is discarded and the draw
     * is retried, so length must be at most 36 or the loop never ends. Length 0 or less gives an
     * empty string.
     */
    public static String randomString(int length) {
        char[] dic = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = dic[(int) (Math.random() * 36)];
            if (str.toString().contains(String.valueOf(c))) {
                i--;
            } else {
                str.append(c);
            }
        }
        return str.toString();
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to at least two digits. For
     * example, 3725 gives h 1, remainder 125, m 2, s 5, so "01:02:05"; 59 gives "00:00:59". Hours
     * are not capped, so 360000 gives "100:00:00".
     */
    public static String formatTime(int time) {
        int h = 0, m = 0, s = 0;
        if (time >= 3600) {
            h = time / 3600;
            int r = time % 3600;
            if (r != 0) {
                if (r >= 60) {
                    int m2 = r / 60;
                    int s2 = r % 60;
                    m = m2;
                    s = s2 == 0 ? 0 : s2;
                } else {
                    s = r;
                }
            } else {
                m = 0;
                s = 0;
            }
        } else {
            int m3 = time / 60;
            int s3 = time % 60;
            m = m3;
            s = s3 == 0 ? 0 : s3;
        }

        String hN = h < 10 ? "0" + h : h + "";
        String mN = m < 10 ? "0" + m : m + "";
        String sN = s < 10 ? "0" + s : s + "";
        return hN + ":" + mN + ":" + sN;
    }

}
