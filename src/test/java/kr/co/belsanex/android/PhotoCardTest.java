/*
 * Drives the photo-card module end to end under Robolectric against a local HTTP server rule. Each
 * test logs a member in through a web page's script bridge, then follows the activities the module
 * starts one by one, building each from the intent its predecessor started. Results go back by
 * hand with receiveResult, and helpers poll the main looper until background work shows. A content
 * provider registered for the media store answers from a static photo file, so gallery picks
 * resolve to real JPEGs drawn in code. Cards posted straight to the server with makeCard seed the
 * state that the limit, listing and rejection tests rely on.
 */
package kr.co.belsanex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import kr.co.belsanex.android.torsalor.ui.activity.camera.PhotoCameraActivity;
import kr.co.belsanex.android.torsalor.ui.activity.edit.front.EditFrontPhotoActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.torsalor.mop.device.Page;
import com.torsalor.mop.device.Ui;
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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The photo-card module as the app opens it: the page's photoCard() opens its home for the logged-in member;
 * my cards; card view; the waiting-card limit; making a card (templates, camera or gallery photo, front editor,
 * movie list, submit, rejection). Photos are real images (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoCardTest {
    /**
     * Every request path below is appended to server.url(); makeCard and the app's own calls reach
     * the same server, so cards a test seeds are what the screens then load.
     */
    @Rule public StandInServer server = new StandInServer();

    /**
     * MediaStoreProvider's fields are static and outlive a test, so they are cleared first;
     * otherwise a photo or the noPath flag from an earlier test would leak into the next gallery
     * pick. Registering under MediaStore.AUTHORITY routes the app's media content URIs to this
     * provider.
     */
    @Before
    public void mediaStore() {
        MediaStoreProvider.photo = null;
        MediaStoreProvider.noPath = false;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }
    /**
     * One client serves the direct calls in makeCard and the download of an uploaded front image.
     */
    private final OkHttpClient http = new OkHttpClient();

    /** member1 logs in on a page (its script posts /api/login and hands the answer to the bridge), then the page calls photoCard(). */
    private SelectActivity openHome() throws Exception {
        String login = post("/api/login", "{\"loginId\":\"member1\",\"password\":\"pass1111\",\"autoLogin\":\"N\"}");
        // The bridge is given the server's own login answer, wrapped under a data key as the
        // page's script passes it; that page is then done, so a fresh page is opened for the
        // module call.
        bridge(page()).login("{\"data\":" + login + "}");          // the login page closes
        // Idling runs the work posted by the login before the next page is built.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity page = page();
        // An empty JSON object is enough for photoCard. The home is reached only through the
        // intent the page starts, which is then built with setup so its lifecycle runs up to
        // resumed.
        bridge(page).photoCard("{}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertNotNull("photoCard() starts the module", home);
        assertEquals(SelectActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(SelectActivity.class, home).setup().get();
    }

    /** A web sub-page as the app opens it (Activity.openUrl), on a device with internet. */
    public static WebViewActivity page() {
        // The network state is set before the page opens, so the page starts on a connected
        // device.
        Page.network(true, true);
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // openUrl starts the web page from a plain activity, and the page is built from that
        // started intent, so it gets the same extras a real launch would.
        ExtensionsKtKt.openUrl(opener, "/event");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
    }

    public static WebAppInterface bridge(WebViewActivity page) {
        // The JavaScript interface the web view registered; tests call its methods directly in
        // place of the page's script.
        return (WebAppInterface) shadowOf(page.getWebViewFragment().getWebView()).getJavascriptInterface("TorsaLor");
    }

    private String post(String path, String json) {
        return Page.post(server.url() + path, json);
    }

    /** A card of member1 made on the server (as the back editor submits it: with the movie of that title, or the random back for null); answers its reservation number. */
    private String makeCard(String title) throws Exception {
        // Backtype R with a title records a movie back, and N with no title the random back; the
        // submit tests later check the server for these same values.
        String json = title == null ? "{\"torsalorId\":\"E100000001\",\"backType\":\"N\"}"
                : "{\"torsalorId\":\"E100000001\",\"backType\":\"R\",\"koreanTitle\":\"" + title + "\"}";
        // A multipart form like the app's: the card's JSON part plus a three-byte front file,
        // which is only stored, never decoded here.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jsonBody", null, RequestBody.create(json, MediaType.get("application/json")))
                .addFormDataPart("headFile", "front.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png")))
                .build();
        Request request = new Request.Builder().url(server.url() + "/photocard/api/makePhoto").post(body).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("reservNo").getAsString();
        }
    }

    /**
     * searchType picks which of the member's cards are listed; the tests use ALL and WAIT.
     */
    private com.google.gson.JsonArray serverCardList(String type) throws Exception {
        return JsonParser.parseString(post("/photocard/api/getPhotoList",
                "{\"torsalorId\":\"E100000001\",\"searchType\":\"" + type + "\"}")).getAsJsonObject()
                .getAsJsonArray("photocardList");
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds. Each round idles the main
     * looper so callbacks posted from background threads get to run. The closing assertion fails
     * the test with "timed out" if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // Peeking leaves the intent queued while polling; getNextStartedActivity then consumes it,
        // so a later call sees only intents started afterwards. A different screen fails the
        // class-name assertion.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
    }

    private static void grantCardPermissions() {
        // Granting these up front keeps the maker from stopping at a permission request, so taps
        // reach the camera and gallery paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    @Test
    public void photoCardFromThePageOpensTheHomeForTheLoggedInMember() throws Exception {
        SelectActivity home = openHome();
        // The module's context holds the member ID taken from the login answer.
        assertEquals("E100000001", ((PhotoContext) PhotoCardManager.INSTANCE.getContext()).getMemberShipId());
        // the notice image comes from the server instead of the default one
        ImageView notice = home.findViewById(R.id.torsalorAdImageView);
        // Passes once the image is no longer the default resource, which shows the server's image
        // has been loaded.
        waitFor(() -> shadowOf(notice.getDrawable()).getCreatedFromResId() != R.drawable.img_ad_default);
        Ui.onScreen(home.findViewById(R.id.myPhotoCardButton));
        Ui.onScreen(home.findViewById(R.id.photoCameraButton));
        Ui.png("photo-home");
    }

    @Test
    public void myCardsListsTheServersCardsInTwoTabsAndDeletesOnTheServer() throws Exception {
        // Two cards with different titles give two waiting cards in the ready tab and none in the
        // printed tab.
        makeCard("첫 번째 영화");
        makeCard("두 번째 영화");
        SelectActivity home = openHome();
        Ui.tap(home.findViewById(R.id.myPhotoCardButton));
        MyPhotoCardActivity mine = startNext(home, MyPhotoCardActivity.class);
        RecyclerView ready = mine.findViewById(R.id.readyRecyclerView);
        RecyclerView printed = mine.findViewById(R.id.printedRecyclerView);
        waitFor(() -> ready.getAdapter().getItemCount() == 2);
        assertEquals(0, printed.getAdapter().getItemCount());
        Ui.png("photo-my-ready");

        Ui.tap(mine.findViewById(R.id.printedPhotoCardButton));   // empty printed tab
        Ui.onScreen(mine.findViewById(R.id.makePhotoCardButton));
        Ui.png("photo-my-printed");
        Ui.tap(mine.findViewById(R.id.readyPhotoCardButton));
        assertEquals(View.VISIBLE, ready.getVisibility());

        // Delete first asks for confirmation, and the positive button of the latest dialog
        // confirms it. The list shrinks only after the server call, and the server is then checked
        // to hold one card.
        Ui.tap(ready.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton));
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ready.getAdapter().getItemCount() == 1);
        assertEquals(1, serverCardList("ALL").size());
    }

    @Test
    public void openingACardShowsTheQrCodeOfItsReservationNumber() throws Exception {
        String reservNo = makeCard("첫 번째 영화");
        SelectActivity home = openHome();
        Ui.tap(home.findViewById(R.id.myPhotoCardButton));
        MyPhotoCardActivity mine = startNext(home, MyPhotoCardActivity.class);
        RecyclerView ready = mine.findViewById(R.id.readyRecyclerView);
        waitFor(() -> ready.getAdapter().getItemCount() == 1);
        Ui.tap(ready.findViewHolderForAdapterPosition(0).itemView);

        EditCompleteActivity card = startNext(mine, EditCompleteActivity.class);
        ViewPager pager = card.findViewById(R.id.ticketViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        Ui.png("photo-card");
        TextView number = pager.findViewById(R.id.revNoTextView);
        // The number is shown split after its first four characters: 12345678 would show as
        // 1234-5678.
        assertEquals(reservNo.substring(0, 4) + "-" + reservNo.substring(4), number.getText().toString());
        Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) pager.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the code has no quiet zone: decode it with a white border added
        int w = qr.getWidth() + 40, h = qr.getHeight() + 40;
        int[] framed = new int[w * h];
        java.util.Arrays.fill(framed, 0xFFFFFFFF);
        for (int y = 0; y < qr.getHeight(); y++) System.arraycopy(pixels, y * qr.getWidth(), framed, (y + 20) * w + 20, qr.getWidth());
        // HybridBinarizer turns luminance into black and white for the reader. decode throws if no
        // code is found, which fails the test.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, framed)))).getText();
        assertEquals(reservNo, decoded);
    }

    @Test
    public void fiveWaitingCardsStopANewCardAndFewerOpenTheMaker() throws Exception {
        // Four waiting cards is below the limit.
        for (int i = 0; i < 4; i++) makeCard(null);
        grantCardPermissions();
        SelectActivity home = openHome();
        Ui.tap(home.findViewById(R.id.photoCameraButton));
        // The maker's intent is only checked, not built, so the home stays current for the next
        // tap.
        nextStarted(home, MakePhotoCardActivity.class);                // 4 waiting: the maker opens

        // A fifth waiting card reaches the limit, which the next tap must enforce.
        makeCard(null);
        Ui.tap(home.findViewById(R.id.photoCameraButton));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Null because nextStarted already consumed the maker's intent and nothing new was
        // started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());   // 5 waiting: the limit dialog instead
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.max_photo_card_desc), message.getText().toString());
    }

    @Test
    public void theMakerStoresTheServersTemplatesAndShowsThemAsPromotions() throws Exception {
        grantCardPermissions();
        SelectActivity home = openHome();
        Ui.tap(home.findViewById(R.id.photoCameraButton));
        MakePhotoCardActivity maker = startNext(home, MakePhotoCardActivity.class);
        ViewPager promotions = maker.findViewById(R.id.promotionViewPager);
        // The server sends one template, so one promotion page appears.
        waitFor(() -> promotions.getAdapter().getCount() == 1);
        Ui.onScreen(maker.findViewById(R.id.cameraTextLayout));
        Ui.onScreen(maker.findViewById(R.id.albumTextLayout));
        Ui.png("photo-maker");
        // The repository reads what the maker stored locally, so this checks the saving as well as
        // the display. Template 1 with pose 11 is the same pair the camera result carries in the
        // submit test.
        TemplateRepository store = new TemplateRepository(maker);
        assertEquals(1, store.findAllSorted().size());
        assertEquals(1, store.findAllSorted().get(0).getTemplateId());
        assertEquals(11, store.findAllSorted().get(0).getPoseList().get(0).getPoseId());
    }

    /** The maker as "make a card" on the home opens it. */
    private static MakePhotoCardActivity openMaker(SelectActivity home) throws Exception {
        Ui.tap(home.findViewById(R.id.photoCameraButton));
        return startNext(home, MakePhotoCardActivity.class);
    }

    /** A photo of w x h, red above and blue below, saved as a JPEG file. */
    private static File photo(Context context, String name, int w, int h) throws Exception {
        // Blue fills the whole bitmap, then clipping to the top half makes the red fill land there
        // only. For 300 by 400, rows 0 to 199 are red and 200 to 399 blue. JPEG at quality 95
        // gives colours back only approximately, so later pixel checks allow small errors.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, w, h / 2);
        canvas.drawColor(Color.RED);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * The device's media store, as the module uses it (Robolectric's own answers for single items only): the
     * gallery's photo (its _data path and its content); a delete by _data finds only that photo.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; tests set the photo through
         * galleryResult.
         */
        static File photo;
        /**
         * When set, query answers a null path, so the photo can only be read through openFile.
         */
        static boolean noPath; // a document provider's answer: no file path

        @Override public boolean onCreate() {
            return true;
        }

        /**
         * One row holding the photo's path, or null, in the single projected column. Uri,
         * selection and sort are ignored, so every media query gets this photo.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{noPath ? null : photo.getPath()});
            return rows;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A read-only descriptor on the static photo, the content a picker without a file path
            // still delivers.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            // Answers 1 only when the first selection argument is this photo's own path and the
            // file is really removed; every other delete answers 0 and removes nothing.
            return photo != null && args != null && args[0].equals(photo.getPath()) && photo.delete() ? 1 : 0;
        }

        @Override public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The gallery's answer for a photo: its media store Uri. */
    private static Intent galleryResult(File photo) {
        // Must run before the result is delivered, because the provider serves whichever photo is
        // set at query time. The provider ignores the appended id; it only makes a single-item
        // URI.
        MediaStoreProvider.photo = photo;
        return new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7));
    }

    private static Intent resultOf(Activity finished) throws InterruptedException {
        // The result is read once the activity finishes; any result code but RESULT_OK fails here.
        waitFor(finished::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        return shadowOf(finished).getResultIntent();
    }

    /** The back editor's movie list (the member's two viewings) and a tap on the first, handed back to the editor. */
    private static void pickFirstMovie(EditBackPhotoActivity back) throws InterruptedException {
        // The list is built from the intent the back editor started. Its result is delivered back
        // by hand with receiveResult, since the two activities are built separately.
        Ui.tap(back.findViewById(R.id.selectMovieListLayout));
        Intent pick = nextStarted(back, MovieListActivity.class);
        ActivityController<MovieListActivity> screen = Robolectric.buildActivity(MovieListActivity.class, pick).setup();
        MovieListActivity movies = screen.get();
        RecyclerView list = movies.findViewById(R.id.movieRecyclerView);
        // The server lists two viewings for the member.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.png("photo-movies");
        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(back).receiveResult(pick, Activity.RESULT_OK, resultOf(movies));
        screen.pause().stop().destroy();                                  // its window goes, as on a device
    }

    @Test
    public void aPhotoFromAPickerWithNoFilePathIsPreviewed() throws Exception {
        grantCardPermissions();
        MakePhotoCardActivity maker = openMaker(openHome());
        // The album tap starts the pick intent, which receiveResult below consumes.
        Ui.tap(maker.findViewById(R.id.albumTextLayout));
        Intent picked = galleryResult(photo(maker, "gallery.jpg", 300, 400));
        // The provider reads noPath at query time, so setting it after galleryResult but before
        // the result arrives still takes effect.
        MediaStoreProvider.noPath = true;
        shadowOf(maker).receiveResult(shadowOf(maker).getNextStartedActivity(), Activity.RESULT_OK, picked);
        waitFor(() -> maker.findViewById(R.id.selectedImageLayout).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) maker.findViewById(R.id.selectedImageView)).getDrawable());
    }

    @Test
    public void theGallerysPhotoIsPreviewedAndNextComposesThe560x932CardForTheBackEditor() throws Exception {
        grantCardPermissions();
        MakePhotoCardActivity maker = openMaker(openHome());
        Ui.tap(maker.findViewById(R.id.albumTextLayout));
        Intent pick = shadowOf(maker).getNextStartedActivity();
        // The gallery opens as an ACTION_PICK request.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, galleryResult(photo(maker, "gallery.jpg", 300, 400)));
        waitFor(() -> maker.findViewById(R.id.selectedImageLayout).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) maker.findViewById(R.id.selectedImageView)).getDrawable());
        Ui.onScreen(maker.findViewById(R.id.editButton));
        Ui.png("photo-maker-photo");

        // Going straight on skips the front editor, so only the composed card file is passed,
        // without template JSON.
        Ui.tap(maker.findViewById(R.id.bottomLayout));
        Intent back = nextStarted(maker, EditBackPhotoActivity.class);
        assertEquals(null, back.getStringExtra(EditBackPhotoActivity.EXTRA_KEY_FRONT_CARD_TEMPLATE_INFO_JSON));
        // the photo at the card's width, centred on a white 560x932 card
        Bitmap card = BitmapFactory.decodeFile(back.getStringExtra(EditBackPhotoActivity.EXTRA_KEY_FRONT_CARD_FILE));
        assertEquals(560, card.getWidth());
        assertEquals(932, card.getHeight());
        // ORing with 0x0F0F0F sets the low four bits of each channel, so any channel from 0xF0 up
        // counts as full: 0xFFF3F8F1 becomes 0xFFFFFFFF. The 300 by 400 photo at width 560 is
        // about 747 high, centred with about 93 white rows above, so y 50 is in the margin.
        assertEquals(Color.WHITE, card.getPixel(280, 50) | 0x0F0F0F);
        // Y 200 falls in the red upper half (rows about 93 to 466) and y 700 in the blue lower
        // half (about 466 to 839). ORing with 0x0F accepts any channel value from 0xF0.
        assertEquals(0xFF, Color.red(card.getPixel(280, 200)) | 0x0F);
        assertEquals(0xFF, Color.blue(card.getPixel(280, 700)) | 0x0F);
    }

    /** The front editor as the maker's "edit" opens it for a photo from the gallery. */
    private EditFrontPhotoActivity openFrontEditor() throws Exception {
        grantCardPermissions();
        MakePhotoCardActivity maker = openMaker(openHome());
        Ui.tap(maker.findViewById(R.id.albumTextLayout));
        shadowOf(maker).receiveResult(shadowOf(maker).getNextStartedActivity(), Activity.RESULT_OK,
                galleryResult(photo(maker, "gallery.jpg", 300, 400)));
        waitFor(() -> maker.findViewById(R.id.selectedImageLayout).getVisibility() == View.VISIBLE);
        // The maker stays below the editor, ready for its result.
        Ui.tap(maker.findViewById(R.id.editButton));
        return startNext(maker, EditFrontPhotoActivity.class);
    }

    @Test
    public void theFrontEditorSavesTheTurnedAndDarkenedPhotoAs560x932() throws Exception {
        EditFrontPhotoActivity front = openFrontEditor();

        // Opening the rotation tool shows its seek bar.
        Ui.tap(front.findViewById(R.id.rotateImageButton));
        assertEquals(View.VISIBLE, front.findViewById(R.id.rotateSeekBar).getVisibility());
        Ui.tap(front.findViewById(R.id.rotateCButton));
        Ui.tap(front.findViewById(R.id.rotateCButton));        // half a turn: blue on top
        Ui.tap(front.findViewById(R.id.brightnessImageButton));
        ((SeekBar) front.findViewById(R.id.brightnessSeekBar)).setProgress(0);   // darkest
        Ui.png("photo-front");
        Ui.tap(front.findViewById(R.id.saveButton));
        Bitmap saved = BitmapFactory.decodeFile(resultOf(front).getStringExtra(MakePhotoCardActivity.EDITED_PHOTO_KEY));
        assertEquals(560, saved.getWidth());
        assertEquals(932, saved.getHeight());
        // Rows 300 and 632 lie on either side of the middle row 466, so after half a turn the top
        // must be blue. The ranges accept a dimmed channel, well below full but not black, with
        // the other colour near zero.
        int top = saved.getPixel(280, 300), bottom = saved.getPixel(280, 632);
        assertTrue(Color.blue(top) > 0x60 && Color.blue(top) < 0xA0 && Color.red(top) < 0x10);
        assertTrue(Color.red(bottom) > 0x60 && Color.red(bottom) < 0xA0 && Color.blue(bottom) < 0x10);
    }

    @Test
    public void theCameraTakesThePictureOfItsPreviewForTheMaker() throws Exception {
        grantCardPermissions();
        MakePhotoCardActivity maker = openMaker(openHome());
        Ui.tap(maker.findViewById(R.id.cameraTextLayout));
        Intent open = nextStarted(maker, PhotoCameraActivity.class);
        PhotoCameraActivity camera = Robolectric.buildActivity(PhotoCameraActivity.class, open).setup().get();
        // the device hands the preview its surface; Robolectric's GL draws nothing, so the picture is blank
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.sfv_video)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 560, 932);
        }
        Ui.png("photo-camera");
        Ui.tap(camera.findViewById(R.id.takePictureButton));
        Intent photo = resultOf(camera);
        Bitmap picture = BitmapFactory.decodeFile(photo.getStringExtra(MakePhotoCardActivity.PHOTO_IMAGE_KEY));
        assertEquals(560, picture.getWidth());
        assertEquals(932, picture.getHeight());
        // The camera's result carries the picture's path and goes back to the maker as a finished
        // camera screen's would.
        shadowOf(maker).receiveResult(open, Activity.RESULT_OK, photo);
        waitFor(() -> maker.findViewById(R.id.selectedImageLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFrontsTextTakesTwoLinesAndNoMore() throws Exception {
        EditFrontPhotoActivity front = openFrontEditor();
        Ui.tap(front.findViewById(R.id.textInputCheckBox));
        assertEquals(View.VISIBLE, front.findViewById(R.id.inputLayout).getVisibility());
        EditText text = front.findViewById(R.id.inputEditText);
        text.setText("첫 줄\n둘째 줄");
        // After the three-line text the field holds only the first two lines: the third line is
        // not accepted.
        text.setText("첫 줄\n둘째 줄\n셋째 줄");
        assertEquals("첫 줄\n둘째 줄", text.getText().toString());
    }

    @Test
    public void theServersFiltersAreListedAndATappedOneIsAppliedAndMarked() throws Exception {
        EditFrontPhotoActivity front = openFrontEditor();
        Ui.tap(front.findViewById(R.id.filterImageButton));
        RecyclerView filters = front.findViewById(R.id.filterRecyclerView);
        // The server sends two filters.
        waitFor(() -> filters.getAdapter().getItemCount() == 2);
        Ui.png("photo-front-filters");
        // the tapped filter renders offscreen on Robolectric's EGL/GL, which draw nothing: only its mark is checked
        Ui.tap(filters.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectedImageView).getVisibility());
        // FilterRepository reads the selection the editor stored, so the mark is checked in
        // storage as well as on screen.
        assertTrue(new FilterRepository(front).findFilters().get(0).isSelected());
        Ui.tap(front.findViewById(R.id.closeWidgetButton));               // the panel closes
        assertEquals(View.GONE, front.findViewById(R.id.widgetLayout).getVisibility());
    }

    @Test
    public void aCardFromAServerTemplateAndTheCamerasPhotoIsSubmittedAndShownInMyCards() throws Exception {
        grantCardPermissions();
        SelectActivity home = openHome();
        MakePhotoCardActivity maker = openMaker(home);
        ViewPager promotions = maker.findViewById(R.id.promotionViewPager);
        waitFor(() -> promotions.getAdapter().getCount() == 1);
        // Tapping the template's page opens the camera with that template's id as an int extra.
        Ui.tap(promotions.getChildAt(0));                       // the server's template
        Intent camera = nextStarted(maker, PhotoCameraActivity.class);
        assertEquals(1, camera.getIntExtra("extra_key_template_id", -1));
        // the camera's answer: its photo, with the template and pose it was taken with
        shadowOf(maker).receiveResult(camera, Activity.RESULT_OK, new Intent()
                .putExtra(MakePhotoCardActivity.PHOTO_IMAGE_KEY, photo(maker, "photo_cache.jpg", 300, 400).getPath())
                .putExtra(MakePhotoCardActivity.PHOTO_TEMPLATE_INFO_JSON_KEY, new Gson().toJson(new IntPair(1, 11))));
        waitFor(() -> maker.findViewById(R.id.selectedImageLayout).getVisibility() == View.VISIBLE);

        Ui.tap(maker.findViewById(R.id.editButton));
        Intent edit = nextStarted(maker, EditFrontPhotoActivity.class);
        EditFrontPhotoActivity front = Robolectric.buildActivity(EditFrontPhotoActivity.class, edit).setup().get();
        assertEquals(View.GONE, front.findViewById(R.id.scaleImageButton).getVisibility());   // a camera photo is framed already
        Ui.tap(front.findViewById(R.id.saveButton));
        Intent saved = resultOf(front);
        Bitmap frontImage = BitmapFactory.decodeFile(saved.getStringExtra(MakePhotoCardActivity.EDITED_PHOTO_KEY));
        assertEquals(560, frontImage.getWidth());
        assertEquals(932, frontImage.getHeight());
        shadowOf(maker).receiveResult(edit, Activity.RESULT_OK, saved);
        // The maker shows a progress bar while it takes in the edited photo; going on before it
        // hides would tap a screen still at work.
        waitFor(() -> !maker.findViewById(R.id.progressBar).isShown());

        Ui.tap(maker.findViewById(R.id.bottomLayout));
        EditBackPhotoActivity back = startNext(maker, EditBackPhotoActivity.class);
        // Completing stays disabled until a back is chosen.
        assertTrue(!back.findViewById(R.id.completedButton).isEnabled());
        pickFirstMovie(back);
        Ui.png("photo-back");

        Ui.tap(back.findViewById(R.id.completedButton));
        Intent done = nextStarted(back, EditCompleteActivity.class);
        EditCompleteActivity complete = Robolectric.buildActivity(EditCompleteActivity.class, done).setup().get();
        waitFor(() -> ((ViewPager) complete.findViewById(R.id.ticketViewPager)).getAdapter().getCount() == 3);
        Ui.png("photo-complete");
        Ui.tap(complete.findViewById(R.id.closeButton));                // back to the home the card was made from
        nextStarted(complete, SelectActivity.class);
        // The submitted card is the first waiting card on the server. Its ID must equal the extra
        // given to the completion screen, with the movie back and title that were picked.
        JsonObject card = serverCardList("WAIT").get(0).getAsJsonObject();
        assertEquals(card.get("photocardId").getAsInt(), done.getIntExtra(EditCompleteActivity.EXTRA_PHOTO_CARD_ID, -1));
        assertEquals("R", card.get("backType").getAsString());
        assertEquals("첫 번째 영화", card.get("koreanTitle").getAsString());
        // The stored front image is fetched from its URL and decoded, showing the upload kept 560
        // by 932.
        byte[] uploaded = http.newCall(new Request.Builder().url(card.get("frontImageUrl").getAsString()).build()).execute().body().bytes();
        Bitmap served = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(560, served.getWidth());
        assertEquals(932, served.getHeight());

        // The home built earlier is still live; my cards now lists the one submitted card.
        Ui.tap(home.findViewById(R.id.myPhotoCardButton));
        MyPhotoCardActivity mine = startNext(home, MyPhotoCardActivity.class);
        RecyclerView ready = mine.findViewById(R.id.readyRecyclerView);
        waitFor(() -> ready.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theRandomBackIsShownFlippedAndSubmittedWithoutAMovie() throws Exception {
        SelectActivity home = openHome();
        // A front already at 560 by 932 lets the back editor open directly, without the maker.
        File front = photo(home, "front.jpg", 560, 932);
        EditBackPhotoActivity back = Robolectric.buildActivity(EditBackPhotoActivity.class,
                new Intent(home, EditBackPhotoActivity.class).putExtra(EditBackPhotoActivity.EXTRA_KEY_FRONT_CARD_FILE, front.getPath()))
                .setup().get();
        Ui.tap(back.findViewById(R.id.selectRandomLayout));
        // Choosing the random back shows its image together with its description.
        assertEquals(View.VISIBLE, back.findViewById(R.id.backImageView).getVisibility());
        assertEquals(View.VISIBLE, back.findViewById(R.id.ticketBackRandomDescLayout).getVisibility());
        Ui.tap(back.findViewById(R.id.toggleButton));                   // flip to the front
        assertEquals(View.VISIBLE, back.findViewById(R.id.frontImageView).getVisibility());
        assertEquals(View.GONE, back.findViewById(R.id.backImageView).getVisibility());

        Ui.tap(back.findViewById(R.id.completedButton));
        nextStarted(back, EditCompleteActivity.class);
        JsonObject card = serverCardList("WAIT").get(0).getAsJsonObject();
        assertEquals("N", card.get("backType").getAsString());
        // No title is stored, so the key is absent and card.get answers null.
        assertEquals(null, card.get("koreanTitle"));
    }

    @Test
    public void aSecondCardOfAMovieSeenOnceIsRejected() throws Exception {
        makeCard("첫 번째 영화");                                     // seen once, carded once
        SelectActivity home = openHome();
        File front = photo(home, "front.jpg", 560, 932);
        EditBackPhotoActivity back = Robolectric.buildActivity(EditBackPhotoActivity.class,
                new Intent(home, EditBackPhotoActivity.class).putExtra(EditBackPhotoActivity.EXTRA_KEY_FRONT_CARD_FILE, front.getPath()))
                .setup().get();
        // The first movie in the list is the one the seeded card already used.
        pickFirstMovie(back);

        Ui.tap(back.findViewById(R.id.completedButton));
        // Submitting shows the rejection dialog instead of the completion screen, and the server
        // still holds only the seeded card.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(back.getString(R.string.photocard_difference_message2), message.getText().toString());
        assertEquals(null, shadowOf(back).getNextStartedActivity());
        assertEquals(1, serverCardList("ALL").size());
    }
}
