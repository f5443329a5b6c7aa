/*
 * Fixed integer ids for bindable property names; viewModel and viewmodel are separate ids, 3 and
 * 4.
 */
package com.ixlevio.datetimepicker;

public class BR {
  public static final int _all = 0;

  public static final int Constants = 1;

  public static final int callback = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;
}
