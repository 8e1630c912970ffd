package com.draralio.shopping.base;

/**
 * Interface for classes that know how to reload data.
 */
public abstract interface Reloadable
{
  /**
   * Reload the content.
   */
  public abstract void reload();
}
