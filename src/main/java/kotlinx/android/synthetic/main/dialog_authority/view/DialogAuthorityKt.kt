package kotlinx.android.synthetic.main.dialog_authority.view
