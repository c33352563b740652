/*
 * Holds one gallery image: its path, fixed at construction, a decoded bitmap that is null until
 * set, and a checked flag that starts false.
 */
package com.campus.hscroll;

import android.graphics.Bitmap;

/**
 * 相册中的一张图片
 */
public class ItemData {

	private String mImgPath;
	private Bitmap mBitmap;
	private boolean mIsCheck;

	public ItemData(String imgPath) {
		mImgPath = imgPath;
	}

	public String getImgPath() {
		return mImgPath;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public boolean isCheck() {
		return mIsCheck;
	}

	public void setCheck(boolean isCheck) {
		mIsCheck = isCheck;
	}
}
