package com.valtavel.freefiresvpn.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashBindingTest {
    @Test
    public void inflatesItsThreeViewsFromTheCompiledResources() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.valtavel.freefiresvpn.R.style.AppTheme);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(app));
        assertEquals("Free Fire VPN", binding.appName.getText().toString());
        assertEquals(binding.getRoot(), binding.splashIcon.getParent());
        assertEquals("Fast and secure VPN", binding.subtext.getText().toString());
    }
}
