package kotlinx.android.synthetic.main.home_fragment_layout.view
