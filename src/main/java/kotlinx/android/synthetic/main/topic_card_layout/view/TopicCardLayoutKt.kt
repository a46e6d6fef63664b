package kotlinx.android.synthetic.main.topic_card_layout.view
