/*
 * Keeps location records newest first, because push and prependAll both insert at index 0. filter
 * drops every record whose creation time is in the given id set, which links it to the ids
 * ErrorMessageBuilder collects.
 */
package evrovia;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

public final class IdHistory implements IdFilter {

	/**
	 * Starts as a Stack, but filter replaces it with a plain Vector.
	 */
	public Vector<LocationRecord> records = new Stack<LocationRecord>();	

	@Override
	public void filter(Set<Long> ids) {

		if (null == ids)
			return;

		Vector<LocationRecord> sa = new Vector<LocationRecord>();

		// An empty set returns early and leaves records untouched.
		if (ids.size() == 0) {
			return;
		}

		for (int i = 0; i < records.size(); i++) {
			if (!ids.contains(records.get(i).getCreateTime())) {
				sa.add(records.get(i));
			}
		}

		// Builds a new list rather than removing in place, so lists returned earlier by getItems
		// still point at the old one.
		records = new Vector<LocationRecord>(sa);
	}

	public int size() {

		if (null == records)
			return 0;

		return records.size();
	}

	/**
	 * Returns the count newest records. When count is below the size, the result is a subList view
	 * backed by records, so later pushes or clears change it; otherwise it returns a copy.
	 */
	public List<LocationRecord> getRecent(int count) {

		if (null == records || records.size() == 0) {
			return new ArrayList<LocationRecord>();
		}

		if (count >= records.size()) {
			return new ArrayList<LocationRecord>(records);
		}

		List<LocationRecord> ma = records.subList(0, count);
		return ma;
	}

	public void prependAll(List<LocationRecord> items) {
		if (null == records)
			records = new Vector<LocationRecord>();
		records.addAll(0, items);
	}

	public void push(LocationRecord p) {
		if (null == records)
			records = new Vector<LocationRecord>();
		records.add(0, p);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<LocationRecord> getItems() {
		return records;
	}

	public void clear() {
		records.clear();
	}

}
