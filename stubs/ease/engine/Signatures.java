/*
 * Part of the offline stand-in for the cloud virus-scan SDK (see ScanClient): the signature list
 * it searches files for. Each entry is a byte string, the threat it names and its score (0-10).
 * The two entries are the industry's standard test strings, so the scan can be tried on a device
 * without real malware: the EICAR antivirus test file (scored as malicious) and the GTUBE
 * unsolicited-bulk-content test string (scored as unwanted). The EICAR string is written in two
 * parts so that this source file itself is not taken for the test file by antivirus programs.
 */
package ease.engine;

import ease.threat.ThreatLabels;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class Signatures {

    static final class Signature {
        final String threatName;
        final int score;
        final String[] category;
        final String[] summary;
        final byte[] bytes;

        Signature(String threatName, int score, String[] category, String[] summary, String text) {
            this.threatName = threatName;
            this.score = score;
            this.category = category;
            this.summary = summary;
            this.bytes = text.getBytes(StandardCharsets.US_ASCII);
        }
    }

    private static final String[] TEST_FILE = {"测试文件", "Test file"};

    /** Highest score first, so a file carrying several is reported by its worst. */
    static final List<Signature> ALL = Arrays.asList(
            new Signature("EICAR-Test-File", 8, TEST_FILE, ThreatLabels.MALICIOUS_DESCRIPTIONS,
                    "X5O!P%@AP[4\\PZX54(P^)7CC)7}$" + "EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*"),
            new Signature("GTUBE-Test-Content", 6, TEST_FILE, ThreatLabels.UNWANTED_DESCRIPTIONS,
                    "XJS*C4JDBQADN1.NSBN3*2IDNEN*" + "GTUBE-STANDARD-ANTI-UBE-TEST-EMAIL*C.34X"));

    private Signatures() {
    }

    /** The first entry found in data, or null. */
    static Signature find(byte[] data) {
        for (Signature signature : ALL) {
            if (PatternMatcher.indexOf(data, signature.bytes) >= 0) {
                return signature;
            }
        }
        return null;
    }

    static int maxLength() {
        int max = 0;
        for (Signature signature : ALL) {
            max = Math.max(max, signature.bytes.length);
        }
        return max;
    }
}
