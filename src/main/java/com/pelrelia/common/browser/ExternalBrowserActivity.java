/*
 * Shows a web page in a WebView, loading the address passed under the "url" extra of the launching
 * Intent. onCreate fetches a list of URL prefixes through UMengTools.getNetStringArray. It then
 * sets up JavaScript, zoom and DOM storage, and installs a PelreliaChromeClient and a
 * WebViewClient. Link clicks are decided by Utils.openAllUrl, resources whose address matches a
 * prefix go to an external ACTION_VIEW intent, and load errors go to showSwitch2BrowserDlg. The
 * webView and chromeClient fields it assigns are inherited from UpPicWebviewActivity, and
 * openHttpUrl reuses the same view.
 */
package com.pelrelia.common.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrelia.common.umengtools.UMengTools;

import java.util.Locale;

/**
 * 外部页面的浏览器Activity
 *
 */
public class ExternalBrowserActivity extends UpPicWebviewActivity {

 
    private static final String TAG = ExternalBrowserActivity.class.getSimpleName();
 
    /**
     * Null until onCreate reads the Intent, and stays null if the extra is absent.
     */
    private String init_url = null;
    
    public final static String URL_KEY = "url";
	
	
	/**
	 * Key passed to UMengTools.getNetStringArray; IFRAME_URLS_DEFAULT is handed over as its
	 * default value.
	 */
	public final static String KEY_IFRAME_URLS = "iframe_url";
	public final static String IFRAME_URLS_DEFAULT = "http://redirect.simba.taobao.com";
	
	/**
	 * Static, so every instance shares the list fetched by the most recent onCreate.
	 */
	public static String[] iframe_urls_array;
 
    @Override
    @SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	Intent intent = getIntent();
    	// init_url also marks the page where Back closes the screen.
    	init_url = intent.getStringExtra(URL_KEY);
    	
    	// Fetched before any page loads, because onLoadResource reads it for every resource.
    	iframe_urls_array = UMengTools.getNetStringArray(this, KEY_IFRAME_URLS, IFRAME_URLS_DEFAULT);
        
        setContentView(R.layout.browser_external_webview);
 
        webView = findViewById(R.id.externalweb);
        
        WebSettings setting = webView.getSettings();  
        setting.setJavaScriptEnabled(true);// 设置支持 JavaScript  
        setting.setSupportZoom(true);// 开启放大功能  
        setting.setBuiltInZoomControls(true);// 开启缩小功能  
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){  //API Level　11：隐藏缩小放大控件的代码 3.0以上
            setting.setDisplayZoomControls(false);
        }
        setting.setDomStorageEnabled(true); // 不加这行，localStorage.setItem()无效。本地存储
 
        chromeClient = new PelreliaChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        webView.setWebViewClient(new WebViewClient(){
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
            	// A true result tells the WebView not to load the URL itself; false lets it load
            	// in place.
            	return Utils.openAllUrl(ExternalBrowserActivity.this, ExternalBrowserActivity.this, url);
            }  
            
            // 命中 iframe 网址前缀的资源交给系统浏览器打开
            @Override
		    public void onLoadResource(WebView view, String url) {
		    	if (UMengTools.isStringStartWithArray(url.toLowerCase(Locale.getDefault()), iframe_urls_array)) {
		    		// Stops the current load in this view first, so the matched address opens only
		    		// in the external app.
		    		view.stopLoading();  
		    		
		    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		    	}
            }
		    
            @Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Hands the failing address and the WebView's error text to the parent's dialog
				// under the title 网络错误.
				showSwitch2BrowserDlg("网络错误", description, failingUrl);
		    }
        });
 
        webView.loadUrl(init_url);
        // loadUrl is asynchronous, so the logged URL can still be the previous one or null.
        Log.i(TAG, "webView.getUrl()" + webView.getUrl());
        
    }
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    	
    	
    	   // Back is always consumed: it closes the screen at init_url or when there is no page to go
    	   // back to, otherwise steps back in history.
    	   if (keyCode == KeyEvent.KEYCODE_BACK) {
    		   if (!webView.canGoBack() || webView.getUrl().equals(init_url)) {
                   finish();   
               }
               else {
            	   //goBack()表示返回WebView的上一页面
            	   webView.goBack();   
               }
    		   
               return true;  
           }
    	   // Every key other than Back gets the default handling.
    	   return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Loads into the same view, so the previous page stays in history and Back returns to it.
     */
    public void openHttpUrl(String url) {
    	webView.loadUrl(url);
    }


}
