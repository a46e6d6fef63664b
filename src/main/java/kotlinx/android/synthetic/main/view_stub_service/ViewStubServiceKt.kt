package kotlinx.android.synthetic.main.view_stub_service
