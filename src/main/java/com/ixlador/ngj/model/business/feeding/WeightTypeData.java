/*
 * Wrapper for one public String value, which starts as null.
 */
package com.ixlador.ngj.model.business.feeding;

public class WeightTypeData {
    public String value;
}
