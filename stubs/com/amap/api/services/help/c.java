// Stands in for the map SDK's com.amap.api.services.help.c (no SDK here): members the app calls, computed locally.
package com.amap.api.services.help;

import java.util.List;

// Stands in for the map SDK's input tips listener; called on the main thread.
public interface c {
    void a(List<Tip> tips, int code);
}
