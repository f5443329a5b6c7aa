package app.analytics

import android.os.Bundle

import app.common.TextDefaults

/**
 * Helper class to simplify creating params for analytics events
 */
class EventParams{
  private val bundle = Bundle()
  /**
   * Returns the live bundle rather than a copy, so later put calls still change what callers hold.
   */
  fun getBundle():Bundle{
    /**
     * This is a helper function which returns bundle from this class.
     */
    return bundle
  }

  /**
   * A null value is stored as 0, so a missing int cannot be told apart from a real zero.
   */
  fun putInt(key: String, value: Int?): EventParams {
    /**
     * This is a helper function to put int value inside the bundle.
     *
     * @param key name of the key
     * @param value value to be set for the key
     * @return returns the EventParams object, so it can be chained
     */
    bundle.putInt(key,value?:0)
    return this
  }

  /**
   * A null value is replaced by TextDefaults.fallbackValue(), so the key is always present in the
   * bundle.
   */
  fun putString(key: String, value: String?): EventParams {
    /**
     * This is a helper function to put String value inside the bundle.
     *
     * @param key name of the key
     * @param value value to be set for the key
     * @return returns the EventParams object, so it can be chained
     */
    bundle.putString(key,value?:TextDefaults.fallbackValue())
    return this
  }
}
