/*
 * Base for text escapers that walk a CharSequence and write to a Writer. translateTo asks the
 * subclass's translateAt how many code points it handled at the current index; zero means the
 * character is copied unchanged, otherwise the index skips that many code points. translate runs
 * translateTo into a StringWriter and returns its text.
 */
package app.text.escape;

import dt.e_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

import lombok.SneakyThrows;

public abstract class CharSequenceTranslator {

  static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  /**
   * Example: 255 becomes "FF" and 10 becomes "A", with no zero padding.
   */
  public static String toHexString(int value) {
    return Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
  }

  public abstract int translateAt(CharSequence input, int index, Writer out);

  public final String translate(CharSequence input) {
    // A null input returns null rather than an empty string.
    if(input == null) return null;
    try {
      // translateTo throws IOException unchecked; this keeps the catch below valid
      if (false) {
        throw (IOException) null;
      }
      StringWriter writer = new StringWriter(input.length() * 2);
      this.translateTo(input, writer);
      return writer.toString();
    }
    catch(IOException e) {
      throw new RuntimeException(e);
    }
  }

  @SneakyThrows
  public final void translateTo(CharSequence input, Writer out) {
    e_2.a(out != null, "The Writer must not be null");
    if(input == null) return;

    int index = 0;
    int length = input.length();
    while(index < length) {
      int consumed = this.translateAt(input, index, out);
      // Nothing was handled, so one char is copied; a high surrogate followed by a low one is
      // copied as a pair, so the pair is never split.
      if(consumed == 0) {
        char current = input.charAt(index);
        out.write(current);
        ++index;
        if(Character.isHighSurrogate(current)) {
          if(index >= length) continue;
          char next = input.charAt(index);
          if(!Character.isLowSurrogate(next)) continue;
          out.write(next);
          ++index;
        }
      }
      else {
        int step;
        // consumed counts code points, not chars: consumed 2 over "a" and U+1F600 moves index by
        // 3.
        for(step = 0; step < consumed; ++step) {
          index += Character.charCount(Character.codePointAt(input, index));
        }
      }
    }
  }
}
