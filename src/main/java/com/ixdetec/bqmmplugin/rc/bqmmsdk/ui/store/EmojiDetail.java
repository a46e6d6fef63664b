/*
 * Activity that previews one emoji, named by the "Emoji_Detail_Code" intent extra, together with
 * its package's icon, author, info text and a download button. initLayout builds the views,
 * initData reads the code, and initView resolves views through tag maps, looks the emoji up
 * locally, and either finds its package among the downloaded ones or fetches details through
 * PackageDetailRequest or EmojiDetailRequest, whose callbacks receive this activity. The emoji and
 * emojiPackage fields carry state across these steps, and a package version of "1" marks the
 * package as downloaded. onResume and onPause pair the download-listener registration with a timed
 * stats event, and the remaining lifecycle overrides report to the NBS tracing agent.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseActivity;
import com.ixdetec.bqmmplugin.rc.baseframe.util.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.util.NetworkUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadNotifier;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.listener.DownloadListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.layout.LayoutFactory;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.resources.strings.DownloadTexts;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiSdk;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.PackageStore;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats.StatsEvent;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats.StatsManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.utils.DownloadStatus;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.utils.ImageLoader;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ThemeColors;
import com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.emojis.EmojiDetailRequest;
import com.ixdetec.bqmmplugin.rc.sop.api.client.open.request.packages.PackageDetailRequest;
import com.ixdetec.bqmmplugin.rc.sop.api.models.open.forms.BQMMEventParam;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint("NewApi")
@NBSInstrumented
public class EmojiDetail extends BaseActivity implements TraceFieldInterface {
	
	/**
	 * Package-private, unlike the view fields, so other classes in this package can reach them;
	 * emojiCode is null when the intent lacks the extra.
	 */
	String emojiCode;
	EmojiSdk emojiSdk;
	Emoji emoji;
	EmojiPackage emojiPackage;
	
	private LinearLayout backButton;
	
	private ImageView packageImage;
	
	private TextView nameView;
	
	private TextView infoView;
	
	private BQMMMessageText gifView;

	private RelativeLayout buttomLayout;
	
	private RelativeLayout errorLayout;
	
	private RelativeLayout buttonPackageInfo;
	
	DownloadButton downloadButton;
	
	private ImageView newPrompt;

	/**
	 * Created once with this activity and registered with DownloadNotifier only between onResume
	 * and onPause.
	 */
	private DownloadListener downloadListener = new EmojiDetailObserver(this);

	private View rootView;

	ProgressBar progressBar;

	List<Emoji> emojiList = new ArrayList<>();

	public NBSTraceUnit _nbs_trace;

	@Override
	public void _nbs_setTrace(NBSTraceUnit nbsTraceUnit) {
		this._nbs_trace = nbsTraceUnit;
	}

	@Override
	public void initLayout() {
		// The root view carries a tag map from view names to ids, which initView reads.
		rootView = LayoutFactory.createEmojiDetailLayout(this);
		setContentView(rootView);
	}

	@Override
	public void initData() {
		emojiSdk = EmojiSdk.getInstance();
		emojiCode = this.getIntent().getStringExtra("Emoji_Detail_Code");
		super.initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so the listener receives DownloadNotifier events
		// only while the activity is resumed.
		DownloadNotifier.getInstance().register(downloadListener);
		StatsManager.beginTimedEvent(StatsEvent.visitTimeOnEmojiPreviewPage.toString());
		// A package not yet marked "1" is looked up again by name on each resume; a non-empty
		// result means it is now present, so the button switches to its downloaded look.
		if(emojiPackage != null && !TextUtils.equals(emojiPackage.getVersion(), "1")){
			List<EmojiPackage> emojiPackages = EmojiSdk.getInstance().getPackagesByCode(emojiPackage.getPackageName());
			if(emojiPackages != null && emojiPackages.size()>0){
				showDownloadedState();
			}
		}
	}

	/**
	 * Puts the button in its grey, disabled downloaded look and marks emojiPackage with version
	 * "1" so that onResume stops repeating the lookup; emojiPackage must be non-null here.
	 */
	private void showDownloadedState(){
		downloadButton.setTextAndProgress(DownloadTexts.downloadFinished, 0.0F);
		downloadButton.setCurrentText(DownloadTexts.downloaded);
		downloadButton.setTextColor(ThemeColors.getColor("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
		downloadButton.setStockColor(ThemeColors.getColor("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
		downloadButton.setBackgroundColor(ThemeColors.getColor("bqmm_download_button_background_color_downloaded", Color.TRANSPARENT));
		downloadButton.setState(0);
		downloadButton.setEnabled(false);
		emojiPackage.setVersion("1");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume, so every resume is matched by an unregister and the end of the timed
		// stats event.
		DownloadNotifier.getInstance().unregister(downloadListener);
		StatsManager.endTimedEvent(StatsEvent.visitTimeOnEmojiPreviewPage.toString());
	}


	/**
	 * Asynchronous lookup by package code; the result goes to PackageRequestCallback, which holds
	 * this activity.
	 */
	private void requestPackage(String emojiPackageCode) {
		PackageDetailRequest request = new PackageDetailRequest();
		request.request(emojiPackageCode, new PackageRequestCallback(this));
	}

	final void reportPreviewEvent(String emojiPackageCode, String emojiUrl, String emojiCode, boolean isSuc) {
        BQMMEventParam bqmmEventParam = new BQMMEventParam();
        bqmmEventParam.setPackageCode(emojiPackageCode);
        // A success report carries the emoji code and a failure report carries the emoji URL
        // instead; both carry the package code.
        if (isSuc) {
            bqmmEventParam.setEmojiCode(emojiCode);
            StatsManager.logEvent(StatsEvent.loadEmojiPreviewPageSuccess.toString(), bqmmEventParam);
        } else {
            bqmmEventParam.setEmojiUrl(emojiUrl);
            StatsManager.logEvent(StatsEvent.loadPackageEmojiPreviewPageFail.toString(), bqmmEventParam);
        }
	}

	@Override
	public void initView() {
		super.initView();

		@SuppressWarnings("unchecked")
		Map<String, Integer> tags = (Map<String, Integer>) rootView.getTag();

		@SuppressWarnings("unchecked")
		Map<String, Integer> title_tags = (Map<String, Integer>) findViewById(tags.get("singleEmojiDetailRootTitleView")).getTag();

		backButton = (LinearLayout) rootView.findViewById(title_tags.get("titleViewButtonBack"));
		backButton.setClickable(true);
		
		//包的图标
		packageImage = (ImageView) rootView.findViewById(tags.get("singleEmojiDetailPackageImageView"));
		//包的作者
		nameView = (TextView) rootView.findViewById(tags.get("singleEmojiDetailTextViewName"));
		//包的简介
		infoView = (TextView) rootView.findViewById(tags.get("singleEmojiDetailTextViewInfo"));
		//有可能出现的动图
		gifView = (BQMMMessageText) rootView.findViewById(tags.get("singleEmojiDetailGifMovieView"));
		//是否是新
		newPrompt = (ImageView) rootView.findViewById(tags.get("singleEmojiDetailNewEmojiPrompt"));
		//下载按钮
		downloadButton = (DownloadButton) rootView.findViewById(tags.get("singleEmojiDetailButtonDownload"));
		
		buttomLayout = (RelativeLayout) rootView.findViewById(tags.get("singleEmojiDetailButtomLayout"));
		
		buttonPackageInfo = (RelativeLayout) rootView.findViewById(tags.get("singleEmojiDetailButtomPackageInfo"));
		
		errorLayout = (RelativeLayout) rootView.findViewById(tags.get("singleEmojiDetailButtomErrorLayout"));

		progressBar = (ProgressBar) rootView.findViewById(tags.get("singleEmojiDetailProgressView"));
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		boolean requestPackageCode = false;
		
		// Local lookup comes first and only the first match is used; a missing list, a null entry
		// or an empty package code all fall through to requestEmoji.
		List<Emoji> lstEmoji = emojiSdk.getEmojisByCode(emojiCode);
		if(lstEmoji != null && lstEmoji.size()>0){
			emoji = lstEmoji.get(0);
			if(emoji != null){
				if(!TextUtils.isEmpty(emoji.getPackageCode())){
					//已经拿到code去检测
					boolean isDownload = false;
					List<EmojiPackage> emojiPackages = PackageStore.getInstance().getDownloadedPackages();
					// The loop variable shadows the field, so the first downloaded package whose
					// packageName equals the emoji's packageCode is stored explicitly through
					// this.emojiPackage.
					for(EmojiPackage emojiPackage:emojiPackages){
						if(emojiPackage.getPackageName().equals(emoji.getPackageCode())){
							isDownload = true;
							this.emojiPackage = emojiPackage;
							break;
						}
					}
					if(!isDownload){
						// Not downloaded: online, show the spinner and request the package detail;
						// offline, show the sticker with the error area and return early, so the
						// click listener and the final updateButtons below are skipped.
						if (NetworkUtils.isNetworkAvailable(activity)) {
							progressBar.setVisibility(View.VISIBLE);
							requestPackage(emoji.getPackageCode());
						} else {
							showGif(emojiCode);
							showErrorState();
							return;
						}
					} else {
						// Already downloaded: mark it with "1", show the downloaded button and log
						// a successful preview at once, with no request.
						progressBar.setVisibility(View.GONE);
						emojiPackage.setVersion("1");
						updateButtons(true);
						reportPreviewEvent(emoji.getPackageCode(), emoji.getImageUrl(), emoji.getName(), true);
					}
				}else{
					requestPackageCode = true;
				}
			}else {
				requestPackageCode = true;
			}
		}else{
			requestPackageCode = true;
		}
		// Set when the emoji or its package code is unknown locally, so the emoji itself is
		// fetched by code.
		if(requestPackageCode){
			requestEmoji(emojiCode);
		}
		buttomLayout.setOnClickListener(new PackageClickListener(this));
		
		// Reached on every path except the offline early return; it shows the package-info area,
		// hides the error area, and with a null emojiPackage hides the package views and shows
		// only the sticker.
		updateButtons(true);
	}

	private void requestEmoji(String emojiCode) {
		// Offline, the sticker is still drawn from the emojiCode field, and the error area is
		// shown instead of making a request.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			EmojiDetailRequest emojiDetail = new EmojiDetailRequest();
			emojiDetail.request(emojiCode, new EmojiRequestCallback(this));
		} else {
			showGif(this.emojiCode);
			showErrorState();
		}
	}

	final void showErrorState() {
		buttonPackageInfo.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * With a package, true gives the disabled downloaded look, while false checks DownloadStatus
	 * and shows either the in-progress state for "downloading" or an enabled button with a
	 * DownloadClickListener. Without a package, the package views are hidden and only the sticker
	 * is shown.
	 */
	@TargetApi(17) 
	private void updateButtons(boolean isdownload) {
		buttonPackageInfo.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		if(emojiPackage!=null){
			packageImage.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);
			infoView.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.VISIBLE);
			if(!isdownload){
				String status = DownloadStatus.getInstance().getStatus(emojiPackage.getPackageName());
				if(status != null && status.equals("downloading")){
					//正在下载
					downloadButton.setEnabled(false);
					downloadButton.setState(1);
					downloadButton.setCurrentText(DownloadTexts.downloading);
				}else{
					downloadButton.setCurrentText(DownloadTexts.download);
					downloadButton.setTextColor(ThemeColors.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
					downloadButton.setStockColor(ThemeColors.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
					downloadButton.setBackgroundColor(ThemeColors.getColor("bqmm_download_button_background_color_download", Color.TRANSPARENT));
					downloadButton.setClickable(true);
					downloadButton.setEnabled(true);
					downloadButton.setOnClickListener(new DownloadClickListener(this));
				}
			}else{
				downloadButton.setEnabled(false);
				downloadButton.setState(0);
				downloadButton.setCurrentText(DownloadTexts.downloaded);
				downloadButton.setTextColor(ThemeColors.getColor("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
				downloadButton.setStockColor(ThemeColors.getColor("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
				downloadButton.setBackgroundColor(ThemeColors.getColor("bqmm_download_button_background_color_downloaded", Color.WHITE));
			}
			// Activity.isDestroyed exists only from API 17, so older devices skip that check, and
			// newer ones load nothing into a destroyed activity. The icon comes from the package's
			// code, the name view shows the author and the info view shows coverUrl.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()){
				ImageLoader.with(packageImage).placeholder("bqmm_ui_image_bg").load(emojiPackage.getCode());
				nameView.setText(emojiPackage.getAuthor());
				infoView.setText(emojiPackage.getCoverUrl());
				if(emojiPackage.getSortOrder() == 1){
					newPrompt.setVisibility(View.VISIBLE);
				} else if (emojiPackage.getSortOrder() == 0) {
					newPrompt.setVisibility(View.GONE);
				}
				showGif(emojiCode);
			}
		}else{
			packageImage.setVisibility(View.GONE);
			nameView.setVisibility(View.GONE);
			infoView.setVisibility(View.GONE);
			downloadButton.setVisibility(View.INVISIBLE);
			showGif(emojiCode);
		}
	}

	final void showGif(String emojiCode) {
		// Builds a one-element array of pairs, [[emojiCode, "2"]], for showEmojiArray, then sets
		// the sticker size to 120 dp converted to pixels and turns on setDisableEmojiDetail.
		JSONArray jsonArray = new JSONArray();
		JSONArray sticker = new JSONArray();
		sticker.put(emojiCode);
		sticker.put("2");
		jsonArray.put(sticker);
		gifView.showEmojiArray(jsonArray);
		gifView.setStickerSize(DensityUtils.dip2px(120.0F));
		gifView.setDisableEmojiDetail(true);
	}
	
	/**
	 * Same package-detail request as requestPackage, but the answer goes to
	 * EmojiDetailRequestCallback instead.
	 */
	final void requestEmojiDetail(String packageID) {
		PackageDetailRequest request = new PackageDetailRequest();
		request.request(packageID, new EmojiDetailRequestCallback(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Tracing starts only after super.onCreate, whereas the agent events in the overrides
		// below are sent before their super call.
		NBSTraceEngine.startTracing(getClass().getName());
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
		super.onPostCreate(bundle);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
