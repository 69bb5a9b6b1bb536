/*
 * Supplies a fixed, in-memory sample list of news items as ChildInformationBean objects; nothing
 * is loaded from storage or the network.
 */
package com.ixlador.ngj.model.information;

import android.content.Context;

import java.util.ArrayList;

public class DataUtils {

    /**
     * Builds a new list on every call, so callers may change it without affecting later calls. It
     * holds three items with positions 1, 2 and 3, all sharing one image URL and all marked not
     * favorited (0); the first has a longer title and a different date from the other two.
     */
    public static ArrayList<ChildInformationBean> getChildInformations(Context context) {
        ArrayList<ChildInformationBean> childInformations = new ArrayList<>();
        ChildInformationBean childInformation = new ChildInformationBean(1,"国务院副总理汪洋莅临公司考察国务院副总理汪洋莅临公司考察国务院副总理汪洋莅临公司考察"
        ,"2018-12-10","http://pic21.photophoto.cn/20111106/0020032891433708_b.jpg",0);
        ChildInformationBean childInformation1 = new ChildInformationBean(2,"国务院副总理汪洋莅临公司考察","2018-8-8","http://pic21.photophoto.cn/20111106/0020032891433708_b.jpg",0);
        ChildInformationBean childInformation3 = new ChildInformationBean(3,"国务院副总理汪洋莅临公司考察","2018-8-8","http://pic21.photophoto.cn/20111106/0020032891433708_b.jpg",0);
        childInformations.add(childInformation);
        childInformations.add(childInformation1);
        childInformations.add(childInformation3);
        return childInformations;
    }
}
