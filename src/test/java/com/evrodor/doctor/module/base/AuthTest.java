package com.evrodor.doctor.module.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request sign comes from the native library (stubs/native) loaded under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthTest {

    @Test
    public void apiSignIsTheSha256OfTheSignedText() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Auth.getApiSign("abc", 1));
    }
}
