/*
 * Checks the main screen that MainActivity shows after its start-up checks, both for member1 with
 * a basket on the server and for a guest. The member test logs in to get a session, posts two
 * basket lines with that session's cookie, then starts logged in and reads the ticket and basket
 * badges. It switches to the Order tab and back, and the basket button follows the tab. The guest
 * tests check the hidden ticket badge, the login dialog behind the ticket button and the pager
 * page that each home sub-menu selects.
 */
package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.fragment.HomePageViewFragment;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Behind the start-up checks: the Home and Order tabs and the header with the member's counts from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsAndHeaderTest {
    @Rule public StandInServer server = new StandInServer();

    /**
     * Casts the view to TextView, so an id that is not a TextView fails the test here.
     */
    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(MainActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Home shows the ticket count and hides the basket button; Order shows the basket button with
     * its count; Home hides it again.
     */
    @Test
    public void tabsAndHeaderShowTheMembersTicketsAndBasket() {
        // member1 logged in on this device earlier and put two items in the basket at the central store
        String[] web = new String[1];
        // Page.session fills web[0] from the login's answer, and the basket post sends that value
        // as its SESSION cookie.
        Page.postLogin(server, "member1", "pass1111", "Y", Page.session(web));
        // Two lines, item I2002 with quantity 1 and I1002 with quantity 2: the badge later reads
        // 2, so it counts lines rather than the total quantity of 3.
        Page.post(server.url() + "/api/mobileOrder/basket/insert", "{\"brchNo\":\"1001\",\"storeNo\":\"S1001\",\"itemList\":"
                + "[{\"itemNo\":\"I2002\",\"totalQty\":1},{\"itemNo\":\"I1002\",\"totalQty\":2}]}", "SESSION=" + web[0]);
        // Starts behind the checks as member1, so the header loads the member's counts from the
        // server.
        MainActivity a = Page.mainBehindChecks(server, "member1", "pass1111", new String[1]);

        Fragment home = a.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertNotNull(home);
        assertTrue(home.isVisible());
        // Exactly one header view sits in the container.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.headerContainer)).getChildCount());
        // the server's count for member1: two tickets and one hot deal
        assertEquals("3", text(a, R.id.ticketBadge));
        assertEquals(View.VISIBLE, visibility(a, R.id.ticketBadgeBackground));
        assertEquals(View.VISIBLE, visibility(a, R.id.rnbBadge));
        assertEquals(View.GONE, visibility(a, R.id.basket));
        // the server's basket count: two lines
        assertEquals("2", text(a, R.id.basketBadge));
        assertEquals(View.VISIBLE, visibility(a, R.id.basketBadgeBackground));

        // Page.uncover comes before the taps here, as in each test below that taps the screen.
        Page.uncover(a);
        Ui.tap(a.findViewById(R.id.order));
        Page.run(1500);
        Fragment order = a.getSupportFragmentManager().findFragmentByTag("OrderFragment");
        assertNotNull(order);
        assertTrue(order.isVisible());
        Ui.png("main-screen-order");
        // Home is hidden rather than replaced, so the same fragment object is visible again after
        // the Home tap.
        assertFalse(home.isVisible());
        assertEquals(View.VISIBLE, visibility(a, R.id.basket));
        assertEquals(View.VISIBLE, visibility(a, R.id.basketBadgeBackground));

        Ui.tap(a.findViewById(R.id.home));
        Page.run(500);
        assertTrue(home.isVisible());
        assertEquals(View.GONE, visibility(a, R.id.basket));
    }

    /**
     * Without a login the ticket badge stays hidden, and the ticket button opens a dialog asking
     * to log in instead of the tickets.
     */
    @Test
    public void aGuestSeesNoCountsAndTheTicketButtonAsksToLogIn() {
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        assertEquals(View.GONE, visibility(a, R.id.ticketBadgeBackground));
        Page.uncover(a);
        Ui.tap(a.findViewById(R.id.ticket));
        Page.run(300);
        // Steps.dialog returns null when nothing shows, so a missing dialog fails here.
        TextView title = Steps.dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(a.getString(R.string.msg_request_login), title.getText().toString());
    }

    /**
     * Pager indexes: home 0, event 1, store 2, favorite theater 3.
     */
    @Test
    public void tappingAHomeTabSelectsItsPage() {
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        Page.uncover(a);
        Ui.png("main-screen");
        HomePageViewFragment home = (HomePageViewFragment) a.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The taps go out of page order, so every assertion sees a page change.
        Ui.tap(a.findViewById(R.id.subMenuStore));
        assertEquals(2, home.getCurrentPage());
        Ui.tap(a.findViewById(R.id.subMenuFavoriteTheater));
        assertEquals(3, home.getCurrentPage());
        Ui.tap(a.findViewById(R.id.subMenuEvent));
        assertEquals(1, home.getCurrentPage());
        Ui.tap(a.findViewById(R.id.subMenuHome));
        assertEquals(0, home.getCurrentPage());
    }
}
