package kotlinx.android.synthetic.main.act_topic_create.view
