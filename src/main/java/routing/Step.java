/*
 * One step between two data characters, optionally through a finder pattern; a null to marks the
 * final step, which isLast reports and PathEncoder checks.
 */
package routing;

import java.util.Objects;

final class Step {

    private final com.google.zxing.oned.rss.DataCharacter from;
    private final com.google.zxing.oned.rss.DataCharacter to;
    private final com.google.zxing.oned.rss.FinderPattern via;

    Step(com.google.zxing.oned.rss.DataCharacter from, com.google.zxing.oned.rss.DataCharacter to,
         com.google.zxing.oned.rss.FinderPattern via) {
        this.from = from;
        this.to = to;
        this.via = via;
    }

    com.google.zxing.oned.rss.FinderPattern getVia() {
        return via;
    }

    com.google.zxing.oned.rss.DataCharacter getFrom() {
        return from;
    }

    com.google.zxing.oned.rss.DataCharacter getTo() {
        return to;
    }

    boolean isLast() {
        return to == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Step)) {
            return false;
        }
        Step that = (Step) o;
        // Compares all three parts null-safely, so two final steps with equal from and via are
        // equal.
        return Objects.equals(from, that.from) && Objects.equals(to, that.to)
                && Objects.equals(via, that.via);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes agrees with equals, though swapping from and to gives the same
        // hash.
        int result = Objects.hashCode(from);
        result ^= Objects.hashCode(to);
        result ^= Objects.hashCode(via);
        return result;
    }

    @Override
    public String toString() {
        return "[ " + from + " , " + to + " : " + (via == null ? "null" : via.getValue()) + " ]";
    }
}
