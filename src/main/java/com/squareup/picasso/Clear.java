package com.squareup.picasso;

/**
 * Lives in Picasso's package because the memory cache field of Picasso is package-private.
 */
public final class Clear {
  private Clear() {
  }

  /**
   * Empties only the memory cache of the given instance.
   */
  public static void clearCache(Picasso picasso) {
    picasso.cache.clear();
  }
}
