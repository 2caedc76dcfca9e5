// Stands in for the speech cloud's semantic understanding: a route or place phrase (mandarin,
// cantonese, english) becomes the cloud's map JSON; any other phrase an answer with no service.
package com.iflytek.cloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SemanticParser {
    private static final int CI = Pattern.CASE_INSENSITIVE;
    private static final String HOW = "(?:怎么走|怎么去|怎樣去|點去|點行|点去|点走)?";
    private static final Pattern[] ROUTE = {
            Pattern.compile("^(?:我要|我想)?(?:从|從|由)(.+?)(?:到|去)(.+?)" + HOW + "$"),
            Pattern.compile("^(?:(?:how (?:do|can) i get|how to get|route|directions|take me|go|get me) )?from (.+?) to (.+)$", CI)};
    private static final Pattern[] GO_TO = {
            Pattern.compile("^(?:我要|我想|带我|帶我|怎么|點樣|點)?(?:去|到)(.+?)" + HOW + "$"),
            Pattern.compile("^(?:go|take me|navigate|get me|directions|route|how (?:do|can) i get|how to get) to (.+)$", CI)};
    private static final Pattern[] WHERE = {
            Pattern.compile("^(.+?)(?:在哪里|在哪儿|在哪|喺邊度|喺邊)$"),
            Pattern.compile("^where(?: is|'s) (.+)$", CI)};
    private static final Pattern HERE = Pattern.compile("^(?:这里|这儿|這裡|呢度|here|my location|current location)$", CI);

    /**
     * Unlike the cloud's semantic understanding, this matches only the route, go-to and where
     * patterns above, in that order. A place that matches HERE becomes CURRENT_POI, and any other
     * phrase returns rc 4 with no service or semantic part.
     */
    static String understand(String phrase) {
        String text = phrase.trim().replaceAll("[\\s?？。.!！,，]+$", "");
        try {
            JSONObject json = new JSONObject().put("text", phrase).put("rc", 0);
            JSONObject slots = new JSONObject();
            Matcher m;
            if ((m = match(ROUTE, text)) != null) {
                slots.put("startLoc", loc(m.group(1))).put("endLoc", loc(m.group(2)));
                json.put("operation", "ROUTE");
            } else if ((m = match(GO_TO, text)) != null) {
                slots.put("startLoc", loc("here")).put("endLoc", loc(m.group(1)));
                json.put("operation", "ROUTE");
            } else if ((m = match(WHERE, text)) != null) {
                slots.put("location", loc(m.group(1)));
                json.put("operation", "POSITION");
            } else {
                return json.put("rc", 4).toString();
            }
            return json.put("service", "map").put("semantic", new JSONObject().put("slots", slots)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Matcher match(Pattern[] patterns, String text) {
        for (Pattern p : patterns) {
            Matcher m = p.matcher(text);
            if (m.matches()) return m;
        }
        return null;
    }

    private static JSONObject loc(String place) throws JSONException {
        String poi = place.trim();
        return new JSONObject().put("type", "LOC_POI").put("poi", HERE.matcher(poi).matches() ? "CURRENT_POI" : poi);
    }
}
