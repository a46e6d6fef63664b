package kotlinx.android.synthetic.main.item_linli_topic
