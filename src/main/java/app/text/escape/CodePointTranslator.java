/*
 * Adapts a per-code-point yes/no translator to translateAt: true counts as one code point handled,
 * false as zero, so the base copies it.
 */
package app.text.escape;

import java.io.Writer;

public abstract class CodePointTranslator extends CharSequenceTranslator {

    public abstract boolean translateCodePoint(int codepoint, Writer out);

    @Override
    public final int translateAt(final CharSequence input, final int index, final Writer out) {
        return translateCodePoint(Character.codePointAt(input, index), out) ? 1 : 0;
    }
}
