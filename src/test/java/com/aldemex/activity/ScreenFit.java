package com.aldemex.activity;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * How a window's views sit on the phone: each view's size and place, the controls and texts that are 0 px, cut off
 * by the window or a parent, or covered by a view drawn above them, and a tap as a finger gives it (a touch at the
 * view's middle, which the view above takes if there is one).
 */
public final class ScreenFit {
  private ScreenFit() {}

  /** One line a shown view: its class, id, place and size in the window, its text, and what keeps it from the user. */
  public static String dump(View root) {
    StringBuilder out = new StringBuilder();
    List<View> views = shown(root);
    for (View view : views) {
      int depth = 0;
      for (View v = view; v != root && v.getParent() instanceof View; v = (View) v.getParent()) {
        depth++;
      }
      int[] at = new int[2];
      view.getLocationInWindow(at);
      out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(' ').append(name(view))
          .append(String.format(" [%d,%d %dx%d]", at[0], at[1], view.getWidth(), view.getHeight()));
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        out.append(" \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
      }
      String fault = fault(view, views);
      out.append(fault == null ? "" : "  <- " + fault).append('\n');
    }
    return out.toString();
  }

  /** The controls and texts of this window that the user cannot see or reach, each with what is wrong. */
  public static List<String> faults(View root) {
    List<String> found = new ArrayList<>();
    List<View> views = shown(root);
    for (View view : views) {
      String fault = fault(view, views);
      if (fault != null) {
        found.add(view.getClass().getSimpleName() + " " + name(view) + text(view) + ": " + fault);
      }
    }
    return found;
  }

  /** Taps the view as a finger does, at its middle; null when the touch reaches it, else why it cannot. */
  public static String tap(View view) {
    String fault = fault(view, shown(view.getRootView()));
    if (fault != null) {
      return fault;
    }
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    Rect seen = new Rect();
    if (!view.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) {
      return "off the screen"; // scrolled away in its list
    }
    long down = SystemClock.uptimeMillis();
    View root = view.getRootView();
    MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
    root.dispatchTouchEvent(press);
    MotionEvent lift = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
    root.dispatchTouchEvent(lift);
    press.recycle();
    lift.recycle();
    return null;
  }

  /** What keeps a shown control or text from the user, or null (views the user has no use of are passed over). */
  private static String fault(View view, List<View> views) {
    boolean used = (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0))
        || (view instanceof TextView && ((TextView) view).getText().length() > 0)
        || (view instanceof ImageView && ((ImageView) view).getDrawable() != null) || view instanceof android.webkit.WebView;
    if (!used || !view.isShown()) {
      return null;
    }
    if (view instanceof android.webkit.WebView && view.getParent() instanceof View) {
      // Robolectric's web view takes no size of its own: the room its parent gives it is the page's
      view = (View) view.getParent();
    }
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      return "0 px";
    }
    if (scrolled(view)) {
      return null; // a list's or scroll view's content is reached by scrolling it
    }
    int[] at = new int[2];
    view.getLocationInWindow(at);
    int x = at[0] + view.getWidth() / 2;
    int y = at[1] + view.getHeight() / 2;
    Rect seen = new Rect();
    if (!view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
      return "off the screen"; // its middle is outside the window or cut off by a parent
    }
    for (int i = views.indexOf(view) + 1; i < views.size(); i++) {
      View above = views.get(i);
      if (!within(above, view) && covers(above, x, y) && !standsIn(above, view)) {
        return "covered by " + above.getClass().getSimpleName() + " " + name(above);
      }
    }
    return null;
  }

  /** A view drawn later that holds that point and shows something there or takes the touch. */
  private static boolean covers(View above, int x, int y) {
    if (!(above.isClickable() || above.getBackground() != null
        || (above instanceof TextView && ((TextView) above).getText().length() > 0)
        || (above instanceof ImageView && ((ImageView) above).getDrawable() != null))) {
      return false;
    }
    Rect seen = new Rect(); // the part a parent does not clip away (a list's pull-down header above it)
    return above.getGlobalVisibleRect(seen) && seen.contains(x, y);
  }

  /** A view (or its group) laid exactly over this one's place, or its parent's, stands in for it (a button in a tab's slot). */
  private static boolean standsIn(View above, View view) {
    int[] a = new int[2];
    int[] b = new int[2];
    for (View over = above; over != null && !within(view, over); over = over.getParent() instanceof View ? (View) over.getParent() : null) {
      over.getLocationInWindow(a);
      for (View v = view; v != null && !within(above, v); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
        v.getLocationInWindow(b);
        if (a[0] == b[0] && a[1] == b[1] && over.getWidth() == v.getWidth() && over.getHeight() == v.getHeight()) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean within(View view, View ancestor) {
    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (v == ancestor) {
        return true;
      }
    }
    return false;
  }

  private static boolean scrolled(View view) {
    for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
      if (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
          || v instanceof android.widget.AbsListView || v instanceof androidx.core.view.ScrollingView
          || v instanceof androidx.core.view.NestedScrollingParent
          || v instanceof androidx.viewpager.widget.ViewPager || v instanceof android.webkit.WebView) {
        return true;
      }
    }
    return false;
  }

  /** The shown views in the order they are drawn (a parent before its children, children in their order). */
  private static List<View> shown(View root) {
    List<View> views = new ArrayList<>();
    List<View> todo = new ArrayList<>();
    todo.add(root);
    while (!todo.isEmpty()) {
      View view = todo.remove(todo.size() - 1);
      if (view.getVisibility() != View.VISIBLE) {
        continue;
      }
      views.add(view);
      for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
        todo.add(((ViewGroup) view).getChildAt(i));
      }
    }
    return views;
  }

  private static String name(View view) {
    try {
      return view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException noName) {
      return "#" + view.getId();
    }
  }

  private static String text(View view) {
    return view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
  }
}
