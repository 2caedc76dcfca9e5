// Stands in for the map SDK's input tips service: its context and listener.
package com.amap.api.services.help;

import android.content.Context;

import java.util.List;

public class Inputtips {
    final Context context;
    final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // The input tips listener; called on the main thread.
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
