/*
 * Drives the server list screen through Robolectric against a PartnerBackendStandIn server on a
 * local port. Each test first binds the VPN SDK and signs in against that server, then opens the
 * list from the main screen's server control. openList turns the intent the main screen started
 * for a result into a ServerActivity, waits for the locations call to end and lays out the
 * RecyclerView, so that row can fetch view holders by position. The tests check the rows, the
 * result handed back to the main screen, the premium routes, and the error path when the server is
 * down.
 */
package com.valtavel.freefiresvpn.activities;

import static com.valtavel.freefiresvpn.activities.UIActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unified.vpn.sdk.VpnTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.adapters.LocationListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unified.vpn.sdk.standin.PartnerBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    /**
     * Shared by every test and started on port 0 so the system picks a free port; start returns
     * that port, which the sign-in URL embeds.
     */
    PartnerBackendStandIn backend = new PartnerBackendStandIn();

    @Before
    public void startBackend() throws Exception {
        // The SDK is set up before signIn builds a UIActivity and polls its backend's login state.
        UIActivityTest.bindVpn();
        signIn("http://127.0.0.1:" + backend.start(0));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The server list as the main screen's server control opens it, its locations loaded. */
    ServerActivity openList(UIActivity main) {
        main.binding.optimalServerBtn.performClick();
        // The list is built from the very intent the main screen started for a result, so it gets
        // whatever extras the main screen put in.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ServerActivity list = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        // The regions progress goes GONE when the locations call ends, whether it succeeds or
        // fails, so the failing-backend test also gets past this wait.
        waitUntil(() -> list.binding.regionsProgress.getVisibility() == View.GONE);
        // Robolectric runs no layout pass on its own, so without measuring and laying out on a
        // fixed 480 by 2000 area, findViewHolderForAdapterPosition would find no rows.
        list.binding.regionsRecyclerView.measure(0, 0);
        list.binding.regionsRecyclerView.layout(0, 0, 480, 2000);
        return list;
    }

    LocationListAdapter.ViewHolder row(ServerActivity list, int position) {
        // Gives null for a row that is not laid out, so callers depend on openList's layout pass.
        return (LocationListAdapter.ViewHolder) list.binding.regionsRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theListShowsTheLocationsAndAFreeRowIsTheNextConnectionsLocation() {
        UIActivity main = Robolectric.buildActivity(UIActivity.class).setup().get();
        ServerActivity list = openList(main);
        assertEquals(4, list.adapter.getItemCount());
        // Row 0 is the best-performance entry with the earth icon, row 2 is a free location whose
        // flag is the drawable named jp, and row 1 is locked and shows the pro icon.
        assertEquals(list.getString(R.string.best_performance_server), row(list, 0).title.getText().toString());
        assertEquals("Japan-Tokyo", row(list, 2).title.getText().toString());
        assertEquals(R.drawable.ic_earth, shadowOf(row(list, 0).flag.getDrawable()).getCreatedFromResId());
        // The flag drawable is found by name, so the expected id is looked up by name the same
        // way.
        assertEquals(list.getResources().getIdentifier("jp", "drawable", list.getPackageName()),
                shadowOf(row(list, 2).flag.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(list, 2).proIcon.getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).proIcon.getVisibility());

        // Tapping a free row finishes the list with RESULT_OK, and the test then hands that result
        // intent back to the main screen itself.
        row(list, 2).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(main).receiveResult(new Intent(main, ServerActivity.class), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Japan-Tokyo", main.binding.selectedServer.getText().toString());
        assertEquals("Japan-Tokyo", main.selectedLocation);
    }

    @Test
    public void aLockedRowAndTheProButtonsOpenPremiumTheToolbarBackCloses() {
        ServerActivity list = openList(Robolectric.buildActivity(UIActivity.class).setup().get());
        // Each of the three views must start GetPremiumActivity; getNextStartedActivity consumes
        // the intent, so every pass checks a new one.
        for (View view : new View[]{row(list, 1).itemView, list.binding.proBtnServer, list.binding.bottomPro}) {
            view.performClick();
            assertEquals(GetPremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
        // None of the premium routes closes the list; only the toolbar's finish control does.
        assertFalse(list.isFinishing());
        list.binding.toolBarFaq.finishActivity.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFailedLocationsCallShowsAnErrorAndHidesTheProgress() {
        UIActivity main = Robolectric.buildActivity(UIActivity.class).setup().get();
        // With the server stopped before the list opens, the locations call fails.
        backend.stop();
        ServerActivity list = openList(main);
        // On failure the adapter stays empty and a network_error toast is shown.
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(list.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
