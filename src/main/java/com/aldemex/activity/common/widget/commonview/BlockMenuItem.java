/*
 * Draws a single menu row as a custom View. Styled attributes read at construction fill the layout
 * fields, onSizeChanged records the view size, and onDraw picks one of two layouts. The normal
 * layout places optional left and right bitmaps at the vertical centre, draws the main text after
 * the left icon and the extend text ending at the right icon, trims the extend text when the
 * overflow check fails, then strokes optional top and bottom borders. The centered layout draws
 * only the main text and the left bitmap, both horizontally centred. Setters store a value and
 * call invalidate so the next draw uses it.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.aldemex.activity.R;

public class BlockMenuItem extends View {

  /**
   * Pixel size of the view, copied in onSizeChanged; every position in both draw methods is
   * computed from these two values.
   */
  public int width;
  public int height;

  /**
   * linePaint strokes the borders. textPaint is shared by both texts and by the bitmap draws, so
   * each text block sets its own colour and size before drawing.
   */
  public Paint linePaint;
  public Paint textPaint;

  public float topBorderWidth;
  public float bottomBorderWidth;
  public int borderColor;
  public int textColor;
  public int extendTextColor;

  public boolean topBorderIndented;
  public boolean bottomBorderIndented;
  public boolean centered;

  public float leftIconMargin;
  public float rightIconMargin;

  public float textSize;
  public float extendTextSize;

  public float textInset;
  public float extendTextInset;

  /**
   * 0 means use the bitmap's own width; the draw methods overwrite these with the width actually
   * used, so later draws reuse it.
   */
  public float leftIconWidth;
  public float rightIconWidth;

  public String text;
  public String extendText;
  public Bitmap leftIcon;
  public Bitmap rightIcon;


  public BlockMenuItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    linePaint = new Paint();
    textPaint = new Paint();

    // Each value below is read by its index in the styled array; the second argument applies when
    // the layout does not set that attribute.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.I);

    centered = typedArray.getBoolean(18, false);
    topBorderWidth = typedArray.getDimension(16, 0);
    bottomBorderWidth = typedArray.getDimension(1, 0);
    borderColor = typedArray.getColor(0, Color.GRAY);
    textColor = typedArray.getColor(14, Color.BLACK);
    extendTextColor = typedArray.getColor(7, Color.GRAY);
    topBorderIndented = typedArray.getBoolean(17, false);
    bottomBorderIndented = typedArray.getBoolean(2, false);
    leftIconMargin = typedArray.getDimension(10, 0);
    rightIconMargin = typedArray.getDimension(4, 0);
    // getDimension returns pixels and passes the default through unchanged, so an unset text size
    // is 16 pixels.
    textSize = typedArray.getDimension(19, 16);
    extendTextSize = typedArray.getDimension(9, 16);
    textInset = typedArray.getDimension(15, 0);
    extendTextInset = typedArray.getDimension(8, 0);
    leftIconWidth = typedArray.getDimensionPixelSize(12, 0);
    rightIconWidth = typedArray.getDimensionPixelSize(5, 0);
    text = typedArray.getString(13);
    extendText = typedArray.getString(6);
    // The drawable is cast before its bitmap is taken, so only a BitmapDrawable fits here; with no
    // drawable set the icon stays null and drawing skips it.
    BitmapDrawable leftIconDrawable = (BitmapDrawable) typedArray.getDrawable(11);
    if (leftIconDrawable != null) {
      leftIcon = leftIconDrawable.getBitmap();
    }

    BitmapDrawable rightIconDrawable = (BitmapDrawable) typedArray.getDrawable(3);
    if (rightIconDrawable != null) {
      rightIcon = rightIconDrawable.getBitmap();
    }
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);
    linePaint.setColor(borderColor);
    textPaint.setAntiAlias(true);
    // Bitmap filtering is set on textPaint because the icons are drawn scaled with this paint.
    textPaint.setFilterBitmap(true);
    textPaint.setColor(textColor);

    // Returns the array to the system; no attribute may be read after this.
    typedArray.recycle();
  }

  /**
   * True when the main text, measured at textSize, runs past width -
   * rightMargin. Example: leftMargin 20, text 100 wide, width 300, rightMargin 200 gives 120 >
   * 100. Centered items never overflow.
   */
  public final boolean textOverflows(float leftMargin, float rightMargin) {
    if (centered) return false;
    // Saves and restores the paint's size so the caller's size survives the measurement;
    // drawNormal relies on this, since the paint holds extendTextSize while trimming.
    float paintTextSize = textPaint.getTextSize();
    textPaint.setTextSize(textSize);
    float textWidth = text == null ? 0 : textPaint.measureText(text);
    textPaint.setTextSize(paintTextSize);
    return leftMargin + textWidth > width - rightMargin;
  }

  /**
   * The icons first move leftMargin and rightMargin inward, then both texts use those margins, and
   * the indented borders start at the final leftMargin, so the blocks must run in this order.
   */
  public final void drawNormal(Canvas canvas) {
    float leftMargin = textInset;
    float rightMargin = extendTextInset;

    if (leftIcon != null) {
      Rect ret1 = new Rect();
      ret1.set(0, 0, leftIcon.getWidth(), leftIcon.getHeight());
      float leftIconWidth = this.leftIconWidth == 0 ? ret1.width() : this.leftIconWidth;
      this.leftIconWidth = leftIconWidth;
      // Uniform scale from the target width: a 48x32 bitmap with leftIconWidth 24 gives scale 0.5
      // and a 24x16 box.
      float scale = leftIconWidth / new Float(ret1.width());
      Rect ret = new Rect();
      int l = (int) (0 + this.leftIconMargin);
      // Half the view height minus half the scaled height; with height 100 and scaled height 16
      // the top is 42.
      int t = (int) (height / 2 - (ret1.height() * scale) / 2);
      ret.left = l;
      ret.top = t;
      ret.right = l + (int) (ret1.width() * scale);
      ret.bottom = ret.top + (int) (ret1.height() * scale);
      canvas.drawBitmap(leftIcon, ret1, ret, textPaint);

      // Advances by the drawn icon width plus margin.
      leftMargin += ret.width() + leftIconMargin;
    }

    if (rightIcon != null) {
      Rect ret1 = new Rect();
      ret1.set(0, 0, rightIcon.getWidth(), rightIcon.getHeight());
      float rightIconWidth = this.rightIconWidth == 0 ? ret1.width() : this.rightIconWidth;
      this.rightIconWidth = rightIconWidth;

      Rect ret = new Rect();
      // x uses the drawn icon width; vertical centring uses the drawn icon
      // height.
      int l = (int) (0 + width - rightIconWidth - rightIconMargin);
      // Scaled height written inline: a 40x20 bitmap at width 20 is 10 tall, so with height 100
      // the top is 45.
      int t = (int) (0 + height / 2 - (ret1.height() * rightIconWidth / ret1.width()) / 2);

      float scale = rightIconWidth / new Float(ret1.width());


      ret.left = l;
      ret.top = t;
      ret.right = l + (int) (ret1.width() * scale);
      ret.bottom = ret.top + (int) (ret1.height() * scale);
      canvas.drawBitmap(rightIcon, ret1, ret, textPaint);

      // rightMargin becomes the distance from the right edge at which the extend text must end.
      rightMargin += ret.width() + rightIconMargin;
    }

    if (text != null) {
      textPaint.setColor(textColor);
      textPaint.setTextSize(textSize);
      Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
      // top is negative, so half of top plus bottom is the glyph centre's offset from the
      // baseline; top -20 and bottom 6 give -7, placing the baseline at height/2 + 7 and centring
      // the text vertically.
      int baseline = (fontMetrics.top + fontMetrics.bottom) / 2;
      // a trailing '*' is drawn in red as a required-field marker
      if (text.length() > 0 && text.charAt(text.length() - 1) == '*') {
        StringBuffer str = new StringBuffer();
        str.append(text);
        str.deleteCharAt(str.length() - 1);
        canvas.drawText(str.toString(), leftMargin, height / 2 - baseline, textPaint);
        textPaint.setColor(Color.RED);
        // The asterisk starts where the measured remainder ends, on the same baseline.
        canvas.drawText("*", textPaint.measureText(str.toString()) + leftMargin, height / 2 - baseline, textPaint);
      } else {
        canvas.drawText(text, leftMargin, height / 2 - baseline, textPaint);
      }
    }

    if (extendText != null) {
      textPaint.setColor(extendTextColor);
      textPaint.setTextSize(extendTextSize);
      Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
      int baseline = (fontMetrics.top + fontMetrics.bottom) / 2;
      StringBuilder sb = new StringBuilder();
      sb.append(extendText);
      // Space the extend text takes from the right edge; it is passed to textOverflows as its
      // right margin, so overflow means the main text reaches into this space.
      float extendTextWidth = textPaint.measureText(sb.toString()) + rightMargin;

      // trims the extend text from the start until it fits, then marks the cut with an ellipsis
      if (textOverflows(leftMargin, extendTextWidth)) {
        // Overflow is checked against the main text measured at textSize. At most
        // extendText.length() characters are removed. If the text never fits, every character is
        // dropped and no ellipsis is added.
        for (int i = 0; i < extendText.length(); i++) {
          if (textOverflows(leftMargin, extendTextWidth)) {
            sb.deleteCharAt(0);
            extendTextWidth = textPaint.measureText(sb.toString()) + rightMargin;
          } else {
            // The first remaining character is swapped for the ellipsis rather than having one
            // added, so the length stays the same.
            sb.replace(0, 1, "\u2026");
            break;
          }
        }
      }
      // Right-aligns the text so it ends rightMargin from the right edge.
      canvas.drawText(sb.toString(), width - extendTextWidth, height / 2 - baseline, textPaint);
    }

    if (topBorderWidth > 0) {
      linePaint.setStrokeWidth(topBorderWidth);
      // The line sits at half the stroke width so the whole stroke lies inside the view; an
      // indented border starts after the left icon and textInset.
      canvas.drawLine(topBorderIndented ? leftMargin : 0, topBorderWidth / 2, width, topBorderWidth / 2, linePaint);
    }

    if (bottomBorderWidth > 0) {
      linePaint.setStrokeWidth(bottomBorderWidth);
      // Mirrors the top border against the bottom edge.
      canvas.drawLine(bottomBorderIndented ? leftMargin : 0, height - bottomBorderWidth / 2, width, height - bottomBorderWidth / 2, linePaint);
    }
  }

  /**
   * Ignores the right icon, the extend text and both borders.
   */
  public final void drawCentered(Canvas canvas) {
    if (text != null) {
      Rect bounds = new Rect();
      textPaint.setColor(textColor);
      textPaint.setTextSize(textSize);
      textPaint.getTextBounds(text, 0, text.length(), bounds);

      int textWidth = bounds.width();
      int textHeight = bounds.height();

      // x is the centre minus half the measured bounds width; the baseline sits textInset plus
      // half the text height above the bottom edge.
      canvas.drawText(text, width / 2 - textWidth / 2, (height - textInset) - textHeight / 2, textPaint);

    }

    if (leftIcon != null) {
      Rect ret1 = new Rect();
      ret1.set(0, 0, leftIcon.getWidth(), leftIcon.getHeight());
      float leftIconWidth = this.leftIconWidth == 0 ? ret1.width() : this.leftIconWidth;
      this.leftIconWidth = leftIconWidth;
      float scale = leftIconWidth / new Float(ret1.width());

      Rect ret = new Rect();
      // Centres the scaled left icon horizontally, with its top leftIconMargin below the top edge.
      int l = width / 2 - (int) (ret1.width() * scale) / 2;
      int t = (int) (0 + leftIconMargin);

      ret.left = l;
      ret.top = t;
      ret.right = l + (int) (ret1.width() * scale);
      ret.bottom = ret.top + (int) (ret1.height() * scale);
      canvas.drawBitmap(leftIcon, ret1, ret, textPaint);
    }
  }

  public String getExtendText() {
    return extendText;
  }

  public String getText() {
    return text;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // centered is read once at construction and also turns setExtendText and setExtendTextColor
    // into no-ops.
    if (centered) {
      drawCentered(canvas);
    } else {
      drawNormal(canvas);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    height = h;
    width = w;
  }

  public void setExtendText(String extendText) {
    // Ignored in centered mode because drawCentered never draws extend text.
    if (centered) return;
    this.extendText = extendText;
    invalidate();
  }

  public void setExtendTextColor(int extendTextColor) {
    if (centered) return;
    this.extendTextColor = extendTextColor;
    invalidate();
  }

  /**
   * invalidate schedules a redraw; the new text is read on the next onDraw.
   */
  public void setText(String text) {
    this.text = text;
    invalidate();
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
    invalidate();
  }
}
