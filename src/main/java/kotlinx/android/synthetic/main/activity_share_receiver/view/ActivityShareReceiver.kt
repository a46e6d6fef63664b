package kotlinx.android.synthetic.main.activity_share_receiver.view
