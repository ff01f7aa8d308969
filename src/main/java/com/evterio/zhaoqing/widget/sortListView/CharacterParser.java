/*
 * Turns a string into lower-case pinyin initials. Each non-ASCII character is encoded in GB2312,
 * its two bytes are joined into one code, and that code is placed among the boundary codes, which
 * the lazily created single instance computes once in its constructor. ASCII letters and digits
 * are kept in lower case, and everything else is dropped.
 */
package com.evterio.zhaoqing.widget.sortListView;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母：按GB2312一级汉字（按拼音排列）的区间查出每个字的声母，
 * 字母和数字原样（小写）保留，其他字符跳过。
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");
    // 每个声母区间的第一个汉字
    private static final String BOUNDARY_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    // GB2312一级汉字的最后一个编码
    private static final int LAST_CODE = 0xD7F9;
    /**
     * Entry i holds the GB2312 code of BOUNDARY_CHARS[i] and pairs with LETTERS.charAt(i); both
     * strings have 23 characters, leaving out i, u and v.
     */
    private final int[] boundaries = new int[BOUNDARY_CHARS.length()];

    private CharacterParser() {
        for (int i = 0; i < boundaries.length; i++) {
            boundaries[i] = gbCode(BOUNDARY_CHARS.charAt(i));
        }
    }

    public static CharacterParser getInstance() {
        return SingleHolder.instance;
    }

    /**
     * 例如"肇庆"返回"zq"。
     */
    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 0x80) {
                if (Character.isLetterOrDigit(c)) {
                    builder.append(Character.toLowerCase(c));
                }
                continue;
            }
            int code = gbCode(c);
            if (code < boundaries[0] || code > LAST_CODE) {
                continue;
            }
            // Scanning from the highest boundary down, the first boundary not above the code marks
            // the interval that the character falls in.
            for (int j = boundaries.length - 1; j >= 0; j--) {
                if (code >= boundaries[j]) {
                    builder.append(LETTERS.charAt(j));
                    break;
                }
            }
        }
        return builder.toString();
    }

    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character GB2312 cannot encode becomes a single replacement byte, so it gets code 0
        // and the range check in getSelling skips it.
        if (bytes.length < 2) {
            return 0;
        }
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    private static class SingleHolder {
        private static final CharacterParser instance = new CharacterParser();
    }
}
