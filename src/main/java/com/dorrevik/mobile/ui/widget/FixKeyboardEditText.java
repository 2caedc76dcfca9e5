package com.dorrevik.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * an EditText that reports the back key released while the keyboard is shown.
 */
public class FixKeyboardEditText extends EditText {

    private BackPressListener listener;

    public FixKeyboardEditText(Context context) {
        this(context, null);
    }// end FixKeyboardEditText

    public FixKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }// end FixKeyboardEditText

    /**
     * Pre-IME, so the back key is seen here before the keyboard handles it.
     */
    @Override
    public boolean onKeyPreIme(int code, KeyEvent event) {
        boolean peform = false;

        // Only the first release of back counts. Key-down events and repeats are ignored.
        if (event.getAction() == KeyEvent.ACTION_UP && code == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            System.out.println("onKeyPreIme");
            if (this.listener != null) {
                this.listener.onBackPressed();
                peform = true;
            }// end if
        }// end if

        // True consumes the event. With no listener the key passes on as usual.
        return peform;
    }// end onKeyPreIme


    public void setListener( BackPressListener listener ) {
        this.listener = listener;
    }// end setListener

}
