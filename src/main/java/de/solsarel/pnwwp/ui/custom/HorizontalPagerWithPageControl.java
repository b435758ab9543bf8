/*
 * Implements a swipe pager by scrolling the whole group. onMeasure gives every child the pager's
 * full width and takes the tallest child's height, and onLayout places child i at i times that
 * width. Touch handling intercepts a sideways drag beyond the touch slop, scrolls with the finger,
 * and on release picks a page from swipe distance and velocity. snapToScreen starts a Scroller,
 * and scrollStep replays it frame by frame through posted runnables.
 */
package de.solsarel.pnwwp.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its child pages side by side, each as wide as the pager itself. Once addPagerControl has
 * been called, a horizontal swipe snaps to the next or previous page and the new page is reported
 * to the OnScreenSwitchListener.
 */
public class HorizontalPagerWithPageControl extends ViewGroup {

	public interface OnScreenSwitchListener {
		/**
		 * screen is the index of the page now shown, starting at 0.
		 */
		void onScreenSwitched(int screen);
	}

	/**
	 * A release faster than this (dp per second) switches the page even after a short swipe.
	 */
	private static final int SNAP_VELOCITY_DIP = 600;

	/**
	 * Delay between animation steps, which gives about 60 steps per second.
	 */
	private static final long FRAME_MILLIS = 16;

	private final Scroller scroller;
	private final int touchSlop;
	private final int snapVelocity;
	private VelocityTracker velocityTracker;

	/**
	 * False until addPagerControl. While false, both touch methods return false, so children
	 * receive every touch.
	 */
	private boolean pagingEnabled;
	private boolean dragging;
	private float downX;
	private float lastX;
	/**
	 * Index of the page last snapped to; layout and the release decision both work from it.
	 */
	private int currentScreen;
	private OnScreenSwitchListener onScreenSwitchListener;

	public HorizontalPagerWithPageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Converts the dp threshold to pixels: 600 at density 2.0 gives 1200 px per second.
		snapVelocity = Math.round(SNAP_VELOCITY_DIP * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Turns on paging by swipe.
	 */
	public void addPagerControl() {
		pagingEnabled = true;
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
		onScreenSwitchListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children get exactly the pager's width but their own height request, so a
			// wrap_content child is measured at its natural height.
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// resolveSize keeps the tallest child's height unless the parent demands an exact or a
		// smaller one.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// keeps the current page in view when the width changes
		if (scroller.isFinished()) {
			// Skipped while a snap runs so the animation is not cut short. With width 1080 and
			// page 2, the scroll becomes 2160.
			scrollTo(currentScreen * width, 0);
		}
	}

	/**
	 * Moves the snap animation on by one frame (about 16 ms).
	 */
	private final Runnable scrollStep = new Runnable() {
		public void run() {
			// computeScrollOffset returns false once the duration has passed, which ends the chain
			// of posts.
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	/**
	 * Takes the touch away from the pressed child once the finger has moved sideways further than
	 * the touch slop.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!pagingEnabled) {
			return false;
		}
		track(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			// A finger that lands during a snap animation is captured at once, so the user can
			// catch the moving page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfMoved(ev.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		// Returning true sends the following events to onTouchEvent and a cancel to the child.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pagingEnabled) {
			return false;
		}
		track(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Marks the running snap as finished; the next scrollStep then stops, leaving the page
			// where the finger caught it.
			scroller.abortAnimation();
			downX = lastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfMoved(x);
			if (dragging) {
				// Clamped to 0..maxScroll so a drag cannot pass the first or last page; with 3
				// pages 1080 px wide, maxScroll is 2160.
				int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
				// lastX - x is positive when the finger moves left, which scrolls toward the next
				// page.
				scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + Math.round(lastX - x))), 0);
				lastX = x;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				// Positive velocity means the finger moved right, toward the previous page.
				float velocity = velocityTracker.getXVelocity();
				float moved = x - downX;
				// A fast fling or a drag over a third of the width switches the page; with width
				// 900 the threshold is 300 px. The currentScreen bounds stop it at the first and
				// last page, where it snaps back instead.
				if ((velocity > snapVelocity || moved > getWidth() / 3) && currentScreen > 0) {
					snapToScreen(currentScreen - 1);
				} else if ((velocity < -snapVelocity || moved < -getWidth() / 3)
						&& currentScreen < getChildCount() - 1) {
					snapToScreen(currentScreen + 1);
				} else {
					snapToScreen(currentScreen);
				}
			}
			// Runs even without a drag, so the tracker is recycled after every gesture.
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				snapToScreen(currentScreen);
			}
			endDrag();
			break;
		}
		return true;
	}

	private void track(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Clears old samples so the velocity covers only the current gesture.
			velocityTracker.clear();
		}
		velocityTracker.addMovement(ev);
	}

	private void startDragIfMoved(float x) {
		if (!dragging && Math.abs(x - downX) > touchSlop) {
			dragging = true;
			// Scrolling starts from here, so the slop distance already travelled does not make the
			// page jump.
			lastX = x;
		}
	}

	private void endDrag() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Scrolls to the page and reports it when it differs from the page shown before.
	 */
	private void snapToScreen(int screen) {
		int dx = screen * getWidth() - getScrollX();
		// The duration in ms equals the distance in px: from scroll 1200 back to page 1 at width
		// 1080, dx is -120 and the snap lasts 120 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		// Drops any pending step so only one chain of frames runs.
		removeCallbacks(scrollStep);
		post(scrollStep);
		if (screen != currentScreen) {
			currentScreen = screen;
			if (onScreenSwitchListener != null) {
				// Called when the snap starts, not when it ends.
				onScreenSwitchListener.onScreenSwitched(screen);
			}
		}
	}
}
