/*
 * Holds a pair of counts, new and lost, fixed at construction and read through getters.
 */
package com.calnobex.spyglass.data.history;

public class NewLost {
	private long newCount;
	private long lostCount;

	public NewLost(long newCount, long lostCount) {
		this.newCount = newCount;
		this.lostCount = lostCount;
	}

	public long getNewCount() {
		return newCount;
	}

	public long getLostCount() {
		return lostCount;
	}
}
