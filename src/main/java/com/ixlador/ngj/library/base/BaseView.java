/*
 * Empty generic marker interface; implementers gain no methods from it.
 */
package com.ixlador.ngj.library.base;

public interface BaseView<T> {
}
