package kotlinx.android.synthetic.main.include_express_scan.view
