package com.valtavel.freefiresvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void preferenceAndAppPrefsKeepTheirValues() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertFalse(new Preference(app).readFlag("primium_state"));
        new Preference(app).setBoolean("primium_state", true);
        assertTrue(new Preference(app).getBoolean("primium_state"));
        assertTrue(new Preference(app).readFlag("primium_state"));

        app.getPrefs().edit().putString("com.northghost.afvclient.STORED_HOST_KEY", "http://127.0.0.1:8080").apply();
        assertEquals("http://127.0.0.1:8080", app.getPrefs().getString("com.northghost.afvclient.STORED_HOST_KEY", null));
    }
}
