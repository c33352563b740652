/*
 * Holds the id and name of one output as filled by GetOutputClass; both stay null until set.
 */
package com.campus.conmon;

/**
 * 设备的一路输出
 */
public class HanHuaData {

	private String mOutputId;
	private String mOutputName;

	public String getOutputId() {
		return mOutputId;
	}

	public void setOutputId(String outputId) {
		mOutputId = outputId;
	}

	public String getOutputName() {
		return mOutputName;
	}

	public void setOutputName(String outputName) {
		mOutputName = outputName;
	}
}
