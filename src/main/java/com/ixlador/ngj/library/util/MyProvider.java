/*
 * Extends FileProvider without adding behaviour, so all file sharing comes from the support
 * library class.
 */
package com.ixlador.ngj.library.util;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
