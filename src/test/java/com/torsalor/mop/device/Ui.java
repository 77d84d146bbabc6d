package com.torsalor.mop.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** What a screen shows (views, and Compose's semantics tree in order), a person's tap on it, and its picture. */
public final class Ui {
    private Ui() {}

    /**
     * Where v lies on its window's screen, after the pending layout; fails unless v is shown there with a size
     * (visible up its parents, not clipped away, not zero-sized, inside the window).
     */
    public static Rect onScreen(View v) {
        // Runs pending layout and posted work first, so the sizes and positions read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        View root = v.getRootView();
        // getGlobalVisibleRect is false when v is fully clipped by its parents; intersect then
        // cuts r to the window's bounds, so a view lying past the window edge fails too.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(r)
                || !r.intersect(0, 0, root.getWidth(), root.getHeight()) || r.isEmpty()) {
            throw new AssertionError("not shown on screen with a size: " + name(v) + " at " + r + ", "
                    + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : ", hidden"));
        }
        return r;
    }

    /** A person's tap on v: a touch down and up at the middle of the part of v that shows, then the looper idles. */
    public static void tap(View v) {
        Rect r = onScreen(v);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        // Both events carry down time t, so they form one gesture, and both hit the same point.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        // Dispatched from the root, so the touch goes wherever the hierarchy routes that point: a
        // view drawn over v there takes the tap instead.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Recycled after dispatch; neither event may be used again.
        down.recycle();
        up.recycle();
        // Lets click handlers, and the work they post, run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws every window (activity, dialogs, sheets, popups) over each other into target/screens/name.png, for a person to look at. */
    public static File png(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, Compose content changed since the last layout would be drawn stale.
        layout();
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        android.util.DisplayMetrics screen = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Sized to the system display; any part of a window beyond it is cut off.
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] at = new int[2];
        // Windows are drawn in WindowManagerGlobal's order, each over the ones before it.
        for (View root : roots) {
            if (root.getWidth() == 0 || !root.isShown()) continue;
            // Offsets each window to where it sits, so a dialog lands in its own place rather than
            // at the top left.
            root.getLocationOnScreen(at);
            // save and restore keep one window's translation from shifting the next.
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory of the test run.
        File png = new File("target/screens/" + name + ".png");
        // If the folder can't be made, opening the stream fails and surfaces as the AssertionError
        // below.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return png;
    }

    /**
     * The id's resource entry name; a view with no id, or an id not from resources, falls back to
     * its class's simple name.
     */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** The semantics nodes of every Compose view of the activity, depth first. */
    public static List<SemanticsNode> nodes(Activity a) {
        return nodes(a.getWindow().getDecorView());
    }

    /**
     * The semantics nodes of every Compose view under root, depth first, each laid out first: Compose lays
     * out changed content when it draws, and Robolectric draws nothing.
     */
    public static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        collectViews(root, out);
        return out;
    }

    private static void collectViews(View v, List<SemanticsNode> out) {
        // A Compose host is laid out here because Robolectric draws nothing, and otherwise its
        // semantics would lag the content.
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            // The unmerged tree keeps each text and each clickable as its own node; the merged
            // tree would fold a row's label into the row.
            walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The search goes on below a Compose host too, so views nested inside Compose are
            // found; a host's nodes come before those of views below it.
            for (int i = 0; i < g.getChildCount(); i++) collectViews(g.getChildAt(i), out);
        }
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        // Pre-order: a node comes before its children, so a clickable row comes before the label
        // it holds.
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    public static String text(SemanticsNode n) {
        SemanticsConfiguration c = n.getConfig();
        // A node without a Text property gives an empty string; get would fail on the missing key.
        if (!c.contains(SemanticsProperties.INSTANCE.getText())) return "";
        StringBuilder b = new StringBuilder();
        // Several texts join with no separator, e.g. "Pop" and "corn" give "Popcorn".
        for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
        return b.toString();
    }

    /** The texts shown, in screen order. */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts Compose shows under root, in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) {
            String t = text(n);
            // Nodes with no text, or an empty one, are left out.
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    /** The texts of every window (a sheet or a dialog has its own), in screen order. */
    public static List<String> shown() {
        List<String> out = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) out.addAll(texts(root));
        return out;
    }

    /** Lays out the Compose views of every window (pager pages, sheets, dialogs). */
    public static void layout() {
        // Called only so each Compose host is laid out; the nodes are dropped.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) nodes(root);
    }

    static boolean clickable(SemanticsNode n) {
        return n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
    }

    /** Taps the first clickable node at or after the node showing text (the control beside a label). */
    public static void tapAfter(Activity a, String text) {
        List<SemanticsNode> all = nodes(a);
        int i = 0;
        while (i < all.size() && !text(all.get(i)).equals(text)) i++;
        if (i == all.size()) throw new AssertionError("not shown: " + text + " in " + texts(a));
        // Starts at the label itself, so a clickable label is tapped rather than the control after
        // it.
        for (; i < all.size(); i++) {
            if (clickable(all.get(i))) {
                tap(all.get(i));
                return;
            }
        }
        throw new AssertionError("nothing to tap after " + text);
    }

    /** Taps the first clickable node of the screen. */
    public static void tapFirst(Activity a) {
        for (SemanticsNode n : nodes(a)) {
            if (clickable(n)) {
                tap(n);
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** Taps the clickable node that holds the text (a row with its label). */
    public static void tapOn(Activity a, String text) {
        SemanticsNode hit = null;
        for (SemanticsNode n : nodes(a)) {
            // The last hit in pre-order wins, so among nested clickable holders the innermost one,
            // or the later sibling, is tapped.
            if (clickable(n) && holds(n, text)) hit = n;
        }
        if (hit == null) throw new AssertionError("no clickable " + text + " in " + texts(a));
        tap(hit);
    }

    /** Taps the nearest clickable holder of the first such text or content description under root, then idles; false when none. */
    public static boolean tap(View root, String text) {
        for (SemanticsNode n : nodes(root)) {
            List<String> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            // Matches the whole text, or one whole content-description entry.
            if (!text(n).equals(text) && (d == null || !d.contains(text))) continue;
            // Climbs from the node itself to its nearest clickable ancestor; when there is none,
            // the search goes on with the next node.
            for (SemanticsNode c = n; c != null; c = c.getParent()) {
                if (clickable(c)) {
                    tap(c);
                    // The semantics tap does not idle by itself.
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean holds(SemanticsNode n, String text) {
        if (text(n).equals(text)) return true;
        // Searches the whole subtree, so text nested anywhere under n counts.
        for (SemanticsNode c : n.getChildren()) if (holds(c, text)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private static void tap(SemanticsNode n) {
        // Callers check clickable first; get fails when the node has no OnClick action.
        AccessibilityAction<Function0<Boolean>> click = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Runs the click action directly, with no hit test and no touch events. Its result is
        // ignored and the looper is not idled.
        click.getAction().invoke();
    }
}
