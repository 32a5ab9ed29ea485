/*
 * Finds the first occurrence of a byte pattern in a byte array in linear time, using a prefix
 * table built from the pattern.
 */
package ease.engine;

public class PatternMatcher {
    // Knuth-Morris-Pratt search; returns the first index of pattern in bytes, or -1
    public static int indexOf(byte[] bytes, byte[] pattern) {
        int i = 0;
        int j = 0;
        int posInMainStr = 0;

        // next[x] is the length of the longest proper prefix of pattern[0..x] that is also its
        // suffix; for "abab" the table is [0, 0, 1, 2].
        int[] next = new int[pattern.length];

        for (int x = 1; x < pattern.length; x++) {
            while (i > 0 && pattern[i] != pattern[x]) {
                i = next[i - 1];
            }
            if (pattern[i] == pattern[x]) {
                i++;
            }
            next[x] = i;
        }

        while (posInMainStr < bytes.length) {
            while (j> 0 && pattern[j] != bytes[posInMainStr]) {
                j = next[j - 1];
            }
            if (pattern[j] == bytes[posInMainStr]) {
                j++;
            }
            if (j == pattern.length) {
                // A full match ends at posInMainStr, so a pattern of length 4 ending at 5 starts
                // at 2.
                return posInMainStr - pattern.length + 1;
            }
            posInMainStr++;
        }

        return -1;
    }
}
