/*
 * Copies a whole string into a char array starting at dstStartIndex, and copyStringToCharArray
 * simply delegates to the full copy. The array needs room for length characters from that index,
 * or String.getChars throws.
 */
package unnamed;

public final class CharArrayUtilsKt {
	public static final void copyStringToCharArrayFully(String $this$copyStringToCharArrayFully, char[] arr,
                                                        int dstStartIndex) {
		int srcStartIndex = 0;
		int srcEndIndex = $this$copyStringToCharArrayFully.length();
		$this$copyStringToCharArrayFully.getChars(srcStartIndex, srcEndIndex, arr, dstStartIndex);
	}

	public static final void copyStringToCharArray(String $this$copyStringToCharArray, char[] arr,
                                                   int dstStartIndex) {
		copyStringToCharArrayFully($this$copyStringToCharArray, arr, dstStartIndex);
	}
}
