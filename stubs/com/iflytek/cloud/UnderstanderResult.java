// Stands in for the speech cloud SDK's UnderstanderResult: the semantic JSON of one utterance.
package com.iflytek.cloud;

public class UnderstanderResult {
    private final String json;

    public UnderstanderResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
