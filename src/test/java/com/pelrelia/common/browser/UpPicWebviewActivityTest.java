/*
 * Robolectric tests of the upload-capable browser. A load error shows a dialog whose positive
 * button opens the failing address in the system browser. A page's file request is answered from
 * the gallery, from the camera, or with nothing on cancel. The tests reach PelreliaChromeClient
 * through the WebView shadow and feed results back through the activity shadow, so
 * onActivityResult runs as on a device. Each answer the page receives is collected in answers.
 */
package com.pelrelia.common.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpPicWebviewActivityTest {

    private static final String PAGE = "http://portal.example/upload.asp";

    private ExternalBrowserActivity activity;
    private WebView webView;
    /**
     * Holds each onReceiveValue call in order, and a null entry means the page was answered with
     * nothing. JUnit makes a new test instance per test, so the list starts empty each time.
     */
    private final List<Uri> answers = new ArrayList<>();

    @Before
    public void setUp() {
        Intent intent = new Intent().putExtra(ExternalBrowserActivity.URL_KEY, PAGE);
        activity = Robolectric.buildActivity(ExternalBrowserActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.externalweb);
    }

    @Test
    public void loadErrorOffersFailingAddressInSystemBrowser() {
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The title is fixed, and the message is the description passed to onReceivedError.
        assertEquals("网络错误", shadowOf(dialog).getTitle().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers button clicks through a handler message, so the main looper must run
        // before the started intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(PAGE, started.getDataString());
    }

    // The page asks for a file and the user picks item 0 (相册) or 1 (拍照).
    private ShadowActivity.IntentForResult choose(int item) {
        PelreliaChromeClient chrome = (PelreliaChromeClient) shadowOf(webView).getWebChromeClient();
        // openFileChooser keeps this callback in the client and shows the 相册/拍照 choice dialog that
        // the click below answers.
        chrome.openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                answers.add(value);
            }
        });
        // A negative item skips the click and leaves the dialog open for the caller to cancel.
        if (item >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        // Gives the request started for the chosen item, or null when nothing has been started.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void pickedFileReachesPage() {
        ShadowActivity.IntentForResult picker = choose(0);
        assertEquals(PelreliaChromeClient.LOCAL_FILE_CHOOSER_RESULTCODE, picker.requestCode);
        Uri file = Uri.parse("content://media/external/file/7");
        // receiveResult matches the recorded request by its intent and calls onActivityResult with
        // that request's code. The gallery Uri must arrive unchanged.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(List.of(file), answers);
    }

    @Test
    public void takenPhotoReachesPageAsStoredFile() {
        ShadowActivity.IntentForResult camera = choose(1);
        assertEquals(PelreliaChromeClient.TAKE_PIC_RESULTCODE, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 4×4 bitmap is enough: compressing it writes a non-empty JPEG, which the length check
        // below confirms was saved to a file.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(1, answers.size());
        assertTrue(new File(answers.get(0).getPath()).length() > 0);
    }

    @Test
    public void cancelAnswersPageWithNothing() {
        ShadowActivity.IntentForResult camera = choose(1);
        // A cancelled camera with null data still produces exactly one answer, and it is null.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // Dismissing the 相册/拍照 dialog without a choice also answers with nothing.
        choose(-1);
        // Cancelling the dialog is also posted to the main looper, which idle then runs, so the
        // client's cancel handling answers the waiting callback with null.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
