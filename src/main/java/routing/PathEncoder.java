/*
 * Packs the station values along a list of steps into a bit array, 12 bits per value, most
 * significant bit first. The first step adds only its to value. Each later step adds its from
 * value, and also its to value unless it is the open final step. Bits above the low 12 are
 * dropped.
 */
package routing;

import java.util.List;

final class PathEncoder {

    static com.google.zxing.common.BitArray encode(List<Step> steps) {

        // One value for the first step plus two per later step, less one when the last step has no
        // to: three steps ending open give 2 * 3 - 1 - 1 = 4 values, or 48 bits. The list must be
        // non-empty, and the first step's to must be non-null.
        int hopCount = (steps.size() << 1) - 1;
        if (steps.get(steps.size() - 1).getTo() == null) {
            hopCount--;
        }
        com.google.zxing.common.BitArray pathBits = new com.google.zxing.common.BitArray(hopCount * 12);

        int stationBits = steps.get(0).getTo().getValue();
        int position = 0;
        // Every bit advances position, but only ones are set, so zeros rely on the new array
        // starting cleared.
        for (int i = 11; i >= 0; i--) {
            int mask = 1 << i;
            if ((stationBits & mask) != 0) {
                pathBits.set(position++);
            } else {
                ++position;
            }
        }

        for (int i = 1; i < steps.size(); ++i) {
            Step step = steps.get(i);
            stationBits = step.getFrom().getValue();
            for (int j = 11; j >= 0; --j) {
                int mask = 1 << j;
                if ((stationBits & mask) != 0) {
                    pathBits.set(position++);
                } else {
                    ++position;
                }
            }
            // if this is not last step then we have to add vertex in which we are terminating.
            if (step.getTo() != null) {
                stationBits = step.getTo().getValue();
                for (int j = 11; j >= 0; --j) {
                    int mask = 1 << j;
                    if ((stationBits & mask) != 0) {
                        pathBits.set(position++);
                    } else {
                        ++position;
                    }
                }
            }
        }

        return pathBits;
    }
}
