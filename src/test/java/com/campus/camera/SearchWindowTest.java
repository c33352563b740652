/*
 * Checks under Robolectric that SearchWindow shows a full-width, focusable popup holding the
 * campus_search layout, anchored at the bottom of the window. It also checks that a touch outside
 * the popup dismisses it.
 */
package com.campus.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mx.dj.sc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchWindowTest {

	@Test
	public void popupShowsTheSearchLayoutAtTheBottomAndClosesOnOutsideTouch() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View bottom = new View(activity);
		// The anchor view must be attached to a window before a popup can be shown from it.
		activity.setContentView(bottom);
		new SearchWindow(activity, bottom).showPopupWindow();

		// The popup is fetched from the application shadow, which tracks the most recently shown
		// popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertTrue(popup.isFocusable());
		assertTrue(popup.isOutsideTouchable());
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, popup.getWidth());
		// A separate copy of the layout is inflated as a reference, because the popup's view can
		// only be compared by class, background color and minimum height.
		View expected = LayoutInflater.from(activity).inflate(R.layout.campus_search, null);
		View content = popup.getContentView();
		assertEquals(expected.getClass(), content.getClass());
		assertEquals(((ColorDrawable) expected.getBackground()).getColor(),
				((ColorDrawable) content.getBackground()).getColor());
		assertEquals(expected.getMinimumHeight(), content.getMinimumHeight());
		// The root view's layout params are the popup window's params, so their gravity shows
		// where the popup was placed.
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) content.getRootView().getLayoutParams();
		// Only the vertical bits are compared, so any horizontal gravity is accepted.
		assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);

		// An ACTION_OUTSIDE event stands for a tap outside the popup, and because the popup is
		// outside-touchable it must close.
		content.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertFalse(popup.isShowing());
	}
}
