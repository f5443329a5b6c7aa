/*
 * Holds a copy of an ordered list of steps together with a length and a closed flag. Equality and
 * hashing use the steps and the flag but not the length, while hasSameSteps compares the steps
 * alone.
 */
package routing;

import java.util.ArrayList;
import java.util.List;

final class Route {

    private final List<Step> steps;
    private final int length;
    private final boolean closed;

    Route(List<Step> steps, int length, boolean closed) {
        // Copies the list, so later changes to the caller's list do not reach the route; getSteps
        // hands out this copy itself.
        this.steps = new ArrayList<>(steps);
        this.length = length;
        this.closed = closed;
    }

    List<Step> getSteps() {
        return steps;
    }

    int getLength() {
        return length;
    }

    boolean hasSameSteps(List<Step> otherSteps) {
        return steps.equals(otherSteps);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Route)) {
            return false;
        }
        Route that = (Route) o;
        return steps.equals(that.steps) && closed == that.closed;
    }

    @Override
    public int hashCode() {
        return steps.hashCode() ^ Boolean.valueOf(closed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + steps + " }";
    }
}
