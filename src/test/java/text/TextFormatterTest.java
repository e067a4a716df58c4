/*
 * Tests TextFormatter by capturing what it prints to standard output and comparing that text.
 * Transforms are chained on one formatter, and each result is read back through displayText. The
 * main test checks the exact printed output of two demo chains.
 */
package text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class TextFormatterTest {

    /**
     * Swaps System.out for a UTF-8 buffer while run executes. The finally block restores the old
     * stream even if run throws. Windows line endings are normalized so the expected text blocks
     * match on any platform.
     */
    private static String printed(Runnable run) {
        var out = System.out;
        var buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
    }

    private static String shown(TextFormatter formatter) {
        var line = printed(formatter::displayText);
        // Drops the last printed character, the line terminator, so the empty-text case compares
        // against an empty string.
        return line.substring(0, line.length() - 1);
    }

    @Test
    void mainPrintsBothChains() {
        assertEquals("""
                whatever
                \\/\\/#473\\/3I2
                \\ / \\ / # 4 7 3 \\ / 3 I 2
                whatever

                another text
                a n o t h e r   t e x t
                4 ^// 0 7 # 3 I2   7 3 >< 7
                another text
                """, printed(() -> TextFormatter.main(new String[0])));
    }

    @Test
    void translateToLeetIgnoresCaseAndCopiesOtherChars() {
        // Compares lower-case and upper-case input with each other, not with a fixed leet string.
        assertEquals(shown(new TextFormatter("abcxyz").translateToLeet()),
                shown(new TextFormatter("ABCXYZ").translateToLeet()));
        assertEquals("09 .,!é", shown(new TextFormatter("09 .,!é").translateToLeet()));
    }

    @Test
    void spaceOutTextJoinsCodePoints() {
        assertEquals("a b c", shown(new TextFormatter("abc").spaceOutText()));
        // The emoji is one code point but two chars, so splitting by char would put a space inside
        // its surrogate pair.
        assertEquals("a 😀 b", shown(new TextFormatter("a😀b").spaceOutText()));
        assertEquals("🎉", shown(new TextFormatter("🎉").spaceOutText()));
        assertEquals("", shown(new TextFormatter("").spaceOutText()));
    }

    @Test
    void makeNormalGoesBackToTheGivenText() {
        assertEquals("Back to Base",
                shown(new TextFormatter("Back to Base").translateToLeet().spaceOutText().makeNormal()));
    }

    @Test
    void nullTextMakesTransformsThrow() {
        // The lambda covers both construction and the transform, so the test passes whichever of
        // them throws.
        assertThrows(NullPointerException.class, () -> new TextFormatter(null).translateToLeet());
    }
}
