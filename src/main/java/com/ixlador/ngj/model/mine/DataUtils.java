/*
 * Both methods return a new, empty FavoriteBean list on each call, never null, so callers can
 * iterate or add without a null check.
 */
package com.ixlador.ngj.model.mine;

import android.content.Context;

import java.util.ArrayList;

public class DataUtils {

    public static ArrayList<FavoriteBean> getChildInformations(Context context) {
        return new ArrayList<>();
    }

    public static ArrayList<FavoriteBean> getCompanyInformations(Context context) {
        return new ArrayList<>();
    }
}
