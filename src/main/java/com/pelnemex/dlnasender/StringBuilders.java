/*
 * Returns a new StringBuilder that already holds str, ready for further appends.
 */
package com.pelnemex.dlnasender;

public final class StringBuilders {
    public static StringBuilder startBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

}
