package kotlinx.android.synthetic.main.activity_ads_frame
