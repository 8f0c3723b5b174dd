/*
 * A growable list of objects that allocates its array on the first add and grows it five slots at
 * a time. get returns null, never throwing, for an empty list or an out-of-range index.
 */
package unnamed;

public final class ObjectList {
	private Object[] items;
	private int count = 0;
	public final void add(Object newItem) {
		if (items == null) {
			items = new Object[5];
		}
		// On the sixth add count is 5 and the length is 5, so the array is copied into one of
		// length 10.
		if (count >= items.length) {
			Object[] temp;
			System.arraycopy(items, 0, temp = new Object[items.length + 5], 0, items.length);
			items = temp;
		}
		items[count] = newItem;
		++count;
	}
	public final Object get(int index) {
		if (items == null) {
			return null;
		}
		if (index >= count || index < 0) {
			return null;
		}
		return items[index];
	}
	public final int size() {
		return count;
	}
}
