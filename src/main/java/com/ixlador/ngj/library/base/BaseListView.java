/*
 * Marker interface with a type parameter and no members.
 */
package com.ixlador.ngj.library.base;

public interface BaseListView<T> {
}
