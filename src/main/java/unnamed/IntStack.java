/*
 * A growable stack of ints over an array that doubles when full. size counts the live entries, and
 * slots beyond it may hold stale values.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int size;
    public int[] elements = new int[10];

    public final void clear() {
        // Only the count resets; old values stay in elements until they are overwritten.
        this.size = 0;
    }

    public final int getSize() {
        return this.size;
    }

    public final int indexOf(int element) {
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (this.elements[i] == element) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final int peek() {
        // Requires a non-empty stack; peekOr checks size first and returns its default instead.
        return this.elements[this.size - 1];
    }

    public final int get(int index) {
        return this.elements[index];
    }

    public final int peekBelowTop() {
        // Requires at least two entries.
        return this.elements[this.size - 2];
    }

    public final int peekOr(int defaultValue) {
        return this.size > 0 ? peek() : defaultValue;
    }

    public final int pop() {
        int[] array = this.elements;
        int top = this.size - 1;
        this.size = top;
        return array[top];
    }

    public final void push(int element) {
        if (this.size >= this.elements.length) {
            // Pushing an 11th element onto the starting 10-slot array copies it into 20 slots.
            this.elements = Arrays.copyOf(this.elements, this.elements.length * 2);
        }
        int[] array = this.elements;
        int index = this.size;
        this.size = index + 1;
        array[index] = element;
    }
}
