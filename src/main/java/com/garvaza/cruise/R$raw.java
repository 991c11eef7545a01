/*
 * Holds the ID of the only raw resource, index zero under 0x7f05.
 */
package com.garvaza.cruise;

public final class R$raw {
  public static final int city = 0x7f050000;
}
