package kotlinx.android.synthetic.main.tx_ad_container.view
