/*
 * Shows a terms page in a WebView under a title bar with a back button. initViews resolves views
 * through name-to-id maps kept in the root and title view tags, gives the back button and the
 * retry button of the failed-load layout listeners bound to this activity, and then calls
 * loadPage. loadPage installs the page client, shows the empty layout, and loads the English page
 * or the default page depending on LanguageUtils. The lifecycle overrides report each stage to the
 * tracing agent.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseActivity;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.constants.StringConstants;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.layout.DeclarationLayoutFactory;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.LanguageUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Map;

@NBSInstrumented
public class ServiceDeclaration extends BaseActivity implements TraceFieldInterface {
	
	private View contentView;
	private Map<String, Integer> viewIds;
	private TextView titleText;
	private LinearLayout backButton;
	EmptyLayout emptyLayout;
	private WebView webView;
	FailedLoadLayout failedLayout;
	
	@Override
	public void initContentView() {
		contentView = DeclarationLayoutFactory.create(this);
		setContentView(contentView);
	}
	
	@Override
	public void loadData() {
		// No data is prepared here; the page content comes only from the WebView load.
		super.loadData();
	}

	@Override
	public void initViews() {
		super.initViews();
		// Requires contentView from initContentView, because its tag is the map that names every
		// other view.
		viewIds = (Map<String, Integer>) contentView.getTag();
		Map<String, Integer> titleIds = (Map<String, Integer>) findViewById(viewIds.get("declarationTitleView")).getTag();
		titleText = (TextView) contentView.findViewById(titleIds.get("titleViewTextViewText"));
		titleText.setText(StringConstants.Strings.declarationTitle);
		backButton = (LinearLayout) contentView.findViewById(titleIds.get("titleViewButtonBack"));
		backButton.setClickable(true);
		backButton.setOnClickListener(new DeclarationBackListener(this));
		failedLayout = (FailedLoadLayout) contentView.findViewById(viewIds.get("declarationFailedlLoadLayout"));
		webView = (WebView) contentView.findViewById(viewIds.get("declarationWebView"));
		emptyLayout = (EmptyLayout) contentView.findViewById(viewIds.get("declarationEmptyLayout"));
		// The retry listener receives this activity; loadPage is package-private, so same-package
		// classes can call it again.
		failedLayout.retryButton.setOnClickListener(new RetryClickListener(this));
		loadPage();
	}
	
	final void loadPage() {
		// Skips all loading when the layout has no web view, so the empty layout stays in its
		// previous state.
		if (webView != null) {
			// A fresh client bound to this activity is set before each load, so it sees the events
			// of this request.
			webView.setWebViewClient(new DeclarationWebViewClient(this));
			// Nothing in this class hides the empty layout again after it is shown here.
			emptyLayout.setVisibility(View.VISIBLE);
			// Calling equals on the literal means a null language simply selects the default page.
			if ("English".equals(LanguageUtils.getLanguage())) {
				webView.loadUrl("http://www.emoji-terms.example/pages/sdk/term_en.html");
			} else {
				webView.loadUrl("http://www.emoji-terms.example/pages/sdk/term.html");
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

    public void onPostCreate(Bundle savedInstanceState)
    {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    public void onPostResume() {
    	NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
    	super.onPostResume();
    }
    public void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    	super.onStart();
    }
    public void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    	super.onStop();
    }
}
