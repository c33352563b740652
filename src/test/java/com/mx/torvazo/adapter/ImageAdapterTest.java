/*
 * Checks ImageAdapter on a real GridView with native graphics, so JPEGs written to the cache
 * folder decode to real pixels. Each photo file is named after a time in milliseconds. The adapter
 * shows the decoded bitmap, a time label formatted from that name, and a background that marks
 * selection. Loading finishes only after the main looper runs, so the tests idle it in a loop
 * until the views are filled. A file that can't be decoded is dropped from the list.
 */
package com.mx.torvazo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.hscroll.ItemData;
import com.mx.dj.sc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAdapterTest {

	private static ItemData photo(File dir, long time, int color) throws Exception {
		File file = new File(dir, time + ".jpg");
		// 720 pixels square, so the 360-wide bitmap asserted below shows the adapter scales the
		// picture down.
		Bitmap bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The item holds only the path; assertSame below shows the bitmap the view displays is the
		// one stored on the item.
		return new ItemData(file.getPath());
	}

	private static ItemData unreadable(File dir, long time) throws Exception {
		File file = new File(dir, time + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Text bytes under a .jpg name, which no decoder accepts.
			out.write("not a picture".getBytes("UTF-8"));
		}
		return new ItemData(file.getPath());
	}

	private static Bitmap shown(GridView grid, int position) {
		// Gives null while the ImageView has no drawable yet, which the wait loop treats as not
		// loaded.
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) grid.getChildAt(position).findViewById(R.id.pic_img))
				.getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	@Test
	public void gridShowsPhotosWithTheirTimeAndSelection() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File dir = activity.getCacheDir();
		ArrayList<ItemData> photos = new ArrayList<ItemData>();
		photos.add(photo(dir, 1700000000000L, Color.RED));
		photos.add(photo(dir, 1700000123000L, Color.BLUE));
		// This item can't be decoded, so two cells remain once loading is done, which is why the
		// loop waits for exactly two children.
		photos.add(unreadable(dir, 1700000456000L));
		photos.get(1).setCheck(true);

		GridView grid = new GridView(activity);
		ImageAdapter adapter = new ImageAdapter(activity, photos);
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		long end = System.currentTimeMillis() + 20000;
		// Idles the main looper until the bad item is gone and both remaining cells show bitmaps,
		// or 20 seconds pass.
		while ((grid.getChildCount() != 2 || shown(grid, 0) == null || shown(grid, 1) == null)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, adapter.getCount());

		View view = grid.getChildAt(0);
		Bitmap shown = shown(grid, 0);
		assertSame(photos.get(0).getBitmap(), shown);
		assertEquals(360, shown.getWidth());
		// One pixel confirms the red picture itself decoded; JPEG compression shifts the colour
		// slightly, hence the loose bounds.
		assertTrue(Color.red(shown.getPixel(10, 10)) > 200 && Color.blue(shown.getPixel(10, 10)) < 50);
		// The label is the file name's milliseconds formatted in the default time zone, so the
		// expected text is built the same way instead of being written out.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
				((TextView) view.findViewById(R.id.photo_name)).getText().toString());
		// An unchecked item gets a plain white background, and a checked one gets the selection
		// drawable.
		assertEquals(Color.WHITE, ((ColorDrawable) view.findViewById(R.id.sel_layout).getBackground()).getColor());

		View checked = grid.getChildAt(1);
		assertEquals(R.drawable.campus_photo_sel_bg,
				shadowOf(checked.findViewById(R.id.sel_layout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void unreadablePhotoLeavesTheListOnTheMainThread() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ItemData> photos = new ArrayList<ItemData>();
		photos.add(unreadable(activity.getCacheDir(), 1700000456000L));
		photos.add(photo(activity.getCacheDir(), 1700000000000L, Color.RED));
		ImageAdapter adapter = new ImageAdapter(activity, photos);
		// One getView call starts the loading. The count is still 2 after half a second without
		// idling, which shows the removal waits for the main looper.
		adapter.getView(0, null, new GridView(activity));
		Thread.sleep(500);
		assertEquals(2, adapter.getCount());
		long end = System.currentTimeMillis() + 20000;
		while (adapter.getCount() == 2 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, adapter.getCount());
		// The readable photo has moved to index 0.
		assertTrue(((ItemData) adapter.getItem(0)).getImgPath().endsWith("1700000000000.jpg"));
	}
}
