package com.switfpass.pay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for SwiftPass's SignUtils (com.switfpass.pay): not the real library. */
public class SignUtils {

    /**
     * Appends the parameters as key=value pairs joined by '&', keys in ascending order (the text
     * that is signed); values are URL-encoded when encoding is true.
     */
    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<>(payParams).entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(entry.getKey()).append('=');
            if (encoding) {
                try {
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                sb.append(entry.getValue());
            }
        }
    }
}
