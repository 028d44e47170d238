/*
 * Creates hc3 helpers bound to one ChipsLayoutManager. Each call builds a new kn1 for the left
 * side or a new qz5 for the right side, both given the same layout manager.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class HelperFactory
{
	public ChipsLayoutManager layoutManager;

	public HelperFactory(ChipsLayoutManager chipsLayoutManager) {
		layoutManager = chipsLayoutManager;
	}

	public hc3 createLeftHelper() {
		return new kn1(layoutManager);
	}

	public hc3 createRightHelper() {
		return new qz5(layoutManager);
	}
}
