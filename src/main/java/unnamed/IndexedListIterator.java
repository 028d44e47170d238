/*
 * Read-only bidirectional list iterator whose index is a cursor between elements, from 0 to size.
 * Subclasses supply only get(i), and next and previous move the cursor and fetch through it.
 */
package unnamed;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
	public final int size;
	public int index;

	public IndexedListIterator(int size2, int position) {
		Checks.checkPositionIndex(position, size2, "index");
		this.size = size2;
		this.index = position;
	}

	public abstract Object get(int i);

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.index > 0;
	}

	@Override
	public final Object next() {
		// next reads at the cursor and then advances, while previous steps back and then reads.
		// For example, with size 3 and index 3, hasNext is false and previous returns get(2),
		// leaving index at 2.
		if (hasNext()) {
			int i = this.index;
			this.index = i + 1;
			return get(i);
		}
		IteratorErrors.throwNoSuchElement();
		return null;
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			int i = this.index - 1;
			this.index = i;
			return get(i);
		}
		IteratorErrors.throwNoSuchElement();
		return null;
	}

	@Override
	public final int previousIndex() {
		return this.index - 1;
	}
}
