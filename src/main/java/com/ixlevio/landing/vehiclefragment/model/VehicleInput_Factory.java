/*
 * Dagger factory for VehicleInput. create() returns one shared factory held lazily in
 * InstanceHolder, while get() and newInstance() build a new VehicleInput on every call.
 */
package com.ixlevio.landing.vehiclefragment.model;

import dagger.internal.Factory;

public final class VehicleInput_Factory implements Factory<VehicleInput> {
  @Override
  public VehicleInput get() {
    return newInstance();
  }

  public static VehicleInput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleInput newInstance() {
    return new VehicleInput();
  }

  private static final class InstanceHolder {
    private static final VehicleInput_Factory INSTANCE = new VehicleInput_Factory();
  }
}
