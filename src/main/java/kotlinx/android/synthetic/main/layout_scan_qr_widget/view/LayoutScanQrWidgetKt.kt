package kotlinx.android.synthetic.main.layout_scan_qr_widget.view
