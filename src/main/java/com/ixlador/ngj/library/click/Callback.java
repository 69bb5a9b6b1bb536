/*
 * Groups the callback interfaces through which choosers return a picked item (text, id, type, or
 * sex and index) or a picked date.
 */
package com.ixlador.ngj.library.click;

import java.util.Date;

/**
 * 选择结果回调
 */
public class Callback {

    public interface RefreshTextInterface {
        void refreshText(String text, String id, int type);
    }

    public interface RefreshDateInterface {
        void refreshText(Date date);
    }

    public interface RefreshCalfTextInterface {
        void refreshCalfText(String text, String id, int type);
    }

    public interface RefreshTextSexInterface {
        void refreshText(String value, String id, String sex, int index);
    }
}
