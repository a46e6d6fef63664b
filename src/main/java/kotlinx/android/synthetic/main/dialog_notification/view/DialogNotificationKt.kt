package kotlinx.android.synthetic.main.dialog_notification.view
