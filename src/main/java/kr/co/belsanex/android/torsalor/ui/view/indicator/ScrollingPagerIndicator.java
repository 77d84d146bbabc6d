/*
 * Draws a row of page dots for a ViewPager. attachToPager hooks a page listener that keeps current
 * and an adapter observer that keeps count, and both invalidate the view. onMeasure sizes the row
 * from count, and onDraw picks which window of pages the dots show. Sizes and colours come from
 * the spi_ attributes, with density-scaled defaults of 6, 8 and 4 dp.
 */
package kr.co.belsanex.android.torsalor.ui.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kr.co.belsanex.android.torsalor.R;

/**
 * Page dots for a ViewPager: one dot per page, at most visibleDotCount shown (the window follows
 * the current page), the current one larger and in the selected colour. Hidden below
 * visibleDotThreshold pages.
 */
public class ScrollingPagerIndicator extends View {
    private int dotColor;
    private int selectedDotColor;
    private int dotSize;
    private int selectedDotSize;
    private int spacing;
    private int visibleDotCount;
    private int visibleDotThreshold;
    /**
     * When true and there are more pages than dots, the window wraps past the ends so the current
     * dot stays in the middle.
     */
    private boolean looped;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private PagerAdapter observedAdapter;
    private int count = 0;
    private int current = 0;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final android.database.DataSetObserver dataObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingPagerIndicator, defStyleAttr, 0);
        try {
            dotColor = a.getColor(R.styleable.ScrollingPagerIndicator_spi_dotColor, 0x66000000);
            selectedDotColor = a.getColor(R.styleable.ScrollingPagerIndicator_spi_dotSelectedColor, 0xFF5B3C9E);
            dotSize = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSize, Math.round(6 * density));
            selectedDotSize = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSelectedSize, Math.round(8 * density));
            spacing = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSpacing, Math.round(4 * density));
            visibleDotCount = a.getInt(R.styleable.ScrollingPagerIndicator_spi_visibleDotCount, 5);
            visibleDotThreshold = a.getInt(R.styleable.ScrollingPagerIndicator_spi_visibleDotThreshold, 2);
            looped = a.getBoolean(R.styleable.ScrollingPagerIndicator_spi_looped, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Follows the pager's pages and adapter changes from now on.
     */
    public void attachToPager(@NonNull ViewPager pager) {
        // The old pager and adapter are released first, so moving to another pager leaves no
        // listener or observer on the old one.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observedAdapter = null;
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Only the adapter the pager holds at this moment is observed; updateCount still reads the
        // pager's current adapter each time it runs.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            observedAdapter = adapter;
        }
        current = pager.getCurrentItem();
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        count = adapter != null ? adapter.getCount() : 0;
        // Keeps current inside 0..count-1; with no pages, current becomes 0.
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        // Layout is redone because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int shown = Math.min(Math.max(count, 0), visibleDotCount);
        // Every slot is as wide as the selected dot, so any dot fits. For example, 8 pages, 5
        // visible, 16 px selected dots and 8 px spacing give 5*16 + 4*8 = 112 px plus padding.
        // This space is measured even when onDraw hides the dots.
        int width = shown * selectedDotSize + Math.max(0, shown - 1) * spacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(selectedDotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < visibleDotThreshold) {
            return;
        }
        int shown = Math.min(count, visibleDotCount);
        // the window of dots keeps the current page inside it
        int first = Math.max(0, Math.min(current - shown / 2, count - shown));
        if (looped && count > shown) {
            // Unclamped, first may be negative: 10 pages, 5 dots and current 0 give first -2.
            first = current - shown / 2;
        }
        float cy = getPaddingTop() + selectedDotSize / 2f;
        for (int i = 0; i < shown; i++) {
            // Java's % keeps the sign, so adding count and taking % again maps -2 to page 8, and
            // the slots then show 8, 9, 0, 1, 2.
            int page = ((first + i) % count + count) % count;
            boolean selected = page == current;
            paint.setColor(selected ? selectedDotColor : dotColor);
            // Small dots are centred in the same slots as the selected one, so the dots do not
            // shift as the selection moves.
            float cx = getPaddingLeft() + i * (selectedDotSize + spacing) + selectedDotSize / 2f;
            canvas.drawCircle(cx, cy, (selected ? selectedDotSize : dotSize) / 2f, paint);
        }
    }
}
