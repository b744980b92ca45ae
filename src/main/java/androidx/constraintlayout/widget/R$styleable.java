/*
 * Holds only constant int arrays, with no methods and no other state, so a value's position within
 * its array is the only structure these fields give a caller. Each non-empty array lists its
 * values in strictly ascending order. Several values recur across arrays, for example 2130968906
 * in both A and E.
 */
package androidx.constraintlayout.widget;

/**
 * Final, with only static members, so it is used through its fields and never subclassed.
 */
public final class R$styleable {
  /**
   * Ten consecutive values from 2130968765 through 2130968774, so each value minus 2130968765
   * equals its index.
   */
  public static final int[] a = new int[] { 
      2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774 };
  
  /**
   * Zero-length, like f through o, q, t, y, C, D and F; a loop over any of them runs zero times,
   * while indexing one throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] b = new int[0];
  
  /**
   * The longest array; its lower values, 16842948 to 16844092, come before the higher ones, so the
   * whole list stays ascending, with gaps such as 2130969267 missing between 2130969266 and
   * 2130969268.
   */
  public static final int[] c = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
      16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
      16843701, 16843702, 16843840, 16844091, 16844092, 2130968707, 2130968708, 2130968709, 2130968776, 2130968813, 
      2130968814, 2130968815, 2130968816, 2130968817, 2130968901, 2130968904, 2130968905, 2130969082, 2130969083, 2130969084, 
      2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 
      2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969120, 2130969213, 2130969221, 2130969222, 2130969223, 
      2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 
      2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 
      2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 
      2130969264, 2130969265, 2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 
      2130969275, 2130969276, 2130969279, 2130969280, 2130969284 };
  
  /**
   * Four consecutive values, like the six in p and the eight in r.
   */
  public static final int[] d = new int[] { 2130969496, 2130969497, 2130969498, 2130969499 };
  
  public static final int[] e = new int[] { 2130968907, 2130969469 };
  
  public static final int[] f = new int[0];
  
  public static final int[] g = new int[0];
  
  public static final int[] h = new int[0];
  
  public static final int[] i = new int[0];
  
  public static final int[] j = new int[0];
  
  public static final int[] k = new int[0];
  
  public static final int[] l = new int[0];
  
  public static final int[] m = new int[0];
  
  public static final int[] n = new int[0];
  
  public static final int[] o = new int[0];
  
  public static final int[] p = new int[] { 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391 };
  
  public static final int[] q = new int[0];
  
  public static final int[] r = new int[] { 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411 };
  
  public static final int[] s = new int[] { 2130969434, 2130969437 };
  
  public static final int[] t = new int[0];
  
  /**
   * Shares 2130969213 with c and 2130969415 with z; each array is a separate object, so changing
   * an element here leaves the others unchanged.
   */
  public static final int[] u = new int[] { 2130968674, 2130968945, 2130969213, 2130969392, 2130969415, 2130969536 };
  
  public static final int[] v = new int[] { 2130968963, 2130969214 };
  
  public static final int[] w = new int[] { 2130969633, 2130969634, 2130969635 };
  
  public static final int[] x = new int[] { 2130968819, 2130969632 };
  
  public static final int[] y = new int[0];
  
  /**
   * Two lower values followed by three higher ones, still in ascending order.
   */
  public static final int[] z = new int[] { 16842972, 16843551, 2130969255, 2130969415, 2130969777 };
  
  public static final int[] A = new int[] { 16842960, 2130968906 };
  
  public static final int[] B = new int[] { 2130968965 };
  
  public static final int[] C = new int[0];
  
  public static final int[] D = new int[0];
  
  public static final int[] E = new int[] { 2130968906, 2130969501, 2130969502, 2130969503, 2130969504 };
  
  public static final int[] F = new int[0];
  
  /**
   * A single element, 2130968901, which also appears in c.
   */
  public static final int[] G = new int[] { 2130968901 };
}
