package kotlinx.android.synthetic.main.dialog_bottom_share.view
