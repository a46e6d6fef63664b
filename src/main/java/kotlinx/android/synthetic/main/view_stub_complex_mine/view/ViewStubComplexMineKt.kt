package kotlinx.android.synthetic.main.view_stub_complex_mine.view
