/*
 * Holds one timetable or task entry, filled by GetScheduleClass from the taskid, taskname,
 * starttime and endtime fields. The times are kept as the strings the server sent, with no parsing
 * or checking.
 */
package com.campus.conmon;

/**
 * 作息时间或任务的一项
 */
public class TaskData {

	private String mTaskId;
	private String mTaskName;
	private String mStartTime;
	private String mEndTime;

	public String getTaskId() {
		return mTaskId;
	}

	public void setTaskId(String taskId) {
		mTaskId = taskId;
	}

	public String getTaskName() {
		return mTaskName;
	}

	public void setTaskName(String taskName) {
		mTaskName = taskName;
	}

	public String getStartTime() {
		return mStartTime;
	}

	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}
}
