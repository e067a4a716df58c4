/*
 * Keeps a fixed original string and a separate current string, and offers chainable steps that
 * each replace the current string and return the same instance. The constructor fills the current
 * string, so displayText can be called straight away, and makeNormal throws away every step
 * applied so far. Each step works on the output of the one before, so the order of calls changes
 * the result.
 */
package text;

import java.util.StringJoiner;

public class TextFormatter {
    private final String text;
    /**
     * The value that displayText prints and that each transform reads and replaces; it is null
     * until the constructor calls makeNormal.
     */
    private String currentText;

    public static void main(String[] args) {
        var t = new TextFormatter("whatever");
        // Leet first, then spacing: "whatever" becomes "\/\/#473\/3I2", then every single symbol
        // is split, giving "\ / \ / # 4 7 3 \ / 3 I 2".
        t.displayText().translateToLeet().displayText().spaceOutText().displayText().makeNormal().displayText();

        System.out.println();

        var t2 = new TextFormatter("another text");
        // Spacing first, then leet: the multi-character replacements stay whole ("a n o..."
        // becomes "4 ^// 0..."), and the original space becomes its own token, leaving three
        // spaces between the words.
        t2.displayText().spaceOutText().displayText().translateToLeet().displayText().makeNormal().displayText();
    }

    public TextFormatter(String text) {
        this.text = text;
        // Sets currentText to the original; without this, displayText would print null.
        this.makeNormal();
    }

    public TextFormatter displayText() {
        System.out.println(this.currentText);
        return this;
    }

    public TextFormatter makeNormal() {
        this.currentText = this.text;
        return this;
    }

    public TextFormatter spaceOutText() {
        var joiner = new StringJoiner(" ");
        // Works on code points, so a surrogate pair stays one token; an empty string gives "".
        this.currentText.codePoints().forEach(c -> joiner.add(Character.toString(c)));
        this.currentText = joiner.toString();

        return this;
    }

    public TextFormatter translateToLeet() {
        var result = new StringBuilder();

        // Works on chars, so surrogate halves go to the default branch unchanged and the pair
        // stays intact.
        for (char c : this.currentText.toCharArray()) {
            switch (c) {
                case 'A' -> result.append("4");
                case 'a' -> result.append("4");
                case 'B' -> result.append("I3");
                case 'b' -> result.append("I3");
                case 'C' -> result.append("[");
                case 'c' -> result.append("[");
                case 'D' -> result.append(")");
                case 'd' -> result.append(")");
                case 'E' -> result.append("3");
                case 'e' -> result.append("3");
                case 'F' -> result.append("|=");
                case 'f' -> result.append("|=");
                case 'G' -> result.append("&");
                case 'g' -> result.append("&");
                case 'H' -> result.append("#");
                case 'h' -> result.append("#");
                case 'I' -> result.append("1");
                case 'i' -> result.append("1");
                case 'J' -> result.append("J");
                case 'j' -> result.append("J");
                case 'K' -> result.append(">|");
                case 'k' -> result.append(">|");
                case 'L' -> result.append("1");
                case 'l' -> result.append("1");
                case 'M' -> result.append("/\\/\\");
                case 'm' -> result.append("/\\/\\");
                case 'N' -> result.append("^//");
                case 'n' -> result.append("^//");
                case 'O' -> result.append("0");
                case 'o' -> result.append("0");
                case 'P' -> result.append("|*");
                case 'p' -> result.append("|*");
                case 'Q' -> result.append("Q");
                case 'q' -> result.append("Q");
                case 'R' -> result.append("I2");
                case 'r' -> result.append("I2");
                case 'S' -> result.append("5");
                case 's' -> result.append("5");
                case 'T' -> result.append("7");
                case 't' -> result.append("7");
                case 'U' -> result.append("(_)");
                case 'u' -> result.append("(_)");
                case 'V' -> result.append("\\/");
                case 'v' -> result.append("\\/");
                case 'W' -> result.append("\\/\\/");
                case 'w' -> result.append("\\/\\/");
                case 'X' -> result.append("><");
                case 'x' -> result.append("><");
                case 'Y' -> result.append("Y");
                case 'y' -> result.append("Y");
                case 'Z' -> result.append("2");
                case 'z' -> result.append("2");
                // Digits, spaces, punctuation and non-ASCII letters are kept unchanged.
                default -> result.append(c);
            }
        }

        this.currentText = result.toString();
        return this;
    }
}
