/*
 * Collects what the app's network layer answers so tests can assert on it: both callback
 * interfaces feed the three parallel lists, one entry each per answer, and await idles the
 * Robolectric main looper, where queued callbacks run, until enough entries exist.
 */
package com.campus.conmon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;
import java.util.List;

import portal.PortalStandIn;

/**
 * Test helper: starts the portal stand-in on a loopback port with the JVM's HTTP proxy pointed at
 * it, and records what reaches the app's interfaces.
 */
public class Answers implements GetInterFace.HttpInterface, HttpGetNetData.HttpGetInterFace {

	/**
	 * Parallel lists: index i of each belongs to the i-th answer, and the two-argument onResult
	 * stores null as the command.
	 */
	public final List<GETDATA_STATE> states = new ArrayList<>();
	public final List<String> infos = new ArrayList<>();
	public final List<String> commands = new ArrayList<>();
	public boolean started;

	public static <T extends PortalStandIn> T start(T portal) throws Exception {
		// 5000 is the socket read timeout in milliseconds; false keeps the server threads
		// non-daemon, so each test must stop the server, as every tearDown does.
		portal.start(5000, false);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(portal.getListeningPort()));
		return portal;
	}

	@Override
	public void onStart() {
		started = true;
	}

	@Override
	public void onResult(GETDATA_STATE state, String strInfo, String strCommand) {
		states.add(state);
		infos.add(strInfo);
		commands.add(strCommand);
	}

	@Override
	public void onResult(GETDATA_STATE state, String result) {
		onResult(state, result, null);
	}

	/** Runs the main looper until count answers have come. */
	public Answers await(int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (states.size() < count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue("answers: " + infos, states.size() >= count);
		return this;
	}

	public String last() {
		return infos.get(infos.size() - 1);
	}
}
