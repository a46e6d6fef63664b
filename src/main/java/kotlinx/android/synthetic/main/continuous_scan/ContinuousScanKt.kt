package kotlinx.android.synthetic.main.continuous_scan
