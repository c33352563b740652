/*
 * Drives an app self-update through UpdateManager: checkUpDate starts a check, and the shared
 * callback answers its results by asking the user through DialogHelper, downloading behind a
 * horizontal progress dialog, and calling update() on success. The manager and the progress dialog
 * are fields shared by the entry point and the callback methods, so checkUpDate must run before
 * any callback fires.
 */
package com.campus.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.campus.conmon.PreferencesUtils;
import com.mx.dj.sc.R;

public class AppUpDate {
	/**
	 * Created anew on each checkUpDate call; every callback method reads this field, so it is
	 * assigned before checkUpdate() is called.
	 */
	private UpdateManager updateMan;
	Context mContext;
	/**
	 * Null until the user accepts an update; the progress and completion callbacks check it for
	 * null and isShowing before touching it.
	 */
	private ProgressDialog updateProgressDialog;
	/**
	 * When false, a check that finds no update ends silently; when true, a short toast reports it.
	 */
	boolean mIsShow = false;
	
	public AppUpDate(Context c, boolean isShow){
		mContext = c;
		mIsShow = isShow;
	}
	
	public void checkUpDate(){
		updateMan = new UpdateManager(mContext, appUpdateCb);
		updateMan.checkUpdate();
	}
	
	UpdateManager.UpdateCallback appUpdateCb = new UpdateManager.UpdateCallback() {

		@Override
		public void downloadProgressChanged(int progress) {
			if (updateProgressDialog != null && updateProgressDialog.isShowing())
                updateProgressDialog.setProgress(progress);
		}

		@Override
		public void downloadCompleted(Boolean sucess, CharSequence errorMsg) {
			if (updateProgressDialog != null && updateProgressDialog.isShowing())
				updateProgressDialog.dismiss();
            
            if (sucess) {
                updateMan.update();
                // After update() the whole process is ended, so nothing later in this app instance
                // runs.
                System.exit(0);
            } else {
            	DialogHelper.Confirm(mContext,
                                R.string.dialog_error_title,
                                R.string.dialog_downfailed_msg,
                                R.string.dialog_downfailed_btn,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A retry calls downloadPackage again without recreating
                                        // the progress dialog dismissed above, so
                                        // downloadProgressChanged ignores progress during the
                                        // retry.
                                        updateMan.downloadPackage();
                                    }
                                },R.string.dialog_downfailed_btnnext,
                                null);
            }
		}

		@Override
		public void downloadCanceled() {
			
		}

		@Override
		public void checkUpdateCompleted(Boolean hasUpdate, CharSequence updateInfo) {
			if (hasUpdate) {
				// A description stored under the preference key upgradedesc takes priority; a null
				// or empty value falls back to the bundled update message resource.
				String updateMsg = PreferencesUtils.getSharePreStr(mContext, "upgradedesc");
                if (updateMsg == null || updateMsg.length() <= 0)
                    updateMsg = mContext.getText(R.string.dialog_update_msg).toString();
                DialogHelper.Confirm(mContext,
                                mContext.getText(R.string.dialog_update_title),
                                updateMsg,
                                mContext.getText(R.string.dialog_update_btnupdate),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {	                                        
                                    	// The dialog is built and shown before downloadPackage is
                                    	// called, so early progress callbacks find it showing;
                                    	// touching outside does not close it, and
                                    	// downloadCompleted dismisses it.
                                    	updateProgressDialog = new ProgressDialog(mContext);
                                    	updateProgressDialog.setMessage(mContext.getText(R.string.dialog_downloading_msg));
                                    	updateProgressDialog.setIndeterminate(false);
                                    	updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    	// With a maximum of 100, a progress value of 50 fills half
                                    	// the bar.
                                    	updateProgressDialog.setMax(100);
                                    	updateProgressDialog.setProgress(0);
                                    	updateProgressDialog.setCanceledOnTouchOutside(false);
                                    	updateProgressDialog.show();
                                        updateMan.downloadPackage();
                                    }
                                },
                                mContext.getText(R.string.dialog_update_btnnext),
                                null);
            }
            else
            {
            	if(mIsShow){
            		 Toast.makeText(mContext, "已经是最新版本！", Toast.LENGTH_SHORT).show();
            	}
            }
		}
	};

}
