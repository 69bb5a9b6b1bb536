// Replacement of MPAndroidChart (3.0.x API) for this project: the easing names passed to the animate calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption { EaseInSine, EaseInOutQuad }
}
