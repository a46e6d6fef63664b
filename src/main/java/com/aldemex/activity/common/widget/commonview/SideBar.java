/*
 * Draws a vertical column of letters, highlights the one under the finger, and turns touches into
 * list jumps or listener callbacks. onSizeChanged derives the per-letter cell height and font
 * size. onDraw lays the letters out using that height plus a gap of spacingRatio times it, and
 * onTouchEvent inverts the same layout to map a y coordinate back to a letter index. While a
 * finger is down the selected letter is shown in the optional tip view. On release the selection
 * is cleared and the tip hidden.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 类描述：字母滚动控件
 */
public class SideBar extends View {

    /**
     * Letters shown top to bottom; starts empty and is replaced only by a non-empty array from
     * setLetters.
     */
    public char[] letters;

    public TextView tipView;

    public ListView listView;

    public SectionIndexer sectionIndexer = null;

    public Paint normalPaint, selectedPaint;

    /**
     * Height of one letter cell in pixels; 15 until onSizeChanged divides the view height by the
     * letter count.
     */
    public int cellHeight = 15;

    public float spacingRatio = 0.2f;

    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    public int selectedIndex = -1;
    public OnLetterTouchListener touchListener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.touchListener = listener;
    }

    public final void initPaints(Context context) {
        letters = new char[]{};

        normalPaint = new Paint();
        normalPaint.setColor(0xFF595C61);
        normalPaint.setTextSize(12);
        normalPaint.setColor(context.getResources().getColor(R.color.color_orange));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setAntiAlias(true);

        selectedPaint = new Paint();
        selectedPaint.setColor(context.getResources().getColor(R.color.colorAccent));
        selectedPaint.setTextSize(12);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setFakeBoldText(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float baseX = getMeasuredWidth() / 2;
        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        // Offset from a slot's center to the text baseline: since ascent is negative, drawing at
        // center plus this value centers the glyph box vertically.
        float baseY = (fm.descent - fm.ascent) / 2 - fm.descent;
        // Height of each letter slot after removing the gaps between slots; e.g. height 300, 10
        // letters and cellHeight 30 give gaps of 6 and slots of (300 - 54) / 10 = 24.6.
        float letterSpace = (getMeasuredHeight() - cellHeight * spacingRatio * (letters.length - 1)) / letters.length;
        for (int i = 0; i < letters.length; i++) {
            float posY = letterSpace / 2 + i * (letterSpace + cellHeight * spacingRatio) + baseY;
            if (i == selectedIndex) {
                canvas.drawText(String.valueOf(letters[i]), baseX, posY, selectedPaint);
            } else {
                canvas.drawText(String.valueOf(letters[i]), baseX, posY, normalPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (letters.length > 0) {
            // Integer division, and the cell height is only refreshed here, so letters set after
            // layout keep the old value until the next size change.
            cellHeight = h / letters.length;
        }
        float fontSize = cellHeight * 0.5f;
        normalPaint.setTextSize(fontSize);
        selectedPaint.setTextSize(fontSize);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Inverts the onDraw layout by dividing y by slot plus gap; with the numbers above, y =
        // 100 gives 100 / 30.6 = 3.
        int selectedIndex = (int) ((int) event.getY() / ((getMeasuredHeight() - cellHeight * spacingRatio * (letters.length - 1)) / letters.length + cellHeight * spacingRatio));
        if (selectedIndex >= letters.length) {
            selectedIndex = letters.length - 1;
        } else if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;
                invalidate();
            }
            if (tipView != null) {
                tipView.setVisibility(VISIBLE);
                tipView.setText(letters[selectedIndex] + "");
            }
            // A listener consumes the event here, so the list-scrolling code below does not run.
            if (touchListener != null) {
                touchListener.onLetterTouched(letters[selectedIndex]);
                return true;
            }
            // Picks up the adapter as indexer on first use if setListView did not get one.
            if (sectionIndexer == null) {
                if (listView != null) {
                    sectionIndexer = (SectionIndexer) listView.getAdapter();
                }
            }
            if (sectionIndexer != null) {
                int position = sectionIndexer.getPositionForSection(letters[selectedIndex]);
                // -1 means no matching section, so the list is left where it is.
                if (position == -1) {
                    return true;
                }
                this.listView.setSelection(position);
            }
        } else {
            // Any other action, such as up or cancel, clears the highlight and hides the tip.
            this.selectedIndex = -1;
            invalidate();
            if (tipView != null) {
                tipView.setVisibility(INVISIBLE);
            }
            if (touchListener != null) {
                touchListener.onTouchReleased();
            }
        }
        return true;
    }

    public void setLetters(char[] letters) {
        // Null or empty arrays are ignored, so the previous letters stay in place.
        if (letters != null && letters.length > 0) {
            this.letters = letters;
            invalidate();
        }
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        // The adapter must implement SectionIndexer or be null, since the cast fails otherwise.
        SectionIndexer sectionIndexer = (SectionIndexer) listView.getAdapter();
        this.sectionIndexer = sectionIndexer;
    }

    public void setTextView(TextView tipView) {
        this.tipView = tipView;
    }

    /**
     * Callbacks for a touched letter, fired on every down or move, and for release.
     */
    public interface OnLetterTouchListener {
        void onTouchReleased();
        void onLetterTouched(char selectedLetter);
    }

}
