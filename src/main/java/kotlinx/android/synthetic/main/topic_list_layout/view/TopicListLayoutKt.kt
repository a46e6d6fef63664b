package kotlinx.android.synthetic.main.topic_list_layout.view
