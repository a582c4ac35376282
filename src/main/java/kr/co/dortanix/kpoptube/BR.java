/*
 * Gives each bindable property name a fixed integer id, with _all as zero.
 */
package kr.co.dortanix.kpoptube;

public class BR {
  public static final int _all = 0;

  public static final int date = 1;

  public static final int duration = 2;

  public static final int imageUrl = 3;

  public static final int items = 4;

  public static final int viewCount = 5;
}
