// Stands in for the speech cloud SDK's TextUnderstander: the same semantic parser as SpeechUnderstander, on typed text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TextUnderstander {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gen;

    public static TextUnderstander createTextUnderstander(Context context, InitListener initListener) {
        if (initListener != null) initListener.onInit(0);
        return new TextUnderstander();
    }

    /**
     * Unlike the cloud service, the text is parsed locally against SemanticParser's few fixed
     * patterns.
     */
    public int understandText(final String text, final TextUnderstanderListener l) {
        final int g = ++gen;
        main.post(() -> {
            if (g != gen || l == null) return;
            if (TextUtils.isEmpty(text)) l.onError(SpeechError.of(SpeechError.NO_SPEECH));
            else l.onResult(new UnderstanderResult(SemanticParser.understand(text)));
        });
        return 0;
    }

    public void cancel() {
        gen++;
    }

    public void destroy() {
        cancel();
    }
}
