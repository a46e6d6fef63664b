package kotlinx.android.synthetic.main.ad_ignore_layout
