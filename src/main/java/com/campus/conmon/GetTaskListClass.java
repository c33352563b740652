/*
 * Reuses the GetScheduleClass flow for the task reply. It caches the reply under its own key and
 * appends tasks to the list instead of clearing it.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

import java.util.ArrayList;

/**
 * 处理 taskQuery 的返回结果：存入缓存（DBinfo），任务接在作息时间之后加入列表；无网络时从缓存读取
 */
public class GetTaskListClass extends GetScheduleClass {

	public GetTaskListClass(Context context, HttpInterface pInterface, ArrayList<TaskData> listDatas, int iPos,
			String starttime) {
		super(context, pInterface, listDatas, iPos, starttime);
		// The super constructor first builds the schedule key, and this line then replaces it.
		mKey = "taskQuery" + starttime;
		mClearList = false;
	}

	public void getTaskListFromDb() {
		getSechduleFromDb();
	}
}
