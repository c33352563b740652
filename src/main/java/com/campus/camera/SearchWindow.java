/*
 * Shows a full-width, content-height popup inflated from campus_search at the bottom of the window
 * that holds bottomView, using the input-method slide animation. Every showPopupWindow call
 * inflates a new view and replaces the popupWindow field.
 */
package com.campus.camera;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mx.dj.sc.R;

public class SearchWindow {

	private Context context;
	private PopupWindow popupWindow;
	private View bottomView;

	public SearchWindow(Context context, View view) {

		this.context = context;
		this.bottomView = view;
	}
	public void showPopupWindow() {
		// 一个自定义的布局，作为显示的内容
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, layout params from the XML root are not applied; the size comes from
		// the PopupWindow constructor.
		View view = inflater.inflate(R.layout.campus_search,
			                 null);
		
		popupWindow = new PopupWindow(view
			                                ,WindowManager.LayoutParams.MATCH_PARENT
											,WindowManager.LayoutParams.WRAP_CONTENT );
		// 设置让popupwindow获取焦点
		popupWindow.setFocusable(true);	 
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.update();
		
		// 设置显示的位置
		popupWindow.showAtLocation(bottomView, Gravity.BOTTOM, 0, 0);
		
		
	}
}
