package kotlinx.android.synthetic.main.dialog_choose_host.view
