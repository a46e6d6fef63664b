package kotlinx.android.synthetic.main.item_ad_banner_neighbor.view
