/*
 * Flattens resource file paths into lowercase identifier-style names and reads int constants from
 * a class's public static fields by reflection. Results are cached per class and field name in
 * concurrent maps, but only nonzero values are kept, and any lookup failure returns 0.
 */
package app.joda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JodaResources {

  private static Map<Class<?>, Map<String, Integer>> identifierCache = new ConcurrentHashMap<>();

  private static String toIdentifierPath(String path) {
    File file = new File(path);
    List<String> list = new ArrayList<>();
    do {
      list.add(file.getName());
      file = file.getParentFile();
    } while (file != null);

    StringBuffer buffer = new StringBuffer();
    for (int i = list.size() - 1; i >= 0; i--) {
      if (buffer.length() > 0) {
        buffer.append("_");
      }
      buffer.append(list.get(i));
    }

    // Example: "tz/GMT+1" gives parts ["GMT+1", "tz"], joined in reverse as "tz_GMT+1", then
    // becomes "tz_gmtplus1".
    return buffer.toString().replace('-', '_').replace("+", "plus").toLowerCase(Locale.US);
  }

  public static int getIdentifier(Class<?> type, String name) {
    Map<String, Integer> nameMap;
    if(!identifierCache.containsKey(type)) {
      nameMap = new ConcurrentHashMap<>();
      identifierCache.put(type, nameMap);
    } else nameMap = identifierCache.get(type);

    if(nameMap.containsKey(name)) return nameMap.get(name);
    try {
      int identifier = type.getField(name).getInt(null);
      // A zero result is returned but not cached, so the next call for that name reflects again.
      if(identifier != 0) nameMap.put(name, identifier);
      return identifier;
    } catch(Exception exception) {
      new StringBuilder()
              .append("Failed to retrieve identifier: type=")
              .append(type)
              .append(" name=")
              .append(name);
      // Any reflection failure, such as a missing or non-static field, yields 0 instead of an
      // exception.
      return 0;
    }
  }

  public static String toJodaResourceName(String path) {
    return "joda_" + toIdentifierPath(path);
  }
}
