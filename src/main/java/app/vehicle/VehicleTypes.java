package app.vehicle;

/**
 * The fleet sizes that the four cards of the select-fleet-size screen stand for, in card order;
 * the screen reports the chosen one through ProgressListener.onProgress.
 */
public final class VehicleTypes {
  public static final VehicleTypeSource source = new VehicleTypeSource();

  public static final class VehicleTypeSource {
    public int firstType() {
      return 1;
    }

    public int secondType() {
      return 2;
    }

    public int thirdType() {
      return 3;
    }

    public int fourthType() {
      return 4;
    }
  }
}
