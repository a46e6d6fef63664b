package kotlinx.android.synthetic.main.layout_service_flag.view
