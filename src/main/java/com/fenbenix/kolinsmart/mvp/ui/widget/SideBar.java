/*
 * Draws a vertical letter index, A to Z and then '#', and turns touches on it into a chosen
 * letter. onDraw splits the height into equal slots and highlights the slot stored in choose.
 * onTouchEvent maps the finger's y to a slot and calls pick when the slot changes. pick updates
 * the optional overlay TextView, scrolls the optional ListView and notifies the optional listener.
 * Lifting or cancelling the touch clears choose and hides the overlay again.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Vertical A-Z index with '#' last. Touching or sliding over it picks the letter under the finger:
 * the letter is shown in the TextView given by setTextView (hidden again on release), the listener
 * is told, and a ListView given by setListView whose adapter is a SectionIndexer jumps to the
 * first row of that letter.
 */
public class SideBar extends View {
    /**
     * Its 27 entries set both the number of drawing slots and the touch mapping, so changing it
     * changes both.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted; onTouchEvent sets it to the touched slot and resets it on
     * release.
     */
    private int choose = -1;
    private TextView textView;
    private ListView listView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal slot; a 540 px tall, 30 px wide bar gives slots of 20 px and
        // text size min(16, 24) = 16.
        float slot = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(slot * 0.8f, width * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            // Subtracting half of descent plus ascent moves the baseline so the glyph is centred
            // vertically in its slot.
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fraction of the height times 27 gives the slot; y = 100 on a 540 px bar gives (int)
        // 5.0 = 5, "F". The cast truncates toward zero, so a y just above the top still gives 0,
        // "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // A slot below the bar (index 27 or more) is ignored, and moving within the same
                // slot does nothing, so pick runs once per letter change.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    pick(LETTERS[index]);
                    invalidate();
                }
                break;
        }
        // Returning true keeps move and up events coming to this view for the whole gesture.
        return true;
    }

    private void pick(String letter) {
        if (textView != null) {
            textView.setText(letter);
            textView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof SectionIndexer) {
                // The section passed is the letter's char code, for example 65 for "A", so the
                // adapter's sections must be numbered that way; -1 from the adapter leaves the
                // list where it is.
                int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        }
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
