/*
 * Loader operations the list fragments call: fetch the first page, fetch the next page, and report
 * the paging state that the fragments check.
 */
package com.lanrelor.shaoxing.ui;

public interface ListPagerRequestListener {

	void requestIndex();

	void requestNext();

	boolean hasMore();
}
