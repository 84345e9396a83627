/*
 * Checks the collect page for user 7 after app.bindZjs(). The page is opened through CynelinRouter
 * from a bare host activity, and the started intent is checked to name CollectionActivity before
 * it is built. Once totalBeanNum turns positive, the test finds the collectPower request and
 * checks that its body carries the screen's sessionId. The "advisory" group must reach SUCCESS
 * with 1.5 beans and bring the total to 4.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.CynelinRouter;
import backend.BackendServer;
import run.LoggedInApp;

/** J31: the collect page collects each waiting pea group from the server, one request a group. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void waitingGroupIsCollectedAndListed() throws Exception {
        app.bindZjs();

        // A plain Activity exists only so the router has something to start the collect page from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CynelinRouter.openCollection(host);
        Intent opened = LoggedInApp.nextStarted(host);
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class, opened).setup().get();

        // totalBeanNum stays at zero until collected results arrive, so a positive value means the
        // collect request has come back.
        LoggedInApp.waitFor(() -> screen.totalBeanNum > 0);
        BackendServer.Request collect = app.backend.requests().stream()
                .filter(r -> r.path().equals("point/growth/collectPower")).findFirst().orElseThrow();
        assertTrue(collect.body(), collect.body().contains(screen.sessionId));
        // collectState stays null until that group's reply is applied, so the group is checked
        // only after it is set.
        LoggedInApp.waitFor(() -> screen.groupMap.get("advisory").collectState != null);
        assertEquals(CollectGrowthValueResult.STATE.SUCCESS, screen.groupMap.get("advisory").collectState);
        // Floats are compared with a 0.001 tolerance rather than exactly.
        assertEquals(1.5f, screen.groupMap.get("advisory").beanNum, 0.001f); // what the item held, as its row showed
        assertEquals(4f, screen.totalBeanNum, 0.001f); // with 完成接种登记's 2.5
    }
}
