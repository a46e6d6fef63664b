package kotlinx.android.synthetic.main.item_feed_default
