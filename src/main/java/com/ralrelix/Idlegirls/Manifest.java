/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.ralrelix.Idlegirls;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.ralrelix.Idlegirls.openadsdk.permission.TT_PANGOLIN";
  }
}
