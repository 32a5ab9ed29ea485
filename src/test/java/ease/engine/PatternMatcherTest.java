package ease.engine;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PatternMatcherTest {
    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void findsTheFirstMatchAfterAPartialOne() {
        assertEquals(2, PatternMatcher.indexOf(b("abababcab"), b("ababc")));
        assertEquals(-1, PatternMatcher.indexOf(b("abcabd"), b("abcabc")));
    }
}
