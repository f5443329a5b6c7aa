/*
 * Pair of CSV field translators built on InjectableScreen's translateWhole hook, sharing the quote
 * strings and the comma, quote, CR and LF set. The escaper either writes the field as given or
 * wraps a converted copy in double quotes; the unescaper removes surrounding quotes only when both
 * the first and last characters are quotes.
 */
package app.text.escape;

import dt.d_2;

import java.io.Writer;

import lombok.SneakyThrows;

public final class CsvTranslators {
    private static final String QUOTE = String.valueOf('\"');
    private static final String DOUBLE_QUOTE = QUOTE + QUOTE;
    private static final char[] SPECIAL_CHARS = new char[]{',', '\"', '\r', '\n'};

    public static class CsvEscaper extends InjectableScreen {
        @SneakyThrows
        @Override
        void translateWhole(CharSequence input, Writer out) {
            String input_string = input.toString();
            // When d_2.b over SPECIAL_CHARS is true the text passes through untouched; otherwise
            // it is quoted.
            if (d_2.b(input_string, SPECIAL_CHARS)) {
                out.write(input_string);

                return;
            } else {
                out.write('"');
                out.write(d_2.f(input_string, QUOTE, DOUBLE_QUOTE));
                out.write('"');
                return;
            }
        }
    }

    public static class CsvUnescaper extends InjectableScreen {
        @SneakyThrows
        @Override
        void translateWhole(CharSequence input, Writer out) {
            // charAt(0) needs at least one character. Example: the field "a,b" wrapped in quotes
            // yields quotelessInput a,b before the d_2.a check.
            if (input.charAt(0) == '\"' && input.charAt(input.length() - 1) == '\"') {
                final String quotelessInput = input.subSequence(1, input.length() - 1).toString();
                if (d_2.a(quotelessInput, SPECIAL_CHARS)) {
                    out.write(d_2.f(quotelessInput, DOUBLE_QUOTE, QUOTE));
                } else {
                    out.write(quotelessInput);
                }
            } else {
                // Input without both surrounding quotes is written back unchanged.
                out.write(input.toString());
            }
            return;
        }
    }
}
