/*
 * Feeds a grid of ItemData photos, decoding each image lazily on a three-thread pool. getView
 * binds a recycled cell through Holder; when an item has no bitmap yet it submits a load, shows an
 * empty image, and relies on the posted notifyDataSetChanged to redraw once decoding ends. Items
 * whose image fails to decode are removed from the shared photos list on the handler's thread.
 */
package com.mx.torvazo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.conmon.Utils;
import com.campus.hscroll.ItemData;
import com.mx.dj.sc.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<ItemData> photos;
	/**
	 * Caps concurrent decodes at three; further tasks wait in the pool's queue.
	 */
	private ExecutorService executorService = Executors.newFixedThreadPool(3);
	/**
	 * Bound to the thread that constructs the adapter; load results are posted through it, so list
	 * removal and notifyDataSetChanged run there rather than on a pool thread.
	 */
	private Handler handler = new Handler();
	
	public ImageAdapter(Context c,ArrayList<ItemData> list){
		mContext = c;
		photos = list;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.campus_grid_view_item, null);
            holder = new Holder();
            holder.imgView = convertView.findViewById(R.id.pic_img);
            holder.linearLayout = convertView.findViewById(R.id.sel_layout);
            holder.picName = convertView.findViewById(R.id.photo_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        
        try{
	        final ItemData itemData = photos.get(position);
	        if (itemData.getBitmap() == null){
	        	loadImageFromSd(position);
	        }
	        if (itemData.getBitmap() != null){
	            holder.imgView.setImageBitmap(itemData.getBitmap());
	            // Makes the cell square by copying the measured width into the height; before the
	            // first measure pass the width is 0 and the height is left unchanged.
	            if (holder.imgView.getMeasuredWidth() > 0)
	            	holder.imgView.getLayoutParams().height = holder.imgView.getMeasuredWidth();
	        } else {
	            holder.imgView.setImageBitmap(null);
	        }
	        
	        if (itemData.isCheck()) {
	            holder.linearLayout.setBackgroundResource(R.drawable.campus_photo_sel_bg);
	        } else {
	            holder.linearLayout.setBackgroundColor(Color.WHITE);
	        }
	        // file name (without extension) is a millisecond timestamp
	        String name = itemData.getImgPath();
	        // Cuts from after the last slash to four characters before the end, so
	        // /photos/1500000000000.jpg yields 1500000000000; a name that is not a number throws
	        // and the label is blanked below.
	        name = name.substring(name.lastIndexOf("/")+1, name.length()-4);	        
	        holder.picName.setText(Utils.getDataTime(new Date(Long.valueOf(name))));
        }catch(Exception e){
        	holder.picName.setText("");
        }
        
       
        return convertView;

	}
    
    private void loadImageFromSd(final int position){
    	final ItemData itemData = photos.get(position);
    	executorService.submit(new Runnable() {
			@Override
			public void run() {
				try{
					// The decoded bitmap is stored on the shared ItemData before posting, so the
					// getView call triggered by notifyDataSetChanged finds it.
					itemData.setBitmap(Utils.getImage(itemData.getImgPath(), 360, 360));
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (itemData.getBitmap() == null){
								// 移除 不能正读的图
								photos.remove(itemData);
							}
							notifyDataSetChanged();
						}
					});
				}catch(Exception e){
					throw new RuntimeException(e);
				}
			}
		});  	 
    }
    
    private class Holder{
    	public ImageView imgView;
    	public LinearLayout linearLayout;
    	public TextView picName;
    }
    
   
	
}
