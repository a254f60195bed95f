package com.switfpass.pay.utils;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for SwiftPass's SignUtils (com.switfpass.pay): not the real library. */
public class SignUtils {

    /**
     * Appends the parameters as key=value pairs joined by '&', keys in ascending order (the text
     * that is signed); values as they are (the caller passes encoding false).
     */
    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<>(payParams).entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
    }
}
