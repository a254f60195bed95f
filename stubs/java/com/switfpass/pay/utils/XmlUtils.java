package com.switfpass.pay.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for SwiftPass's XmlUtils (com.switfpass.pay): not the real library. */
public class XmlUtils {

    /** The text of each element under the root, e.g. &lt;xml&gt;&lt;status&gt;0&lt;/status&gt;&lt;/xml&gt; gives {status=0}. */
    public static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                map.put(parser.getName(), parser.nextText());
            }
        }
        return map;
    }
}
