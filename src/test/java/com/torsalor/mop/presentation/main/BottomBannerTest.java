/*
 * Starts MainActivity through Page.mainBehindChecks as a guest or a logged-in member, closes the
 * front popup over the sheet, then finds the TotalBannerFragment, its TotalBannerViewModel and the
 * TotalBannerData it was given. Each test reads the view model's action as the banner chosen and
 * taps through Ui by shown text. It then checks the outcome in preferences, in resolveBannerType,
 * or by asking the server with the member's session cookie. Ui.png writes a picture of each state
 * for a person to look at.
 */
package com.torsalor.mop.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.torsalor.mop.R;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.device.Page;
import com.torsalor.mop.common.extension.TotalBannerDataExtensionKtKt;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.data.model.TotalBannerData;
import com.torsalor.mop.device.Ui;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment;
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment.BannerType;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * The bottom banner sheet MainActivity opens behind the start-up checks: which banner the server's data
 * and the member's state decide, and what its buttons (the view model calls they make) do.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts after the stand-in server, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BottomBannerTest {
    /**
     * A fresh server per test; server.change edits its data before the start reads it, as the
     * random point test does.
     */
    @Rule public StandInServer server = new StandInServer();

    /**
     * The first TotalBannerFragment attached to the activity, or null when none is attached.
     */
    private static TotalBannerFragment sheet(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TotalBannerFragment) return (TotalBannerFragment) f;
        }
        return null;
    }

    /**
     * The banner data the fragment was created with, read back from its arguments under
     * "totalBannerData"; the same input is given to resolveBannerType below.
     */
    private static TotalBannerData data(TotalBannerFragment f) {
        return (TotalBannerData) f.requireArguments().getSerializable("totalBannerData");
    }

    /**
     * ViewModelProvider keyed on the fragment returns the one TotalBannerViewModel stored for that
     * fragment, so repeated calls observe the same state the taps change.
     */
    private static TotalBannerViewModel model(TotalBannerFragment f) {
        return new ViewModelProvider(f).get(TotalBannerViewModel.class);
    }

    /**
     * Formats a time as year, month and day digits (yyyyMMdd) in the default time zone; one day
     * earlier is 86,400,000 ms, 24 hours, before.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date(millis));
    }

    @Test
    public void aGuestGetsTheBottomPagerAndNotTodayKeepsItAwayUntilTomorrow() {
        // A guest: no user, no password and no cookie array, since nothing here queries the server
        // as a member.
        MainActivity a = Page.mainBehindChecks(server, null, null, null);
        TotalBannerFragment f = sheet(a);
        TotalBannerViewModel vm = model(f);
        // The data's toString is the failure message, so a wrong banner shows what the server
        // sent.
        assertEquals(data(f).toString(), BannerType.BOTTOM_PAGER, vm.getAction().getValue());
        assertEquals("/event", data(f).getMainBannerDataList().get(0).getLinkUrl());
        // The sheet's view must be exactly as tall as the activity's bannerLayout.
        assertEquals("the sheet takes the screen's height", a.findViewById(R.id.bannerLayout).getHeight(), f.requireView().getHeight());
        Ui.tap(a.findViewById(R.id.btnClose)); // the front popup over it
        Ui.png("sheet-pager");

        Ui.tapOn(a, "오늘 그만보기"); // "not today"; a guest has no survey or in-app message left
        // Gives the dismissal 300 ms of looper time before its effects are read.
        Page.run(300);
        assertTrue(vm.getDismissed().getValue());
        // The dismissal stores today's day under MainBannerViKey, in the same form day() produces.
        assertEquals(day(System.currentTimeMillis()), PreferenceManager.INSTANCE.getString2("MainBannerViKey", ""));
        assertNull(a.getViewModel().loadMainBanner()); // the next start today does not fetch it
        // With today's key stored, resolveBannerType finds nothing to show for the pager.
        assertNull(TotalBannerDataExtensionKtKt.resolveBannerType(data(f), BannerType.BOTTOM_PAGER, false, true));

        // Setting the key back one day makes it stale, so the same data again resolves to the
        // pager.
        PreferenceManager.INSTANCE.putString("MainBannerViKey", day(System.currentTimeMillis() - 86_400_000L), false);
        assertEquals(BannerType.BOTTOM_PAGER,
                TotalBannerDataExtensionKtKt.resolveBannerType(data(f), BannerType.BOTTOM_PAGER, false, true));
    }

    @Test
    public void aMemberWhoHasNotAgreedIsAskedAndTheAgreeReachesTheServer() {
        // web[0] is sent below as the SESSION cookie value, to query the server as this member.
        String[] web = new String[1];
        MainActivity a = Page.mainBehindChecks(server, "member2", "pass2222", web);
        Ui.tap(a.findViewById(R.id.btnClose)); // the front popup over the sheet
        TotalBannerFragment f = sheet(a);
        TotalBannerViewModel vm = model(f);
        // member2 has not agreed, so the sheet opens on the agree banner instead of the pager.
        assertEquals(BannerType.NOTIFICATION_AGREE, vm.getAction().getValue());
        Ui.png("sheet-agree");

        Ui.tapOn(a, "알림 받기");
        // One second for the agree request to reach the server before it is read back.
        Page.run(1000);
        // Reads the member's agreement from the server: policAgreeAt "Y" proves the tap was sent.
        String agree = Page.post(server.url() + "/on/oh/ohz/MySetting/selectMbPushAgreeInfo.do",
                "{\"agreeItems\":[\"AGREE04\"]}", "SESSION=" + web[0]);
        assertTrue(agree, agree.contains("\"policAgreeAt\":\"Y\""));
        assertEquals(BannerType.BOTTOM_PAGER, vm.getAction().getValue()); // notifications are on: the pager follows
        // asked again only after seven days
        assertEquals(BannerType.BOTTOM_PAGER,
                TotalBannerDataExtensionKtKt.resolveBannerType(data(f), BannerType.NOTIFICATION_AGREE, false, true));
    }

    @Test
    public void notificationsOffAreShownToAnAgreedMemberThenThePagerThenTheSurveyWhoseReadIsRecorded() {
        // Notifications switched off on the device for member1, who has agreed, make the sheet ask
        // to turn them on.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        String[] web = new String[1];
        MainActivity a = Page.mainBehindChecks(server, "member1", "pass1111", web);
        Ui.tap(a.findViewById(R.id.btnClose)); // the front popup over the sheet
        TotalBannerFragment f = sheet(a);
        TotalBannerViewModel vm = model(f);
        assertEquals(BannerType.NOTIFICATION_ON, vm.getAction().getValue());
        Ui.png("sheet-notifications-off");

        // The view model's transitions are called directly instead of going through the settings
        // screen and the pager's close button, and each resulting action is checked.
        vm.showBottomPagerOnly(data(f)); // after the settings were opened
        assertEquals(BannerType.BOTTOM_PAGER, vm.getAction().getValue());
        vm.showInAppMessage(data(f)); // pager closed
        assertEquals(BannerType.IN_APP_MESSAGE, vm.getAction().getValue());
        // Survey number 7 from the server's data is the survey whose read is checked at the end.
        assertEquals(Integer.valueOf(7), data(f).getSurveyData().getSurveyNo());
        Page.run(1000);
        Ui.png("sheet-survey");

        Ui.tapOn(a, "설문참여하기");
        Page.run(1000);
        assertTrue(vm.getDismissed().getValue());
        // Once the survey is recorded as read, the server's lookup answers success false for this
        // member.
        String survey = Page.post(server.url() + "/api/selectSurveyExist", "{}", "SESSION=" + web[0]);
        assertTrue(survey, survey.contains("\"success\":false"));
        // Taking the survey dismisses the sheet but keeps the main screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void theTermsLinkOfTheAgreePopupShowsTheServersTermsAndClosesBackToIt() {
        MainActivity a = Page.mainBehindChecks(server, "member2", "pass2222", new String[1]);
        Ui.tap(a.findViewById(R.id.btnClose)); // the front popup over the sheet
        TotalBannerViewModel vm = model(sheet(a));
        assertEquals(BannerType.NOTIFICATION_AGREE, vm.getAction().getValue());
        // The terms link switches the same sheet to the TERMS action, which shows text fetched
        // from the server.
        Ui.tapOn(a, "전문보기");
        Page.run(1000);
        assertEquals(BannerType.TERMS, vm.getAction().getValue());
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("마케팅 정보 수신 동의")); // the server's terms
        assertTrue(Ui.texts(a).contains("이벤트와 혜택 소식을 앱 알림으로 받아보세요."));
        Ui.png("sheet-terms");
        // tapAfter walks the nodes depth first from this heading and taps the first clickable one.
        Ui.tapAfter(a, "마케팅 활용을 위한 개인정보 수집 이용안내"); // its close icon
        Page.run(1000);
        // Closing the terms returns to the agree banner, with its link shown again.
        assertEquals(BannerType.NOTIFICATION_AGREE, vm.getAction().getValue());
        assertTrue(Ui.texts(a).contains("전문보기"));
    }

    @Test
    public void aRandomPointWinnerIsAskedWithItsPointAndTheButtonOpensTheEventPage() {
        // Sets randomPoint.resultAt to "Y" before the start reads the data, so the agree banner
        // carries the point offer.
        server.change(d -> d.getAsJsonObject("randomPoint").addProperty("resultAt", "Y"));
        MainActivity a = Page.mainBehindChecks(server, "member2", "pass2222", new String[1]);
        Ui.tap(a.findViewById(R.id.btnClose)); // the front popup over the sheet
        assertEquals(BannerType.NOTIFICATION_AGREE, model(sheet(a)).getAction().getValue());
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("오늘의 포인트를 받아가세요"));
        Ui.png("sheet-random-point");
        // The button starts an activity whose openData extra holds the event path, read from the
        // next started intent.
        Ui.tapOn(a, "받기");
        String open = shadowOf(a).getNextStartedActivity().getStringExtra("openData");
        assertTrue(open, open.contains("/event/randompoint"));
    }
}
