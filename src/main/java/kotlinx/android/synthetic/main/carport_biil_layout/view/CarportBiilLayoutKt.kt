package kotlinx.android.synthetic.main.carport_biil_layout.view
