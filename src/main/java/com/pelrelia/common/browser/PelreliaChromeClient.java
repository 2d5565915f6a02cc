/*
 * Drives the title, progress bar, app-cache quota and file picking for an UpPicWebviewActivity's
 * WebView. Progress callbacks rewrite the activity title and progress. When a page asks for a
 * file, the chooser stores the page's ValueCallback and shows a two-item dialog. The dialog starts
 * either a camera capture or a content picker with startActivityForResult, using one of the two
 * request codes. The dialog itself answers the callback only on cancel; getValueCallback exposes
 * the stored callback to other code.
 */
package com.pelrelia.common.browser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class PelreliaChromeClient extends WebChromeClient {

    /**
     * Request codes for startActivityForResult, used to tell which picker produced a result.
     */
    public static final int LOCAL_FILE_CHOOSER_RESULTCODE = 3105;
    public static final int TAKE_PIC_RESULTCODE = 3106;

    UpPicWebviewActivity mainActivity;
    public PelreliaChromeClient(UpPicWebviewActivity activity) {
        mainActivity = activity;
    }

    //标题设置
    @Override
    public void onProgressChanged(WebView view, int progress) {
        mainActivity.setTitle("页面加载中 ... " + progress + "%");
        // Activity progress runs from 0 to 10000, so a WebView progress of 45 becomes 4500.
        mainActivity.setProgress(progress * 100);
        // Once loading completes, the page's own title replaces the percentage text.
        if (progress == 100) {
            mainActivity.setTitle(view.getTitle());
        }
    }

    // appcache 空间不足时，把配额增至所需大小的两倍
    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    /**
     * Replaced on every chooser call, so only the latest page request is kept.
     */
    private ValueCallback<Uri> mUploadMessage;
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "*/*");
    }
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, acceptType, null);
    }
    
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    	mUploadMessage = uploadMsg;

		CharSequence[] items = { "相册", "拍照" };
		AlertDialog dlg = new AlertDialog.Builder(mainActivity).setTitle("选择文件")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Index 1 is 拍照 (camera); index 0, 相册, falls through to the content
						// picker.
						if (item == 1) {
							Intent getImageByCamera = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							mainActivity.startActivityForResult(getImageByCamera,
									TAKE_PIC_RESULTCODE);
						} else {
							Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
							getImage.addCategory(Intent.CATEGORY_OPENABLE);
							getImage.setType("*/*");
							mainActivity.startActivityForResult(
									Intent.createChooser(getImage, "选择上传文件"),
									LOCAL_FILE_CHOOSER_RESULTCODE);
						}
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Dismissed without a choice: the page still gets its answer.
						mUploadMessage.onReceiveValue(null);
					}
				}).create();
		// show returns at once; the page's callback is answered later, not here.
		dlg.show();
    }
    
    public ValueCallback<Uri> getValueCallback()
    {	
    	// Null until the first chooser request.
    	return mUploadMessage;
    }
   
}
