package com.ixlador.ngj.module.home;

import android.app.Activity;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void switchingTheFarmSavesItsIdAndName() {
        Activity home = login("13800000001", "123456");
        home.findViewById(R.id.linear_field).performClick();
        pickWheel("二号牧场");
        waitUntil(() -> "f2".equals(MainApplication.getInstance().getSid()));
        assertEquals("二号牧场", MainApplication.getInstance().getFarmName());
    }
}
