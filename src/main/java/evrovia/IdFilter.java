/*
 * Callback that receives a set of record ids to act on; IdHistory removes matching records.
 */
package evrovia;

import java.util.Set;

public interface IdFilter {
	void filter(Set<Long> ids);
}
