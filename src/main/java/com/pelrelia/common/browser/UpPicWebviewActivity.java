/*
 * Lets a web page's file input get a picture. The chrome client's chooser starts a gallery pick or
 * a camera capture. onActivityResult sends that result to the callback the client holds, and a
 * camera thumbnail is first written as a JPEG under the app's files directory. The class also
 * offers a dialog that reopens an address in the system browser. Subclasses own the WebView and
 * chrome client fields.
 */
package com.pelrelia.common.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 带网页上传图片功能的浏览器Activity
 *
 */
public class UpPicWebviewActivity extends Activity {

    private static final String TAG = UpPicWebviewActivity.class.getSimpleName();

    protected WebView webView;
    /**
     * This class never assigns it, but it must be set before a chooser result arrives, because
     * onActivityResult reads its pending callback.
     */
    protected PelreliaChromeClient chromeClient;

    // 网页打不开时提示，可以改用系统浏览器打开
    public void showSwitch2BrowserDlg(String title, String message, final String url) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("用浏览器打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // 相册或拍照的结果交给网页；取消时给 null
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two PelreliaChromeClient request codes are handled here. Any other result goes
        // to the superclass unchanged.
        if (requestCode != PelreliaChromeClient.LOCAL_FILE_CHOOSER_RESULTCODE
                && requestCode != PelreliaChromeClient.TAKE_PIC_RESULTCODE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ValueCallback<Uri> callback = chromeClient.getValueCallback();
        // With no pending callback there is no one to answer, so the result is dropped.
        if (callback == null) {
            return;
        }
        // result stays null on cancel or missing data, and the callback is still called. For
        // example, RESULT_CANCELED with null data gives onReceiveValue(null), so the page is
        // answered exactly once either way.
        Uri result = null;
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PelreliaChromeClient.LOCAL_FILE_CHOOSER_RESULTCODE) {
                result = data.getData();
            } else {
                // The camera hands back a thumbnail Bitmap in the "data" extra rather than a file,
                // so it is saved first to get a file Uri.
                result = savePhoto(data.getParcelableExtra("data"));
            }
        }
        callback.onReceiveValue(result);
    }

    // 拍照返回的缩略图存到应用自己的目录
    private Uri savePhoto(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        // The file name comes from the current millisecond, as in photo_<millis>.jpg, inside the
        // app's private files directory.
        File file = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90. try-with-resources closes the stream before the file Uri is
            // returned, and a write failure is logged and answered with null.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.w(TAG, "保存照片失败", e);
            return null;
        }
    }
}
