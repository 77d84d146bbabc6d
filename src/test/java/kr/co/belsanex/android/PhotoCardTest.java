package kr.co.belsanex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.extension.ExtensionsKtKt;
import com.torsalor.mop.common.web.WebAppInterface;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import java.util.function.BooleanSupplier;
import kr.co.belsanex.android.torsalor.PhotoCardManager;
import kr.co.belsanex.android.torsalor.R;
import kr.co.belsanex.android.torsalor.ui.activity.complete.EditCompleteActivity;
import kr.co.belsanex.android.torsalor.ui.activity.edit.back.EditBackPhotoActivity;
import kr.co.belsanex.android.torsalor.ui.activity.edit.back.movie.MovieListActivity;
import kr.co.belsanex.android.torsalor.ui.activity.make.MakePhotoCardActivity;
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoCardActivity;
import kr.co.belsanex.android.torsalor.ui.activity.select.SelectActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The photo-card module as the app opens it: the page's photoCard() opens its home for the logged-in member;
 * my cards; card view; the waiting-card limit; making a card (templates, movie list, submit).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCardTest {
    @Rule public StandInServer server = new StandInServer();
    private final OkHttpClient http = new OkHttpClient();

    /** member1 logs in on a page (its script posts /api/login and hands the answer to the bridge), then the page calls photoCard(). */
    private SelectActivity openHome() throws Exception {
        String login = post("/api/login", "{\"loginId\":\"member1\",\"password\":\"pass1111\",\"autoLogin\":\"N\"}");
        bridge(page()).login("{\"data\":" + login + "}");          // the login page closes
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity page = page();
        bridge(page).photoCard("{}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertNotNull("photoCard() starts the module", home);
        assertEquals(SelectActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(SelectActivity.class, home).setup().get();
    }

    /** A web sub-page as the app opens it (Activity.openUrl), on a device with internet. */
    public static WebViewActivity page() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKtKt.openUrl(opener, "/event");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
    }

    public static WebAppInterface bridge(WebViewActivity page) {
        return (WebAppInterface) shadowOf(page.getWebViewFragment().getWebView()).getJavascriptInterface("TorsaLor");
    }

    private String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A card of member1 made on the server (as the back editor submits it); answers its reservation number. */
    private String makeCard(String title) throws Exception {
        String json = "{\"torsalorId\":\"E100000001\",\"backType\":\"R\",\"koreanTitle\":\"" + title + "\"}";
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jsonBody", null, RequestBody.create(json, MediaType.get("application/json")))
                .addFormDataPart("headFile", "front.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png")))
                .build();
        Request request = new Request.Builder().url(server.url() + "/photocard/api/makePhoto").post(body).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("reservNo").getAsString();
        }
    }

    private int serverCards(String type) throws Exception {
        JsonObject answer = JsonParser.parseString(post("/photocard/api/getPhotoList",
                "{\"torsalorId\":\"E100000001\",\"searchType\":\"" + type + "\"}")).getAsJsonObject();
        return answer.getAsJsonArray("photocardList").size();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
    }

    private static void grantCardPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    @Test
    public void photoCardFromThePageOpensTheHomeForTheLoggedInMember() throws Exception {
        SelectActivity home = openHome();
        assertEquals("E100000001", ((PhotoContext) PhotoCardManager.INSTANCE.getContext()).getMemberShipId());
        // the notice image comes from the server instead of the default one
        ImageView notice = home.findViewById(R.id.torsalorAdImageView);
        waitFor(() -> shadowOf(notice.getDrawable()).getCreatedFromResId() != R.drawable.img_ad_default);
    }

    @Test
    public void myCardsListsTheServersCardsInTwoTabsAndDeletesOnTheServer() throws Exception {
        makeCard("첫 번째 영화");
        makeCard("두 번째 영화");
        SelectActivity home = openHome();
        home.findViewById(R.id.myPhotoCardButton).performClick();
        MyPhotoCardActivity mine = startNext(home, MyPhotoCardActivity.class);
        RecyclerView ready = mine.findViewById(R.id.readyRecyclerView);
        RecyclerView printed = mine.findViewById(R.id.printedRecyclerView);
        waitFor(() -> ready.getAdapter().getItemCount() == 2);
        assertEquals(0, printed.getAdapter().getItemCount());

        mine.findViewById(R.id.printedPhotoCardButton).performClick();   // empty printed tab
        assertEquals(View.VISIBLE, mine.findViewById(R.id.emptyContentTextView).getVisibility());
        mine.findViewById(R.id.readyPhotoCardButton).performClick();
        assertEquals(View.VISIBLE, ready.getVisibility());

        ready.measure(1080, 1920);
        ready.layout(0, 0, 1080, 1920);
        ready.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ready.getAdapter().getItemCount() == 1);
        assertEquals(1, serverCards("ALL"));
    }

    @Test
    public void openingACardShowsTheQrCodeOfItsReservationNumber() throws Exception {
        String reservNo = makeCard("첫 번째 영화");
        SelectActivity home = openHome();
        home.findViewById(R.id.myPhotoCardButton).performClick();
        MyPhotoCardActivity mine = startNext(home, MyPhotoCardActivity.class);
        RecyclerView ready = mine.findViewById(R.id.readyRecyclerView);
        waitFor(() -> ready.getAdapter().getItemCount() == 1);
        ready.measure(1080, 1920);
        ready.layout(0, 0, 1080, 1920);
        ready.findViewHolderForAdapterPosition(0).itemView.performClick();

        EditCompleteActivity card = startNext(mine, EditCompleteActivity.class);
        ViewPager pager = card.findViewById(R.id.ticketViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        TextView number = pager.findViewById(R.id.revNoTextView);
        assertEquals(reservNo.substring(0, 4) + "-" + reservNo.substring(4), number.getText().toString());
        Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) pager.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the code has no quiet zone: decode it with a white border added
        int w = qr.getWidth() + 40, h = qr.getHeight() + 40;
        int[] framed = new int[w * h];
        java.util.Arrays.fill(framed, 0xFFFFFFFF);
        for (int y = 0; y < qr.getHeight(); y++) System.arraycopy(pixels, y * qr.getWidth(), framed, (y + 20) * w + 20, qr.getWidth());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, framed)))).getText();
        assertEquals(reservNo, decoded);
    }

    @Test
    public void fiveWaitingCardsStopANewCardAndFewerOpenTheMaker() throws Exception {
        for (int i = 0; i < 4; i++) makeCard("영화 " + i);
        grantCardPermissions();
        SelectActivity home = openHome();
        home.findViewById(R.id.photoCameraButton).performClick();
        nextStarted(home, MakePhotoCardActivity.class);                // 4 waiting: the maker opens

        makeCard("영화 4");
        home.findViewById(R.id.photoCameraButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());   // 5 waiting: the limit dialog instead
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.max_photo_card_desc), message.getText().toString());
    }

    @Test
    public void theMakerStoresTheServersTemplatesAndShowsThemAsPromotions() throws Exception {
        grantCardPermissions();
        SelectActivity home = openHome();
        home.findViewById(R.id.photoCameraButton).performClick();
        MakePhotoCardActivity maker = startNext(home, MakePhotoCardActivity.class);
        ViewPager promotions = maker.findViewById(R.id.promotionViewPager);
        waitFor(() -> promotions.getAdapter().getCount() == 1);
        TemplateRepository store = new TemplateRepository(maker);
        assertEquals(1, store.findAllSorted().size());
        assertEquals(1, store.findAllSorted().get(0).getTemplateId());
        assertEquals(11, store.findAllSorted().get(0).getPoseList().get(0).getPoseId());
    }

    @Test
    public void theBackEditorPicksAMovieFromTheServersListAndSubmitsTheCard() throws Exception {
        SelectActivity home = openHome();
        // the front as the front editor saves it: 560x932
        java.io.File front = new java.io.File(home.getCacheDir(), "front.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(front)) {
            Bitmap.createBitmap(560, 932, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(home, EditBackPhotoActivity.class).putExtra("extra_key_front_card_file", front.getPath());
        EditBackPhotoActivity back = Robolectric.buildActivity(EditBackPhotoActivity.class, open).setup().get();
        assertTrue(!back.findViewById(R.id.completedButton).isEnabled());
        back.findViewById(R.id.selectMovieListLayout).performClick();
        Intent pick = nextStarted(back, MovieListActivity.class);
        MovieListActivity movies = Robolectric.buildActivity(MovieListActivity.class, pick).setup().get();
        RecyclerView list = movies.findViewById(R.id.movieRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(movies.isFinishing());
        shadowOf(back).receiveResult(pick, shadowOf(movies).getResultCode(), shadowOf(movies).getResultIntent());

        back.findViewById(R.id.completedButton).performClick();
        Intent done = nextStarted(back, EditCompleteActivity.class);
        JsonObject card = JsonParser.parseString(post("/photocard/api/getPhotoList",
                "{\"torsalorId\":\"E100000001\",\"searchType\":\"WAIT\"}")).getAsJsonObject()
                .getAsJsonArray("photocardList").get(0).getAsJsonObject();
        assertEquals(card.get("photocardId").getAsInt(), done.getIntExtra(EditCompleteActivity.EXTRA_PHOTO_CARD_ID, -1));
        assertEquals("R", card.get("backType").getAsString());
        assertEquals("첫 번째 영화", card.get("koreanTitle").getAsString());
        assertEquals(front.length(), http.newCall(new Request.Builder().url(card.get("frontImageUrl").getAsString()).build())
                .execute().body().bytes().length);
    }
}
