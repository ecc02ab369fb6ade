/*
 * Inflates every view binding class under the app theme; inflation fails if a layout does not
 * match its binding class. The theme is set on the application first, because themed attributes in
 * the layouts resolve against the inflater's context. For the splash and server layouts it also
 * checks texts and that included views sit directly under the root; for the rest it only checks
 * that inflation gives a root or the named view.
 */
package com.valtavel.freefiresvpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import com.valtavel.freefiresvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesFromTheCompiledLayouts() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(app);
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(inflater);
        assertEquals("VPN", splash.appName.getText().toString());
        assertEquals(splash.getRoot(), splash.splashIcon.getParent());
        assertEquals("Fast and secure VPN", splash.subtext.getText().toString());
        ActivityServerBinding server = ActivityServerBinding.inflate(inflater);
        // The included toolbar keeps the tool_bar_faq id on its own root and is attached directly
        // to the server layout's root.
        assertEquals(server.getRoot(), server.toolBarFaq.getRoot().getParent());
        assertEquals(R.id.tool_bar_faq, server.toolBarFaq.getRoot().getId());
        assertNotNull(ActivityNewUiBinding.inflate(inflater).activityMain);
        assertNotNull(ActivityErrorBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityGetPremiumBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityGetstartedBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNointernetBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTermsConditionsBinding.inflate(inflater).getRoot());
        assertNotNull(RegionListItemBinding.inflate(inflater).getRoot());
        assertNotNull(ServerListFreeBinding.inflate(inflater).getRoot());
        assertNotNull(AppToolbarBinding.inflate(inflater).getRoot());
    }
}
