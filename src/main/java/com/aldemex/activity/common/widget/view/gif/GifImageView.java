/*
 * Plays an animated GIF decoded as a Movie inside an image view, driving frames from the uptime
 * clock. loadGif decodes the resource and sets the duration, play resets the clock and starts the
 * redraw loop, and each onDraw picks the frame time, draws it scaled, and requests the next
 * animation frame while playing and visible. onMeasure sets the scale that drawFrame uses to fit
 * the movie into an exact view size. Progress, start and stop are reported through OnPlayListener.
 * If the resource is not a decodable movie, it is shown as a plain bitmap.
 */
package com.aldemex.activity.common.widget.view.gif;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.appcompat.widget.AppCompatImageView;

import com.norronex.activity.extension.AsyncLooper;
import com.aldemex.activity.R;
import com.dalvoza.vrble.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class GifImageView extends AppCompatImageView {

    public Movie movie;

    /**
     * Ratios of movie size to the exact view size from onMeasure; a dimension that is not EXACTLY
     * keeps its previous ratio.
     */
    public float widthScale = 1.0f;
    public float heightScale = 1.0f;
    public float drawScale = 1.0f;

    @FloatRange(from = 0, to = 1)
    public float percent;

    /**
     * The play position is uptime minus baseTime minus startTime; reset sets startTime to now and
     * baseTime to 0, and in this class elapsedTime is only ever zeroed.
     */
    public long baseTime;
    public long startTime;
    public long elapsedTime;
    /**
     * Set by loadGif, falling back to 1000 ms when the movie reports 0, so the modulo arithmetic
     * in getCurrentFrameTime never divides by zero after a load.
     */
    public int duration;

    /**
     * -1 means loop forever; any other value is the number of full loops before playback stops.
     */
    public int loopCount = -1;
    public volatile boolean reversed = false;
    public OnPlayListener playListener;

    public boolean visible = true;
    public boolean keepLastFrame = false;
    public volatile boolean paused;
    public volatile boolean playing;

    public GifImageView(Context context) {
        this(context, null);
    }

    public int getDuration() {
        if (movie != null) {
            return movie.duration();
        }
        return 0;
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Example: duration 1000 and 2350 ms since start gives loop 2 and frame time 350, with percent
     * 0.35; with loopCount 2 the same time instead stops playback.
     */
    private int getCurrentFrameTime() {
        if (duration == 0) {
            return 0;
        }

        long currentTime = (SystemClock.uptimeMillis() - baseTime - startTime);
        int currentLoop = (int) (currentTime / duration);
        if (loopCount != -1 && currentLoop >= loopCount) {
            playing = false;
            if (playListener != null) {
                playListener.onPlayStateChanged(false);
            }
            // Clearing playing here makes onDraw take the frozen-frame branch, so the stop
            // callback fires once and the redraw loop ends.
            return keepLastFrame ? duration : 0;
        }

        long currentFrametime = currentTime % duration;
        percent = (float) currentFrametime / duration;
        if (playListener != null && playing) {
            BigDecimal decimal = new BigDecimal(percent);
            // Progress is rounded to two places, and 0.99 is reported as 1.0, so a percent of
            // 0.987 reaches the listener as 1.0.
            decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            double value = decimal.doubleValue();
            if (value == 0.99) {
                value = 1.0f;
            }
            playListener.onProgress((float) value);
        }

        return (int) currentFrametime;
    }

    /**
     * Also clears reversed, so reverse playback has to be set again after each play or load.
     */
    private void reset() {
        reversed = false;
        startTime = SystemClock.uptimeMillis();
        paused = false;
        playing = true;
        elapsedTime = 0;
        baseTime = 0;
    }

    /**
     * Counts draws with a movie set; postTrick reads it, and nothing here resets it.
     */
    public int drawCount = 0;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.info("asd", "onDraw: " + movie);
        if (null != movie) {
            drawCount++;
            if (paused || !playing) {
                drawFrame(canvas);
                return;
            }
            if (reversed) {
                // Reverse playback mirrors the frame time, so frame time 350 of 1000 becomes 650.
                movie.setTime(duration - getCurrentFrameTime());
            } else {
                movie.setTime(getCurrentFrameTime());
            }
            drawFrame(canvas);
            invalidateIfVisible();
        }
    }

    public final void drawFrame(Canvas canvas) {
        canvas.save();
        // Dividing by drawScale shrinks the movie to fit; a 200-pixel-wide movie in an exact
        // 100-pixel view has scale 2 and is drawn at half size.
        canvas.scale(1 / drawScale, 1 / drawScale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            if (widthMode == MeasureSpec.EXACTLY) {
                widthScale = (float) movieWidth / (float) measureWidth;
            }

            if (heightMode == MeasureSpec.EXACTLY) {
                heightScale = (float) movieHeight / (float) measureHeight;
            }

            // The larger ratio wins so both dimensions fit; for example, width ratio 2 and height
            // ratio 1.5 give 2.
            drawScale = Math.max(widthScale, heightScale);

            setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? measureWidth : movieWidth,
                    (heightMode == MeasureSpec.EXACTLY) ? measureHeight : movieHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        Logger.info("asd", "onMeasure: " + measureWidth + " " + measureHeight + " " + widthScale + " " + heightScale);
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // visible gates invalidateIfVisible, so hiding the view or turning the screen off halts
        // the redraw loop, and becoming visible restarts it.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    public final void invalidateIfVisible() {
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    public void setGifResource(int resId) {
        loadGif(resId, null);
    }

    /**
     * Restarts from frame 0 with the given loop limit; postInvalidate kicks off the first onDraw,
     * which then keeps itself going.
     */
    public void play(int loopCount) {
        this.loopCount = loopCount;
        reset();
        if (playListener != null) {
            playListener.onPlayStart();
        }
        postInvalidate();

        postTrick();
        Logger.info("asd", "play: ");
    }

    public void loadGif(int resId, OnPlayListener listener) {
        if (listener != null) {
            this.playListener = listener;
        }
        reset();
        // Loading leaves playback stopped, so the movie shows a still frame until play is called.
        playing = false;

        InputStream stream = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        // On a failed Movie decode, the resource is tried as an ordinary bitmap and movie stays
        // null, so onDraw and onMeasure fall back to the image view behaviour.
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null) {
                setImageBitmap(bitmap);
                return;
            }
            return;
        }
        duration = movie.duration() == 0 ? 1000 : movie.duration();
        requestLayout();
        Logger.info("asd", "setGifResource: " + movie);
    }

    /**
     * Only moves the movie's frame; the playback clock is untouched, so while playing the next
     * onDraw overrides this position.
     */
    public void setPercent(@FloatRange(from = 0.0, to = 1.0) float percent) {
        if (movie != null && duration > 0) {
            this.percent = percent;
            movie.setTime((int) (duration * percent));
            invalidateIfVisible();
            if (playListener != null) {
                playListener.onProgress(percent);
            }
        }
    }

    /**
     * Half a second after play, if at most one draw has happened, the listener is told playback is
     * running.
     */
    public final void postTrick() {
        AsyncLooper.INSTANCE.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (drawCount <= 1) {
                    if (playListener != null) {
                        Logger.info("asd", "run: trick");
                        playListener.onPlayStateChanged(true);
                    }
                }
            }
        }, 500);

    }

    /**
     * Defaults when attributes are absent: no resource, autoplay on, infinite loops and keep the
     * last frame; nothing loads unless a resource id above 0 is given.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, 0);
        int gifResId = array.getResourceId(2, 0);
        boolean autoPlay = array.getBoolean(0, true);
        loopCount = array.getInt(3, -1);
        keepLastFrame = array.getBoolean(1, true);

        if (gifResId > 0) {
            loadGif(gifResId, null);
            if (autoPlay) {
                play(loopCount);
            }
        }
        array.recycle();

        // 关闭硬件加速，使用软件图层
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    public interface OnPlayListener {
        void onProgress(@FloatRange(from = 0.0, to = 1.0) float percent);

        void onPlayStart();

        void onPlayStateChanged(boolean playing);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
