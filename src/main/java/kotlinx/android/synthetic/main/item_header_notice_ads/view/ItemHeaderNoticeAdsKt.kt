package kotlinx.android.synthetic.main.item_header_notice_ads.view
