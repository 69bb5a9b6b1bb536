/*
 * Contract for presenters, requiring only a destroy method with no arguments.
 */
package com.ixlador.ngj.library.base;

public interface BasePresenter {

    void destroy();
}
