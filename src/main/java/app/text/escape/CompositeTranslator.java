/*
 * Chains translators, trying them in constructor order at each index; the first nonzero count wins
 * and later ones are skipped.
 */
package app.text.escape;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class CompositeTranslator extends CharSequenceTranslator {

    private final List<CharSequenceTranslator> translators = new ArrayList<>();

    /**
     * A null array and null entries are dropped, so an empty composite always returns 0 and the
     * base copies text through unchanged.
     */
    public CompositeTranslator(final CharSequenceTranslator... translators) {
        if (translators != null) {
            for (final CharSequenceTranslator translator : translators) {
                if (translator != null) {
                    this.translators.add(translator);
                }
            }
        }
    }

    @Override
    public int translateAt(final CharSequence input, final int index, final Writer out) {
        for (final CharSequenceTranslator translator : translators) {
            final int consumed = translator.translateAt(input, index, out);
            if (consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}
