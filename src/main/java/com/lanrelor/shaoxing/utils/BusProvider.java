package com.lanrelor.shaoxing.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto event bus, used on the main thread.
 */
public final class BusProvider {
	/**
	 * ThreadEnforcer.MAIN makes register, unregister and post throw IllegalStateException off the
	 * main thread.
	 */
	private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

	private BusProvider() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static void register(Object object) {
		BUS.register(object);
	}

	public static void unregister(Object object) {
		BUS.unregister(object);
	}

	public static void post(Object event) {
		BUS.post(event);
	}
}
