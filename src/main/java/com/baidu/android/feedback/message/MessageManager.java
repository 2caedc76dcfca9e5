/*
 * Keeps one process-wide pair of a context and the request service built from it. The first
 * getInstance call creates it, and later calls return that instance and ignore their context
 * argument.
 */
package com.baidu.android.feedback.message;

import android.content.Context;

import com.baidu.android.feedback.net.RequestManager;

public final class MessageManager {
    public Context context;
    public RequestManager messageService;
    
    private MessageManager(Context context) {
        this.context = context;
        messageService = RequestManager.getInstance(context);
    }
    
    private static MessageManager instance;
    public static synchronized MessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessageManager(context);
        }
        return instance;
    }
}
