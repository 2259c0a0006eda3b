/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), which no registry
 * serves. entity.DataModel extends it and calls none of its methods.
 */
package org.litepal.crud;

public class LitePalSupport {
}
