/*
 * Holds phone details for reporting to the server: user code, system and its version, software
 * version, network, uuid, machine code and screen resolution. Every field is a String that starts
 * as null and has exactly one getter and one setter. Nothing here fills, checks or formats the
 * values, so the caller decides what each one contains.
 */
package com.campus.conmon;

/**
 * 上报给服务器的手机信息
 */
public class PhoneInfo {

	private String mUsercode;
	private String mSystemversion;
	private String mSystem;
	private String mSoftvesion;
	private String mNetwork;
	private String mUuid;
	private String mMachinecode;
	private String mResolution;

	public String getUsercode() {
		return mUsercode;
	}

	public void setUsercode(String usercode) {
		mUsercode = usercode;
	}

	public String getSystemversion() {
		return mSystemversion;
	}

	public void setSystemversion(String systemversion) {
		mSystemversion = systemversion;
	}

	public String getSystem() {
		return mSystem;
	}

	public void setSystem(String system) {
		mSystem = system;
	}

	public String getSoftvesion() {
		return mSoftvesion;
	}

	public void setSoftvesion(String softvesion) {
		mSoftvesion = softvesion;
	}

	public String getNetwork() {
		return mNetwork;
	}

	public void setNetwork(String network) {
		mNetwork = network;
	}

	public String getUuid() {
		return mUuid;
	}

	public void setUuid(String uuid) {
		mUuid = uuid;
	}

	public String getMachinecode() {
		return mMachinecode;
	}

	public void setMachinecode(String machinecode) {
		mMachinecode = machinecode;
	}

	public String getResolution() {
		return mResolution;
	}

	public void setResolution(String resolution) {
		mResolution = resolution;
	}
}
