package kotlinx.android.synthetic.main.title_bar_frag_webview.view
