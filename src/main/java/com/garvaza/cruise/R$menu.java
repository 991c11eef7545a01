/*
 * Holds the ID of the only menu resource, index zero under 0x7f0d.
 */
package com.garvaza.cruise;

public final class R$menu {
  public static final int activity_main_drawer = 0x7f0d0000;
}
