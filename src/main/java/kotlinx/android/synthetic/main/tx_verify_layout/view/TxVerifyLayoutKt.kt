package kotlinx.android.synthetic.main.tx_verify_layout.view
