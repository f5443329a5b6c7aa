package routing;

import java.util.Objects;

/**
 * One leg of a route. A null destination marks the final leg.
 */
final class Step {

    private final gb.b_2 from;
    private final gb.b_2 to;
    private final gb.c_2 via;

    Step(gb.b_2 from, gb.b_2 to,
         gb.c_2 via) {
        this.from = from;
        this.to = to;
        this.via = via;
    }

    gb.c_2 getVia() {
        return via;
    }

    gb.b_2 getFrom() {
        return from;
    }

    gb.b_2 getTo() {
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
        return Objects.equals(from, that.from) && Objects.equals(to, that.to)
                && Objects.equals(via, that.via);
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so swapping from and to gives the same hash. equals still tells the
        // two apart.
        int result = Objects.hashCode(from);
        result ^= Objects.hashCode(to);
        result ^= Objects.hashCode(via);
        return result;
    }

    @Override
    public String toString() {
        return "[ " + from + " , " + to + " : " + (via == null ? "null" : via.c()) + " ]";
    }
}
