/*
 * Adds a clear button to an EditText. A TextWatcher shows a scaled-down system clear icon as the
 * end compound drawable while the text is non-empty and removes it when the text is empty.
 * onTouchEvent treats a finger lifted over that drawable's area as a request to empty the field.
 * Emptying the text runs the watcher again, which hides the icon.
 */
package com.evneren.miaomiaodai.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class DeleteEditText extends EditText {
    private final Drawable clearDrawable;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses these bounds as given, so the icon is drawn at half its
        // intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() / 2, clearDrawable.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] drawables = getCompoundDrawables();
                // Keeps the left, top and bottom drawables the view already has and swaps only the
                // right one.
                setCompoundDrawables(drawables[0], drawables[1], s.length() > 0 ? clearDrawable : null, drawables[3]);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight covers the right drawable plus its padding, so the hit area is the
        // strip from the icon to the right edge. The drawable check stops a tap there from
        // clearing the text when no icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the up event, so the base class does not also process it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
